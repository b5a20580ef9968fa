/*
 * Subtype of AttachedException that adds no state; its string constructor passes the text on as
 * the attached message.
 */
package org.dalsalio.home.wsSupport.osgi.bundles.axisBundle.exceptions;

public class PublishServiceException extends AttachedException {
    
    public PublishServiceException() {
    }
    
    public PublishServiceException(String message) {
        super(message);
    }
}

/*
 * Subtype of AttachedException that callers can catch on its own; the string constructor sets the
 * attached message.
 */
package org.dalsalio.home.wsSupport.osgi.bundles.axisBundle.exceptions;

public class DeleteServiceException extends AttachedException {
    
    public DeleteServiceException() {
    }
    
    public DeleteServiceException(String message) {
        super(message);
    }
}

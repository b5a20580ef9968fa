/*
 * Subtype of AttachedException with no fields of its own; the string constructor fills the
 * attached message only.
 */
package org.dalsalio.home.wsSupport.osgi.bundles.axisBundle.exceptions;

public class ServiceWsdlDescriptionException extends AttachedException {
    
    public ServiceWsdlDescriptionException() {
    }
    
    public ServiceWsdlDescriptionException(String message) {
        super(message);
    }
}

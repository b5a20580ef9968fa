/*
 * Subtype of AttachedException; OsgiProvider throws it with an attached message when no
 * BundleContext has been stored.
 */
package org.dalsalio.home.wsSupport.osgi.bundles.axisBundle.exceptions;

public class NoSuchObjectException extends AttachedException {
    
    public NoSuchObjectException() {
    }
    
    public NoSuchObjectException(String message) {
        super(message);
    }
}

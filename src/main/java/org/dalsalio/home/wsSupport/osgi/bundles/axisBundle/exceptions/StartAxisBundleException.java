/*
 * Subtype of AttachedException that adds nothing; the string constructor records the attached
 * message through the parent.
 */
package org.dalsalio.home.wsSupport.osgi.bundles.axisBundle.exceptions;

public class StartAxisBundleException extends AttachedException {
    
    public StartAxisBundleException() {
    }
    
    public StartAxisBundleException(String message) {
        super(message);
    }
}

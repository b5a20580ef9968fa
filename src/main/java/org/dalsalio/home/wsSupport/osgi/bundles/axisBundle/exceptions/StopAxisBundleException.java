/*
 * Subtype of AttachedException kept distinct for catching; its string constructor sets the
 * attached message via super.
 */
package org.dalsalio.home.wsSupport.osgi.bundles.axisBundle.exceptions;

public class StopAxisBundleException extends AttachedException {
    
    public StopAxisBundleException() {
    }
    
    public StopAxisBundleException(String message) {
        super(message);
    }
}

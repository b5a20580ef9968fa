/*
 * Checked exception base that keeps an extra message and a wrapped exception in its own fields,
 * apart from the message and cause held by Exception itself.
 */
package org.dalsalio.home.wsSupport.osgi.bundles.axisBundle.exceptions;

public class AttachedException extends Exception {
    private Exception attachedException;
    private String attachedMessage;

    public AttachedException() {
    }
    
    /**
     * The message goes only to the own field, so callers read it through getAttachedMessage.
     */
    public AttachedException(String attachedMessage) {
        setAttachedMessage(attachedMessage);
    }

    public Exception getAttachedException() {
        return attachedException;
    }

    public String getAttachedMessage() {
        return attachedMessage;
    }

    public void setAttachedException(Exception attachedException) {
        this.attachedException = attachedException;
    }

    public void setAttachedMessage(String attachedMessage) {
        this.attachedMessage = attachedMessage;
    }
}

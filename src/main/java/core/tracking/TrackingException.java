/*
 * Checked exception for tracking failures, with a message and optionally the underlying cause.
 */
package core.tracking;

public class TrackingException extends Exception {
    public TrackingException(String message) {
        super(message);
    }

    public TrackingException(String message, Throwable cause) {
        super(message, cause);
    }
}

package ads2;

/**
 * <h2>AdClosedListener</h2>
 * <p>
 * Callback contract for observing the close of an advertisement.
 * </p>
 */
public interface AdClosedListener {

    /**
     * Notifies the implementer that the ad has been closed.
     */
    void onClosed();
}

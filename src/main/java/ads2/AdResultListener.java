package ads2;

/**
 * <h2>AdResultListener</h2>
 * <p>
 * Single-callback listener for advertisement result reporting.
 *
 * @see ResultCallback
 */
public interface AdResultListener {

    /**
     * Invoked with the result of the ad flow.
     *
     * @param result result descriptor
     */
    void onResult(ResultCallback result);
}

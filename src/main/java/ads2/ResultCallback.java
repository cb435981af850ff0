package ads2;

/**
 * Single-method callback that carries a yes-or-no outcome.
 */
public interface ResultCallback {
    void onResult(boolean result);
}

/*
 * Receives the rate dialog's result; RateDialogFragment always passes shown as true and sends rate
 * 0 with every cancel.
 */
package org.greenrobot.rate;

/**
 * The rate dialog's outcome: whether it was shown, whether the user closed it without rating, and
 * the stars given (0 when none).
 */
public interface RateListener {
    void onRateDialogResult(boolean shown, boolean cancelled, int rate);
}

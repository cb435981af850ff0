/*
 * Plain dialog version of the rating fragment. It keeps the current rating and the store threshold
 * across recreation and uses a fixed dialog theme. On any return from its activity-result launch,
 * it dismisses itself and reports the rating to the listener.
 */
package org.greenrobot.rate;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.DialogFragment;

public class BaseRateDialogFragment extends DialogFragment {

    public static final Companion Companion = new Companion();

    private int currentRate;
    /**
     * Defaults to 4 and is restored from saved state in onCreateView.
     */
    private int minRateForStoreRedirect = 4;

    private RateListener listener;


    /**
     * The field initializer registers before creation, as the activity-result API requires; the
     * result contents are ignored.
     */
    private final ActivityResultLauncher<Intent> resultLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onPlayStoreResult(this, result));

    private static final void onPlayStoreResult(BaseRateDialogFragment fragment, ActivityResult result) {
        fragment.playStoreResultLaunch();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        if (bundle != null) {
            // Uses the same keys and defaults as the bottom-sheet fragment.
            currentRate = bundle.getInt("current_rate", 0);
            minRateForStoreRedirect = bundle.getInt("min_rate_for_store_redirect", 4);
        }

        return super.onCreateView(inflater, container, bundle);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("current_rate", this.currentRate);
        outState.putInt("min_rate_for_store_redirect", this.minRateForStoreRedirect);
    }

    protected void playStoreResultLaunch() {
        this.dismiss();
        RateListener listener = this.listener;
        if (listener != null) {
            // The listener is optional; with none set, the dialog only dismisses.
            listener.onRateDialogResult(true, false, this.currentRate);
        }
    }

    @Override
    public int getTheme() {
        return R.style.Theme_RateDialog_Custom;
    }

    public final void setListener(RateListener listener) {
        this.listener = listener;
    }

    public final void setMinRateForStoreRedirect(int minRateForStoreRedirect) {
        this.minRateForStoreRedirect = minRateForStoreRedirect;
    }


    public static final class Companion {

        private Companion() {
        }
    }
}

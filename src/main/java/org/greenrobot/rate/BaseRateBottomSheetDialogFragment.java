/*
 * Base bottom-sheet rating dialog that holds the chosen rating and the minimum rating that leads
 * to the store, and keeps both across recreation. It opens fully expanded and picks one of two
 * themes from lightMode. goToMarket opens the app's store page through an activity-result
 * launcher; when the user comes back, the sheet dismisses itself and reports the rating to the
 * listener.
 */
package org.greenrobot.rate;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BaseRateBottomSheetDialogFragment extends BottomSheetDialogFragment {

    public static final Companion Companion = new Companion();

    public static final String CURRENT_RATE_KEY = "current_rate";

    public static final String MIN_RATE_FOR_STORE_REDIRECT_KEY = "min_rate_for_store_redirect";

    public static final int DEFAULT_RATE = 0;
    private int currentRate;
    /**
     * Ratings at or above this value qualify for the store; it stays 4 unless set or restored.
     */
    private int minRateForStoreRedirect = 4;
    /**
     * Chooses the theme in getTheme; it is not written to saved state, so after recreation it
     * reads false until set again.
     */
    private boolean lightMode;

    private RateListener listener;


    /**
     * Registered as a field initializer so that registration happens before the fragment is
     * created, as the activity-result API requires.
     */
    private final ActivityResultLauncher<Intent> resultLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onPlayStoreResult(this, result));

    /**
     * Ignores the result code and data: any return from the store, including a back press, counts
     * as finished.
     */
    private static final void onPlayStoreResult(BaseRateBottomSheetDialogFragment fragment, ActivityResult result) {
        fragment.playStoreResultLaunch();
    }

    protected final void goToMarket(Context context) {
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent goToMarket = new Intent("android.intent.action.VIEW", uri);
        // Opens the store as a separate task that is not kept in history.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        Intent marketIntent = goToMarket;
        // If no installed app handles the market scheme, falls back to the store's web page, which
        // a browser can open.
        if (marketIntent.resolveActivity(context.getPackageManager()) != null) {
            this.resultLauncher.launch(marketIntent);
        } else {
            this.resultLauncher.launch(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        if (bundle != null) {
            // The keys match CURRENT_RATE_KEY and MIN_RATE_FOR_STORE_REDIRECT_KEY, and the
            // defaults 0 and 4 match the fields' initial values.
            currentRate = bundle.getInt("current_rate", 0);
            minRateForStoreRedirect = bundle.getInt("min_rate_for_store_redirect", 4);
        }

        Dialog dialog = this.getDialog();
        BottomSheetDialog sheetDialog = dialog instanceof BottomSheetDialog ? (BottomSheetDialog) dialog : null;
        // Expands the sheet as soon as the view is created, so it does not open collapsed.
        BottomSheetBehavior behavior = sheetDialog != null ? sheetDialog.getBehavior() : null;
        if (behavior != null) {
            // 3 equals BottomSheetBehavior.STATE_EXPANDED
            behavior.setState(3);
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
            listener.onRateDialogResult(true, false, this.currentRate);
        }
    }

    protected final boolean canRedirectToStore() {
        // For example, rating 4 with the default minimum 4 gives true and 3 gives false; the
        // initial rating 0 never qualifies unless the minimum is set to 0 or less.
        return this.currentRate >= this.minRateForStoreRedirect;
    }

    protected final int getCurrentRate() {
        return this.currentRate;
    }

    protected final void setCurrentRate(int currentRate) {
        this.currentRate = currentRate;
    }

    public final boolean getLightMode() {
        return this.lightMode;
    }

    public final void setLightMode(boolean lightMode) {
        this.lightMode = lightMode;
    }

    public final RateListener getListener() {
        return this.listener;
    }

    public final void setListener(RateListener listener) {
        this.listener = listener;
    }

    public final int getMinRateForStoreRedirect() {
        return this.minRateForStoreRedirect;
    }

    public final void setMinRateForStoreRedirect(int minRateForStoreRedirect) {
        this.minRateForStoreRedirect = minRateForStoreRedirect;
    }

    @Override
    public int getTheme() {
        return this.lightMode ? R.style.Theme_RateBottomSheetDialog_Light_Custom : R.style.Theme_RateBottomSheetDialog_Custom;
    }


    public static final class Companion {

        private Companion() {
        }
    }
}

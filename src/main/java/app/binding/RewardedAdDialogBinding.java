/*
 * Binds the rewarded ad dialog layout, with a FrameLayout root, to typed fields for its controls
 * wrapper, two FrameLayout buttons, close icon, info wrapper and description text. inflate creates
 * the layout and delegates to bind. bind looks up the six children by ID in order. It stops with a
 * NullPointerException naming the first missing one, and otherwise builds the holder. The field
 * names differ from the ID names, which keep their type prefixes.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ui.viewmodels.LayoutIds;
import ui.viewmodels.ViewIds;

public final class RewardedAdDialogBinding implements ViewBinding {
    /**
     * The dialog's root is held privately and returned through getRoot(); no field gives access to
     * it.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * This is the view found under clAdsControlsWrapper; the cl prefix is dropped in the field
     * name.
     */
    @NonNull
    public final ConstraintLayout adsControlsWrapper;

    /**
     * getProButton and watchRewardedAdButton are FrameLayouts, not Button views, and hold the
     * views under flBtnGetPro and flBtnWatchRewardedAd.
     */
    @NonNull
    public final FrameLayout getProButton;

    @NonNull
    public final FrameLayout watchRewardedAdButton;

    /**
     * This is an ImageView found under ivCloseDialog, so any click behaviour must be set on it by
     * callers.
     */
    @NonNull
    public final ImageView closeDialogButton;

    /**
     * This is the view under llAdsInfoWrapper, and rewardedAdDesc is the view under
     * tvRewardedAdDesc.
     */
    @NonNull
    public final LinearLayout adsInfoWrapper;

    @NonNull
    public final TextView rewardedAdDesc;

    private RewardedAdDialogBinding(@NonNull FrameLayout rootView,
                                    @NonNull ConstraintLayout adsControlsWrapper,
                                    @NonNull FrameLayout getProButton,
                                    @NonNull FrameLayout watchRewardedAdButton,
                                    @NonNull ImageView closeDialogButton,
                                    @NonNull LinearLayout adsInfoWrapper,
                                    @NonNull TextView rewardedAdDesc) {
        this.rootView = rootView;
        this.adsControlsWrapper = adsControlsWrapper;
        this.getProButton = getProButton;
        this.watchRewardedAdButton = watchRewardedAdButton;
        this.closeDialogButton = closeDialogButton;
        this.adsInfoWrapper = adsInfoWrapper;
        this.rewardedAdDesc = rewardedAdDesc;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RewardedAdDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                  boolean attachToParent) {
        // The inflater gets parent for layout params but does not attach, so addView runs only
        // when attachToParent is true.
        View root = inflater.inflate(LayoutIds.be_fragment_rewarded_ad_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RewardedAdDialogBinding bind(@NonNull View rootView) {
        // This records the ID of each lookup before it runs, so the exception after a break names
        // the missing view.
        int id;
        // Each lookup breaks out of this block when a required child view is missing.
        missingId: {
            // Six lookups run in this order, from the controls wrapper to the description text;
            // only the first missing view is reported.
            id = ViewIds.clAdsControlsWrapper;
            final ConstraintLayout clAdsControlsWrapper = ViewBindings.findChildViewById(rootView, id);
            if (clAdsControlsWrapper == null) {
                break missingId;
            }

            id = ViewIds.flBtnGetPro;
            final FrameLayout flBtnGetPro = ViewBindings.findChildViewById(rootView, id);
            if (flBtnGetPro == null) {
                break missingId;
            }

            id = ViewIds.flBtnWatchRewardedAd;
            final FrameLayout flBtnWatchRewardedAd = ViewBindings.findChildViewById(rootView, id);
            if (flBtnWatchRewardedAd == null) {
                break missingId;
            }

            id = ViewIds.ivCloseDialog;
            final ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseDialog == null) {
                break missingId;
            }

            id = ViewIds.llAdsInfoWrapper;
            final LinearLayout llAdsInfoWrapper = ViewBindings.findChildViewById(rootView, id);
            if (llAdsInfoWrapper == null) {
                break missingId;
            }

            id = ViewIds.tvRewardedAdDesc;
            final TextView tvRewardedAdDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvRewardedAdDesc == null) {
                break missingId;
            }

            // The root must be a FrameLayout or this cast throws ClassCastException; the local
            // variables keep the ID names while the constructor stores them under the shorter
            // field names.
            return new RewardedAdDialogBinding((FrameLayout) rootView, clAdsControlsWrapper,
                flBtnGetPro, flBtnWatchRewardedAd, ivCloseDialog, llAdsInfoWrapper, tvRewardedAdDesc);
        }
        // Reached only through a break; the message carries the resource name of the last ID
        // assigned.
        throw new NullPointerException("Missing required view with ID: ".concat(
            rootView.getResources().getResourceName(id)));
    }
}

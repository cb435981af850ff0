/*
 * Runs when the gallery button of PhotoSourceDialogFragment is pressed. It asks the hosting
 * activity to show an interstitial, passing GalleryPickAction as the action for that call.
 */
package org.greenrobot.aging.fragment;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Lambda;

import org.greenrobot.aging.AgingBaseActivity;

import kotlin.Unit;

final class GalleryPermissionAction extends Lambda implements kotlin.jvm.functions.Function0 {
    final PhotoSourceDialogFragment fragment;

    @Override
    public Object invoke() {
        showGalleryInterstitial();
        return Unit.INSTANCE;
    }

    public final void showGalleryInterstitial() {
        FragmentActivity activity = fragment.getActivity();
        // If the activity is missing or is not an AgingBaseActivity, nothing happens and the
        // dialog stays open.
        AgingBaseActivity baseActivity = activity instanceof AgingBaseActivity ? (AgingBaseActivity) activity : null;
        if (baseActivity != null) {
            baseActivity.showInterstitial(new GalleryPickAction(fragment));
        }
    }

    GalleryPermissionAction(PhotoSourceDialogFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}

package org.greenrobot.aging.fragment;

import androidx.fragment.app.FragmentActivity;

import gd.o_2;

import org.greenrobot.aging.AgingBaseActivity;

import tc.w_2;

final class GalleryPermissionAction extends o_2 implements fd.a_2 {
    final PhotoSourceDialogFragment fragment;

    @Override
    public Object invoke() {
        showGalleryInterstitial();
        return w_2.a;
    }

    /**
     * Only an AgingBaseActivity host shows the interstitial. Under any other host neither the
     * interstitial nor the gallery pick runs, and the dialog stays open.
     */
    public final void showGalleryInterstitial() {
        FragmentActivity activity = fragment.getActivity();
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

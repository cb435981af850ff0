package org.greenrobot.aging.fragment;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import gd.o_2;

import tc.w_2;

/**
 * Runs as the interstitial's completion action. It logs the gallery choice, tells the parent
 * (false means gallery), then closes the dialog.
 */
final class GalleryPickAction extends o_2 implements fd.a_2 {
    final PhotoSourceDialogFragment fragment;

    @Override
    public Object invoke() {
        pickFromGallery();
        return w_2.a;
    }

    public final void pickFromGallery() {
        FirebaseAnalytics analytics = i8.a_2.a(o9.a_2.a);
        analytics.a("aging_select_from_gallery", null);
        Fragment parent = fragment.getParentFragment();
        PhotoSourceDialogFragment.SourceSelectListener callback = parent instanceof PhotoSourceDialogFragment.SourceSelectListener ? (PhotoSourceDialogFragment.SourceSelectListener) parent : null;
        if (callback != null) {
            callback.onSourceSelected(false);
        }
        fragment.dismiss();
    }

    GalleryPickAction(PhotoSourceDialogFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}

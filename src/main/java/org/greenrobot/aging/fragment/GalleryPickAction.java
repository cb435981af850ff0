/*
 * Completes the gallery choice: it logs an analytics event, tells the dialog's parent fragment
 * that the gallery was picked (false meaning not the camera), and closes the dialog.
 */
package org.greenrobot.aging.fragment;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class GalleryPickAction extends Lambda implements kotlin.jvm.functions.Function0 {
    final PhotoSourceDialogFragment fragment;

    @Override
    public Object invoke() {
        pickFromGallery();
        return Unit.INSTANCE;
    }

    public final void pickFromGallery() {
        FirebaseAnalytics analytics = com.google.firebase.analytics.ktx.AnalyticsKt.getAnalytics(com.google.firebase.ktx.Firebase.INSTANCE);
        analytics.logEvent("aging_select_from_gallery", null);
        Fragment parent = fragment.getParentFragment();
        // The listener is found through getParentFragment. This works because ModelSelectFragment
        // shows the dialog with its child fragment manager. Any other parent is skipped without
        // error.
        PhotoSourceDialogFragment.SourceSelectListener callback = parent instanceof PhotoSourceDialogFragment.SourceSelectListener ? (PhotoSourceDialogFragment.SourceSelectListener) parent : null;
        if (callback != null) {
            callback.onSourceSelected(false);
        }
        // The dialog is dismissed even when no listener was found.
        fragment.dismiss();
    }

    GalleryPickAction(PhotoSourceDialogFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}

/*
 * Runs on a gallery tap, posted to the main thread by SelectPhotoSourceFragment. If the fragment
 * is still present and attached, it asks the host activity to show an interstitial and then run
 * ImagePickerAction, which opens the gallery picker.
 */
package org.greenrobot.body_editor.purple;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import ads2.AdUtils;

import org.greenrobot.body_editor.BodyEditorBaseActivity;

import kotlin.Unit;

final class GalleryClickAction extends Lambda implements Function0 {

    final SelectPhotoSourceFragment fragment;

    GalleryClickAction(SelectPhotoSourceFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final void showInterstitial() {
        // Stops silently when AdUtils.isFragmentGone reports the fragment gone or it has no
        // activity.
        if (!AdUtils.isFragmentGone(fragment)) {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                SelectPhotoSourceFragment photoFragment = fragment;
                ((BodyEditorBaseActivity) activity).showInterstitialThen(
                        new ImagePickerAction(photoFragment)
                );
            }
        }
    }

    @Override
    public Object invoke() {
        showInterstitial();
        return Unit.INSTANCE;
    }
}

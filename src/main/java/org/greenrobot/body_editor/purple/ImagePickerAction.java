/*
 * Opens the image picker in gallery mode for SelectPhotoSourceFragment once the interstitial step
 * in GalleryClickAction is done. The chosen Uri goes to ImagePickerUriCallback.
 */
package org.greenrobot.body_editor.purple;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.imagepicker.builder.ImagePicker;

import kotlin.Unit;

import ads2.AdUtils;

final class ImagePickerAction extends Lambda implements Function0 {

    final SelectPhotoSourceFragment fragment;

    ImagePickerAction(SelectPhotoSourceFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final void showPicker() {
        // Rechecks the fragment because the ad step can finish after the user has left the screen,
        // and requireContext would throw on a detached fragment.
        if (!AdUtils.isFragmentGone(fragment)) {
            Context requireContext = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");

            ImagePicker.Builder builder = (ImagePicker.Builder) ImagePicker.Companion
                    .builder(requireContext)
                    .gallery();
            ((ImagePicker.Builder) builder.setOption(false))

                    .start(new ImagePickerUriCallback(fragment));

        }
    }

    @Override
    public Object invoke() {
        showPicker();
        return Unit.INSTANCE;
    }
}

package org.greenrobot.body_editor.purple;

import android.content.Context;

import fd.a_2;

import gd.n_2;
import gd.o_2;

import org.greenrobot.imagepicker.builder.ImagePicker;

import tc.w_2;

import ads2.AdUtils;

/**
 * Opens the gallery picker. It runs after the interstitial, so the fragment may have left by then.
 */
final class ImagePickerAction extends o_2 implements a_2 {

    final SelectPhotoSourceFragment fragment;

    ImagePickerAction(SelectPhotoSourceFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final void showPicker() {
        // requireContext throws on a detached fragment, hence the check first.
        if (!AdUtils.isFragmentGone(fragment)) {
            ImagePicker.Companion companion = ImagePicker.Companion;
            Context requireContext = fragment.requireContext();
            n_2.e(requireContext, "requireContext(...)");

            // The picked URI goes to ImagePickerUriCallback and from there to openEditor.
            ImagePicker.Builder builder = (ImagePicker.Builder) companion
                    .builder(requireContext)
                    .gallery();
            ((ImagePicker.Builder) builder.setOption(false))

                    .start(new ImagePickerUriCallback(fragment));

        }
    }

    @Override
    public Object invoke() {
        showPicker();
        return w_2.a;
    }
}

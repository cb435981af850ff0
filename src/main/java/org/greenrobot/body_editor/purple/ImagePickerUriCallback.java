package org.greenrobot.body_editor.purple;

import android.net.Uri;

import fd.l_2;

import gd.n_2;
import gd.o_2;

import tc.w_2;

/**
 * Receives the URI chosen in the gallery and forwards it; openEditor drops it if the fragment is
 * gone.
 */
final class ImagePickerUriCallback extends o_2 implements l_2 {

    final SelectPhotoSourceFragment fragment;

    ImagePickerUriCallback(SelectPhotoSourceFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    public final void onUriSelected(Uri uri) {
        n_2.f(uri, "it");
        SelectPhotoSourceFragment.forwardUri(fragment, uri);
    }

    @Override
    public Object invoke(Object p0) {
        onUriSelected((Uri) p0);
        return w_2.a;
    }
}

/*
 * Receives the Uri produced by the camera capture that SelectPhotoSourceFragment starts, and hands
 * it to forwardUri, which stores it on the view model and opens the editor.
 */
package org.greenrobot.body_editor.purple;

import android.net.Uri;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class CameraUriCallback extends Lambda implements Function1 {

    final SelectPhotoSourceFragment fragment;

    CameraUriCallback(SelectPhotoSourceFragment selectPhotoSourceFragment) {
        super(1);
        this.fragment = selectPhotoSourceFragment;
    }

    public final void onUriSelected(Uri uri) {
        // A null Uri fails this check and is never forwarded.
        Intrinsics.checkNotNullParameter(uri, "it");
        SelectPhotoSourceFragment.forwardUri(fragment, uri);
    }

    @Override
    public Object invoke(Object p0) {
        onUriSelected((Uri) p0);
        // Returns Unit because the picker calls it as a Kotlin Function1.
        return Unit.INSTANCE;
    }

}

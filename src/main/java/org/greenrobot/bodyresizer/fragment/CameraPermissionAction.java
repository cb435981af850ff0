/*
 * Runs once the camera permission request lets it proceed. If the fragment and its activity are
 * still present, it creates a fresh Uri, stores it on the fragment and launches the camera with
 * it. invoke returns Unit so the object can serve as a Kotlin no-argument function.
 */
package org.greenrobot.bodyresizer.fragment;

import android.content.Context;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ads2.AdUtils;
import common.UriFactory;

final class CameraPermissionAction implements Function0<Unit> {
    final ImageSelectFragment fragment;

    CameraPermissionAction(ImageSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        runAction();
        return Unit.INSTANCE;
    }

    public final void runAction() {
        // Both guards return without storing a Uri or launching anything when the host is gone.
        if (AdUtils.isActivityGone(fragment.getActivity())) {
            return;
        }
        if (AdUtils.isFragmentGone(fragment)) {
            return;
        }
        final Context context = fragment.getContext();
        if (context != null) {
            ImageSelectFragment fragment1 = fragment;
            // The Uri has to be stored before launch, because the take-picture result only reports
            // success and the fragment reads the photo location from imageUri.
            Uri uri = UriFactory.instance.createUri(context);
            ImageSelectFragment.setImageUri(fragment1, uri);

            AdUtils.pauseAds();
            ImageSelectFragment.getTakePictureLauncher(fragment1).launch(uri);
        }
    }
}

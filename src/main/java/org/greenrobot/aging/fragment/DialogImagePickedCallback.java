package org.greenrobot.aging.fragment;

import android.net.Uri;

import androidx.navigation.fragment.FragmentKt;

import extensions.NavigationHelper;

import fd.l_2;

import gd.n_2;
import gd.o_2;

import resources.R;

import tc.w_2;

/**
 * Gallery result handler with the same steps as ModelImagePickedCallback. It saves the URI to the
 * activity-scoped model first, then navigates to processing.
 */
final class DialogImagePickedCallback extends o_2 implements l_2 {
    final ModelSelectFragment fragment;

    public final void onImagePicked(Uri uri) {
        n_2.f(uri, "it");
        ModelSelectFragment.photoViewModelOf(fragment).setPhotoUri(uri);
        // mask 12: the two null arguments use their default values
        NavigationHelper.navigateFrom$default(FragmentKt.findNavController(fragment), R.id.modelSelectFragment,
                R.id.action_modelSelectFragment_to_processFragment, null, null, 12, null);
    }

    @Override
    public Object invoke(Object obj) {
        onImagePicked((Uri) obj);
        return w_2.a;
    }

    DialogImagePickedCallback(ModelSelectFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}

/*
 * Handles an image URI from the camera capture started in ModelSelectFragment. It stores the URI
 * on the activity-scoped OnboardingViewModel, then navigates from the model screen to the
 * processing screen.
 */
package org.greenrobot.aging.fragment;

import android.net.Uri;

import androidx.navigation.fragment.FragmentKt;

import navigation.NavigationHelper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import resources.R;

import kotlin.Unit;

final class ModelImagePickedCallback extends Lambda implements Function1 {
    final ModelSelectFragment fragment;

    public final void onImagePicked(Uri uri) {
        // A null URI throws here, naming the parameter, before any state or navigation changes.
        Intrinsics.checkNotNullParameter(uri, "it");
        ModelSelectFragment.photoViewModelOf(fragment).setPhotoUri(uri);
        // mask 12: the two null arguments use their default values
        NavigationHelper.navigate(FragmentKt.findNavController(fragment), R.id.modelSelectFragment,
                R.id.action_modelSelectFragment_to_processFragment);
    }

    @Override
    public Object invoke(Object obj) {
        onImagePicked((Uri) obj);
        return Unit.INSTANCE;
    }

    ModelImagePickedCallback(ModelSelectFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}

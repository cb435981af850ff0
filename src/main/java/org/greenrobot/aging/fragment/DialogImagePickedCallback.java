/*
 * Handles an image URI from the gallery picker started in ModelSelectFragment. The URI goes onto
 * the activity-scoped OnboardingViewModel, and then the app navigates from the model screen to the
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

final class DialogImagePickedCallback extends Lambda implements Function1 {
    final ModelSelectFragment fragment;

    public final void onImagePicked(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "it");
        // The URI is set before navigating, so it is already held by the activity-scoped view
        // model, which is kept after this fragment leaves the screen.
        ModelSelectFragment.photoViewModelOf(fragment).setPhotoUri(uri);
        // mask 12: the two null arguments use their default values
        NavigationHelper.navigate(FragmentKt.findNavController(fragment), R.id.modelSelectFragment,
                R.id.action_modelSelectFragment_to_processFragment);
    }

    @Override
    public Object invoke(Object obj) {
        onImagePicked((Uri) obj);
        // Function1 must return an object, so Unit.INSTANCE is returned as the empty result.
        return Unit.INSTANCE;
    }

    DialogImagePickedCallback(ModelSelectFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}

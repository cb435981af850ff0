/*
 * Reacts to a model picked in the list. The choice is written to both the fragment-scoped
 * ModelSelectViewModel and the activity-scoped OnboardingViewModel, which keeps it in a view model
 * that outlives this fragment. A Firebase analytics event is logged, and the activity is then
 * asked to run NavigateToPhotoSourceAction through showInterstitial.
 */
package org.greenrobot.aging.fragment.purple;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.aging.AgingBaseActivity;
import org.greenrobot.aging.model.AgingModel;

import kotlin.Unit;

/**
 * Click callback given to GalleryPhotoAdapter. It records the chosen model and leaves navigation to the
 * activity's showInterstitial.
 */
final class ModelSelectionHandler extends Lambda implements Function1 {
    final SelectModelFragmentPurple purple;

    ModelSelectionHandler(SelectModelFragmentPurple selectModelFragmentPurple) {
        super(1);
        this.purple = selectModelFragmentPurple;
    }

    public final void onModelSelected(AgingModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        SelectModelFragmentPurple.modelSelectViewModelOf(this.purple).selectModel(model);
        SelectModelFragmentPurple.onboardingViewModelOf(this.purple).setModel(model);

        // Gửi analytics event
        com.google.firebase.analytics.ktx.AnalyticsKt.getAnalytics(com.google.firebase.ktx.Firebase.INSTANCE).logEvent("aging_select_model", null);

        // Activity chạy hành động điều hướng sang SelectPhotoSourceFragmentPurple
        FragmentActivity activity = this.purple.getActivity();
        // getActivity is null once the fragment is detached; the choice is still recorded, but no
        // navigation starts. The cast requires the host to be an AgingBaseActivity and throws
        // ClassCastException otherwise.
        if (activity != null) {
            ((AgingBaseActivity) activity).showInterstitial(
                new NavigateToPhotoSourceAction(this.purple)
            );
        }
    }

    /**
     * The generic Function1 entry point casts its argument to AgingModel, so any other argument
     * type fails here.
     */
    @Override
    public Object invoke(Object o) {
        onModelSelected((AgingModel) o);
        return Unit.INSTANCE;
    }
}

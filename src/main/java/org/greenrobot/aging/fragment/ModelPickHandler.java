/*
 * Called by AgingModelAdapter when the user picks a model. The model is passed to both view
 * models: the fragment-scoped ModelSelectViewModel and the activity-scoped OnboardingViewModel.
 */
package org.greenrobot.aging.fragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.aging.model.AgingModel;

import kotlin.Unit;

final class ModelPickHandler extends Lambda implements Function1 {
    final ModelSelectFragment fragment;

    public final void onModelChosen(AgingModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        ModelSelectFragment.modelViewModelOf(fragment).selectModel(model);
        // The activity-scoped copy is kept after this fragment is gone, so other screens of the
        // same activity share the choice.
        ModelSelectFragment.photoViewModelOf(fragment).setModel(model);
    }

    @Override
    public Object invoke(Object obj) {
        onModelChosen((AgingModel) obj);
        return Unit.INSTANCE;
    }

    ModelPickHandler(ModelSelectFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}

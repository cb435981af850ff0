/*
 * Enables the continue button only while a model is selected. A null selection disables it, so the
 * photo source dialog cannot open without a model.
 */
package org.greenrobot.aging.fragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.greenrobot.aging.model.AgingModel;

import kotlin.Unit;

final class ModelSelectedCallback extends Lambda implements Function1 {
    final ModelSelectFragment fragment;

    public final void onSelectedModelChanged(AgingModel model) {
        ModelSelectFragment.bindingOf(fragment).continueTV.setEnabled(model != null);
    }

    @Override
    public Object invoke(Object obj) {
        onSelectedModelChanged((AgingModel) obj);
        return Unit.INSTANCE;
    }

    ModelSelectedCallback(ModelSelectFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}

package org.greenrobot.aging.fragment;

import fd.l_2;

import gd.o_2;

import org.greenrobot.aging.model.AgingModel;

import tc.w_2;

final class ModelSelectedCallback extends o_2 implements l_2 {
    final ModelSelectFragment fragment;

    public final void onSelectedModelChanged(AgingModel model) {
        // Continue is clickable only while a model is selected. Clearing the selection disables it
        // again.
        ModelSelectFragment.bindingOf(fragment).continueTV.setEnabled(model != null);
    }

    @Override
    public Object invoke(Object obj) {
        onSelectedModelChanged((AgingModel) obj);
        return w_2.a;
    }

    ModelSelectedCallback(ModelSelectFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}

package org.greenrobot.aging.fragment;

import fd.l_2;

import gd.n_2;
import gd.o_2;

import org.greenrobot.aging.model.AgingModel;

import tc.w_2;

final class ModelPickHandler extends o_2 implements l_2 {
    final ModelSelectFragment fragment;

    /**
     * The pick is written to both models. The fragment one drives this screen's continue button,
     * and the activity one carries the pick past this screen.
     */
    public final void onModelChosen(AgingModel model) {
        n_2.f(model, "model");
        ModelSelectFragment.modelViewModelOf(fragment).selectModel(model);
        ModelSelectFragment.photoViewModelOf(fragment).setModel(model);
    }

    @Override
    public Object invoke(Object obj) {
        onModelChosen((AgingModel) obj);
        return w_2.a;
    }

    ModelPickHandler(ModelSelectFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}

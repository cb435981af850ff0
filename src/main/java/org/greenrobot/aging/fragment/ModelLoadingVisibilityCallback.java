package org.greenrobot.aging.fragment;

import android.view.View;

import fd.l_2;

import gd.n_2;
import gd.o_2;

import tc.w_2;

final class ModelLoadingVisibilityCallback extends o_2 implements l_2 {
    final ModelSelectFragment fragment;

    /**
     * A null value fails the check below. true shows the loading view (VISIBLE, 0) and false
     * removes it from layout (GONE, 8).
     */
    public final void onLoadingChanged(Boolean loading) {
        View loadingView = ModelSelectFragment.bindingOf(fragment).loadingView;
        n_2.c(loading);
        loadingView.setVisibility(loading.booleanValue() ? 0 : 8);
    }

    @Override
    public Object invoke(Object obj) {
        onLoadingChanged((Boolean) obj);
        return w_2.a;
    }

    ModelLoadingVisibilityCallback(ModelSelectFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}

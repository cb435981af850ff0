/*
 * Shows the loading view while the model view model reports loading, and removes it otherwise.
 */
package org.greenrobot.aging.fragment;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class ModelLoadingVisibilityCallback extends Lambda implements Function1 {
    final ModelSelectFragment fragment;

    public final void onLoadingChanged(Boolean loading) {
        View loadingView = ModelSelectFragment.bindingOf(fragment).loadingView;
        Intrinsics.checkNotNull(loading);
        // GONE is used rather than INVISIBLE, so the hidden view takes no layout space. A null
        // value has already thrown at the check above.
        loadingView.setVisibility(loading.booleanValue() ? View.VISIBLE : View.GONE);
    }

    @Override
    public Object invoke(Object obj) {
        onLoadingChanged((Boolean) obj);
        return Unit.INSTANCE;
    }

    ModelLoadingVisibilityCallback(ModelSelectFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}

/*
 * Observes the model view model's load-failure flag. When the flag turns true, it shows a long
 * toast and then calls resetLoadFailed on that view model.
 */
package org.greenrobot.aging.fragment;

import android.widget.Toast;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import resources.R;

import kotlin.Unit;

final class ModelLoadFailureCallback extends Lambda implements Function1 {
    final ModelSelectFragment fragment;

    public final void onLoadFailedChanged(Boolean failed) {
        // A null value throws here, so the LiveData must emit only true or false. A false value
        // does nothing.
        Intrinsics.checkNotNull(failed);
        if (failed) {
            Toast.makeText(fragment.requireContext(), R.string.ag_model_load_fail, Toast.LENGTH_LONG).show();
            ModelSelectFragment.modelViewModelOf(fragment).resetLoadFailed();
        }
    }

    @Override
    public Object invoke(Object obj) {
        onLoadFailedChanged((Boolean) obj);
        return Unit.INSTANCE;
    }

    ModelLoadFailureCallback(ModelSelectFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}

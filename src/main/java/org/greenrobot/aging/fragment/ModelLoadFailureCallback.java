package org.greenrobot.aging.fragment;

import android.widget.Toast;

import fd.l_2;

import gd.n_2;
import gd.o_2;

import resources.R;

import tc.w_2;

final class ModelLoadFailureCallback extends o_2 implements l_2 {
    final ModelSelectFragment fragment;

    public final void onLoadFailedChanged(Boolean failed) {
        n_2.c(failed);
        // The flag is reset after the long toast. Otherwise LiveData would replay true to a new
        // observer after view recreation and repeat the toast.
        if (failed) {
            Toast.makeText(fragment.requireContext(), R.string.ag_model_load_fail, 1).show();
            ModelSelectFragment.modelViewModelOf(fragment).resetLoadFailed();
        }
    }

    @Override
    public Object invoke(Object obj) {
        onLoadFailedChanged((Boolean) obj);
        return w_2.a;
    }

    ModelLoadFailureCallback(ModelSelectFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}

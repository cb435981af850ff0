package org.greenrobot.aging.fragment;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import fd.a_2;

import gd.o_2;

import tc.i_2;

/**
 * Resolves the owner through the shared lazy. This way the store, extras and factory all come from
 * the same owner.
 */
public final class OwnerViewModelStoreProvider extends o_2 implements a_2 {
    final i_2 ownerLazy;

    @Override
    public final ViewModelStore invoke() {
        ViewModelStoreOwner owner = FragmentViewModelLazyKt.a(ownerLazy);
        ViewModelStore viewModelStore = owner.getViewModelStore();
        return viewModelStore;
    }

    public OwnerViewModelStoreProvider(i_2 ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }
}

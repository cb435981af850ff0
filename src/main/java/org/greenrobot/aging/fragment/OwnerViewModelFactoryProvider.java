package org.greenrobot.aging.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import fd.a_2;

import gd.n_2;
import gd.o_2;

import tc.i_2;

public final class OwnerViewModelFactoryProvider extends o_2 implements a_2 {
    final androidx.fragment.app.Fragment fragment;
    final i_2 ownerLazy;

    public OwnerViewModelFactoryProvider(androidx.fragment.app.Fragment fragment, i_2 ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    /**
     * Prefers the owner's default factory when the owner provides one and it is non-null.
     * Otherwise it falls back to this fragment's default factory. In ModelSelectFragment the owner
     * is that same fragment, so both branches give the same factory.
     */
    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        ViewModelStoreOwner owner = FragmentViewModelLazyKt.a(ownerLazy);
        if (!(owner instanceof HasDefaultViewModelProviderFactory)) {
            owner = null;
        }
        HasDefaultViewModelProviderFactory ownerWithFactory = (HasDefaultViewModelProviderFactory) owner;
        if (ownerWithFactory != null
                && (defaultViewModelProviderFactory = ownerWithFactory.getDefaultViewModelProviderFactory()) != null) {
            return defaultViewModelProviderFactory;
        }
        defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
        n_2.e(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}

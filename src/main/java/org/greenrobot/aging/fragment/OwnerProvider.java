package org.greenrobot.aging.fragment;

import androidx.lifecycle.ViewModelStoreOwner;

import fd.a_2;

import gd.o_2;

public final class OwnerProvider extends o_2 implements a_2 {
    final a_2 ownerProducer;

    public OwnerProvider(a_2 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    /**
     * Any result that is not a ViewModelStoreOwner throws ClassCastException here.
     */
    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) ownerProducer.invoke();
    }
}

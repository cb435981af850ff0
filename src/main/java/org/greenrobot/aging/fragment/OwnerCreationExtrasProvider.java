package org.greenrobot.aging.fragment;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import fd.a_2;

import gd.o_2;

import tc.i_2;

public final class OwnerCreationExtrasProvider extends o_2 implements a_2 {
    final a_2 extrasProducer;
    final i_2 ownerLazy;

    public OwnerCreationExtrasProvider(a_2 extrasProducer, i_2 ownerLazy) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.ownerLazy = ownerLazy;
    }

    /**
     * A non-null producer result wins. Otherwise an owner with a default factory supplies its
     * default extras, and any other owner gets the fixed fallback on the last line.
     * ModelSelectFragment passes a null producer.
     */
    @Override
    public final d2.a_2 invoke() {
        d2.a_2 extras;
        a_2 producer = extrasProducer;
        if (producer != null && (extras = (d2.a_2) producer.invoke()) != null) {
            return extras;
        }
        ViewModelStoreOwner owner = FragmentViewModelLazyKt.a(ownerLazy);
        if (!(owner instanceof HasDefaultViewModelProviderFactory)) {
            owner = null;
        }
        HasDefaultViewModelProviderFactory ownerWithFactory = (HasDefaultViewModelProviderFactory) owner;
        return ownerWithFactory != null ? ownerWithFactory.getDefaultViewModelCreationExtras() : d2.a_2.a_3.b;
    }
}

package org.greenrobot.body_editor.purple;

import androidx.lifecycle.ViewModelStoreOwner;

import fd.a_2;

import gd.o_2;

/**
 * Casts the producer's result; the producer must return a ViewModelStoreOwner or the cast throws.
 */
public final class OwnerStoreProvider extends o_2 implements a_2 {

    final a_2 ownerProducer;

    public OwnerStoreProvider(a_2 function0) {
        super(0);
        this.ownerProducer = function0;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        Object invoke = this.ownerProducer.invoke();
        return (ViewModelStoreOwner) invoke;
    }
}

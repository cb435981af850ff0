/*
 * Wraps a producer and casts its result to ViewModelStoreOwner. ModelSelectFragment puts it in a
 * Lazy so the owner is produced once. A producer returning any other type fails with
 * ClassCastException.
 */
package org.greenrobot.aging.fragment;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda implements Function0 {
    final Function0 ownerProducer;

    public OwnerProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) ownerProducer.invoke();
    }
}

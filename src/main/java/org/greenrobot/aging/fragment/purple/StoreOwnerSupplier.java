/*
 * Casts whatever the wrapped producer returns to ViewModelStoreOwner. Once wrapped in a Lazy, it
 * fixes the single owner used by the store, extras and factory suppliers.
 */
package org.greenrobot.aging.fragment.purple;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class StoreOwnerSupplier extends Lambda implements Function0 {
    final Function0 producer;

    public StoreOwnerSupplier(Function0 function0) {
        super(0);
        this.producer = function0;
    }

    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.producer.invoke();
    }
}

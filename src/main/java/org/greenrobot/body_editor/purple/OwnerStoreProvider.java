/*
 * Calls the given producer and casts the result to ViewModelStoreOwner.
 * StickerBottomSheetDialogFragment wraps it in a lazy so the owner is resolved once, on first use.
 */
package org.greenrobot.body_editor.purple;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerStoreProvider extends Lambda implements Function0 {

    final Function0 ownerProducer;

    public OwnerStoreProvider(Function0 function0) {
        super(0);
        this.ownerProducer = function0;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        Object invoke = this.ownerProducer.invoke();
        // A result that is not a ViewModelStoreOwner throws ClassCastException.
        return (ViewModelStoreOwner) invoke;
    }
}

/*
 * Turns a producer into a ViewModelStoreOwner supplier by casting its result; the cast throws if
 * the producer returns anything else. EditorFragmentPurple wraps it in a Lazy, so it runs once, on
 * first use.
 */
package org.greenrobot.background_remover.editor;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerGetter extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {

    final Function0 ownerProducer;

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner)this.ownerProducer.invoke();
    }

    public OwnerGetter(Function0 function0) {
        super(0);
        this.ownerProducer = function0;
    }
}

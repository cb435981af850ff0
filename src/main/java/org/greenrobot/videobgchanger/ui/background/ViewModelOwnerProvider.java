/*
 * Turns a fragment producer into a ViewModelStoreOwner producer. Each invoke calls the wrapped
 * function and returns its Fragment as the owner. The fragments wrap it in a lazy so the owner is
 * resolved once and reused.
 */
package org.greenrobot.videobgchanger.ui.background;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelOwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    final Function0<? extends Fragment> ownerProducer;

    public ViewModelOwnerProvider(Function0<? extends Fragment> function0) {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
        this.ownerProducer = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelStoreOwner invoke() {
        return this.ownerProducer.invoke();
    }
}

/*
 * Returns the ViewModelStore of the lazily supplied owner, creating the owner on the first call.
 * With EditorFragmentPurple's owner chain this is the fragment's own store, so the ShapeViewModel
 * is tied to that fragment.
 */
package org.greenrobot.background_remover.editor;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerViewModelStoreGetter extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    final Lazy owner;

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore store = ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
        return store;
    }

    public OwnerViewModelStoreGetter(Lazy lazy) {
        super(0);
        this.owner = lazy;
    }
}

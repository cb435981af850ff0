package org.greenrobot.body_editor.purple;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import fd.a_2;

import gd.o_2;

import tc.i_2;

/**
 * Returns the store of the owner obtained from ownerLazy. For the sticker sheet this is the
 * sheet's own store.
 */
public final class ViewModelStoreOwnerProvider extends o_2 implements a_2 {

    final i_2 ownerLazy;

    public ViewModelStoreOwnerProvider(i_2 lazy) {
        super(0);
        this.ownerLazy = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore store = FragmentViewModelLazyKt.a(this.ownerLazy).getViewModelStore();
        return store;
    }
}

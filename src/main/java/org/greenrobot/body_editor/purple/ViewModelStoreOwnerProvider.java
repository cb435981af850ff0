/*
 * Resolves the lazily produced owner and returns its ViewModelStore.
 * StickerBottomSheetDialogFragment uses it so the StickersViewModel lives in the sheet's own
 * store.
 */
package org.greenrobot.body_editor.purple;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {

    final Lazy ownerLazy;

    public ViewModelStoreOwnerProvider(Lazy lazy) {
        super(0);
        this.ownerLazy = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        // The lazy is shared with the extras and factory providers, so whichever reads it first
        // fixes the owner for all three.
        ViewModelStore store = ((ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
        return store;
    }
}

/*
 * Supplies a ViewModelStore lazily in one of two forms: built from a Fragment it returns the
 * hosting activity's store, and built from a Lazy owner it returns that owner's store. The
 * constructor used decides which of the two fields is set and which is null.
 */
package org.greenrobot.videobgchanger.ui.background;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    final Fragment fragment;
    /** Set by the owner form: the store of the lazily resolved owner instead of the activity's. */
    final Lazy owner;

    @Override
    public ViewModelStore invoke() {
        if (this.owner != null) {
            // The owner form is checked first, and getValue runs the lazy's initializer on its
            // first call.
            return ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
        }
        // Looked up at call time, so requireActivity throws if the fragment is detached at that
        // point.
        ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
        return viewModelStore;
    }

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
        this.owner = null;
    }

    public ViewModelStoreProvider(Lazy owner) {
        super(0);
        this.fragment = null;
        this.owner = owner;
    }
}

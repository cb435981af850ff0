package org.greenrobot.body_editor.purple;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import fd.a_2;

import gd.n_2;
import gd.o_2;

/**
 * Supplies the activity's ViewModelStore, so view models created through it are shared by the
 * activity's fragments.
 */
public final class ActivityViewModelStoreProvider extends o_2 implements a_2 {

    final Fragment fragment;

    public ActivityViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        // requireActivity throws before attach, so the view model must not be read earlier.
        ViewModelStore store = this.fragment.requireActivity().getViewModelStore();
        n_2.e(store, "requireActivity().viewModelStore");
        return store;
    }
}

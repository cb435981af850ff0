package org.greenrobot.aging.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import fd.a_2;

import gd.n_2;
import gd.o_2;

/**
 * Supplies the host activity's store, so the ViewModel is shared by every fragment of that
 * activity.
 */
public final class ActivityViewModelStoreProvider extends o_2 implements a_2 {
    final androidx.fragment.app.Fragment fragment;

    @Override
    public final ViewModelStore invoke() {
        // Must run while the fragment is attached, because requireActivity() throws otherwise.
        androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
        ViewModelStore viewModelStore = activity.getViewModelStore();
        n_2.e(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }

    public ActivityViewModelStoreProvider(androidx.fragment.app.Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}

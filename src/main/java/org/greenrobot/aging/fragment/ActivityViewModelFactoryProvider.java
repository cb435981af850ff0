package org.greenrobot.aging.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import fd.a_2;

import gd.n_2;
import gd.o_2;

/**
 * Uses the activity's default factory, matching the activity-scoped store. This needs the fragment
 * attached, since requireActivity() throws otherwise.
 */
public final class ActivityViewModelFactoryProvider extends o_2 implements a_2 {
    final androidx.fragment.app.Fragment fragment;

    @Override
    public final ViewModelProvider.Factory invoke() {
        androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
        ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
        n_2.e(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }

    public ActivityViewModelFactoryProvider(androidx.fragment.app.Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}

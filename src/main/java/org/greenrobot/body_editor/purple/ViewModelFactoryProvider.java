package org.greenrobot.body_editor.purple;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import fd.a_2;

import gd.n_2;
import gd.o_2;

/**
 * Supplies the activity's default factory to match the activity store, so the view model is built
 * as if the activity requested it.
 */
public final class ViewModelFactoryProvider extends o_2 implements a_2 {

    final Fragment fragment;

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // Like the store, this needs the fragment to be attached.
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        n_2.e(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}

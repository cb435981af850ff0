package org.greenrobot.aging.fragment;

import androidx.fragment.app.Fragment;

import fd.a_2;

import gd.o_2;

/**
 * Returns the fragment it was built with. Used as the owner producer, it scopes a ViewModel to
 * that fragment.
 */
public final class FragmentProvider extends o_2 implements a_2 {
    final androidx.fragment.app.Fragment fragment;

    @Override
    public final Fragment invoke() {
        return fragment;
    }

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}

package org.greenrobot.body_editor.purple;

import androidx.fragment.app.Fragment;

import fd.a_2;

import gd.o_2;

/**
 * Returns the fragment it was built with; the sticker sheet passes itself.
 */
public final class ParentFragmentProvider extends o_2 implements a_2 {

    final Fragment fragment;

    public ParentFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}

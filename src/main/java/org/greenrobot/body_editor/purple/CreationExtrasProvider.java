package org.greenrobot.body_editor.purple;

import androidx.fragment.app.Fragment;

import fd.a_2;

import gd.n_2;
import gd.o_2;

/**
 * Supplies creation extras. It uses the producer's result when a producer is given and returns
 * non-null, otherwise the activity's defaults.
 */
public final class CreationExtrasProvider extends o_2 implements a_2 {

    final a_2 creationExtrasProducer;
    final Fragment fragment;

    public CreationExtrasProvider(a_2 function0, Fragment fragment) {
        super(0);
        this.creationExtrasProducer = function0;
        this.fragment = fragment;
    }

    @Override
    public final d2.a_2 invoke() {
        d2.a_2 creationExtras;
        a_2 function0 = this.creationExtrasProducer;
        if (function0 != null && (creationExtras = (d2.a_2) function0.invoke()) != null) {
            return creationExtras;
        }
        // SelectPhotoSourceFragment passes a null producer, so for it this activity fallback
        // always applies.
        d2.a_2 defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        n_2.e(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}

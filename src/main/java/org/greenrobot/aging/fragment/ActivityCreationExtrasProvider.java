package org.greenrobot.aging.fragment;

import androidx.fragment.app.Fragment;

import fd.a_2;

import gd.n_2;
import gd.o_2;

public final class ActivityCreationExtrasProvider extends o_2 implements a_2 {
    final a_2 extrasProducer;
    final androidx.fragment.app.Fragment fragment;

    public ActivityCreationExtrasProvider(a_2 extrasProducer, androidx.fragment.app.Fragment fragment) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.fragment = fragment;
    }

    /**
     * A non-null result from the producer wins. Otherwise the activity's default extras are used.
     * ModelSelectFragment passes a null producer, so the activity defaults always apply.
     */
    @Override
    public final d2.a_2 invoke() {
        d2.a_2 extras;
        a_2 producer = extrasProducer;
        if (producer != null && (extras = (d2.a_2) producer.invoke()) != null) {
            return extras;
        }
        androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
        d2.a_2 defaultExtras = activity.getDefaultViewModelCreationExtras();
        n_2.e(defaultExtras, "requireActivity().defaultViewModelCreationExtras");
        return defaultExtras;
    }
}

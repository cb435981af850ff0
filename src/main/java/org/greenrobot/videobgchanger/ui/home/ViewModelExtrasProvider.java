/*
 * Supplies creation extras for HomeFragment's view model. A non-null result from the optional
 * producer is used as is. When the producer is absent or returns null, it falls back to the host
 * activity's default extras, matching the activity-scoped store and factory.
 */
package org.greenrobot.videobgchanger.ui.home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelExtrasProvider extends Lambda implements Function0 {

    @Override
    public final CreationExtras invoke() {
        Function0 producer = this.extrasProducer;
        // HomeFragment passes a null producer, so for it this always resolves to the activity's
        // defaults.
        CreationExtras produced = producer != null ? (CreationExtras) producer.invoke() : null;
        CreationExtras extras;
        if (produced != null) {
            extras = produced;
        } else {
            // requireActivity throws if the fragment is not attached when the extras are
            // requested.
            extras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(extras, "requireActivity().defaultViewModelCreationExtras");
        }

        return extras;
    }

    public ViewModelExtrasProvider(Function0 extrasProducer, Fragment fragment) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.fragment = fragment;
    }

    final Function0 extrasProducer;
    final Fragment fragment;
}

/*
 * Supplies the creation extras for a view model scoped to the hosting activity. A caller-given
 * producer wins when it yields a non-null value; otherwise the activity's default extras are used.
 */
package org.greenrobot.videobgchanger.ui.background;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class ActivityCreationExtrasProvider extends Lambda implements Function0 {
    final Function0 $extrasProducer;
    final Fragment $this_activityViewModels;

    public ActivityCreationExtrasProvider(final Function0 extrasProducer, final Fragment fragment) {
        super(0);
        this.$extrasProducer = extrasProducer;
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        // Starts as null, so a missing producer and a producer that returns null both fall through
        // to the activity default below.
        Object defaultViewModelCreationExtras = null;
        final Function0 extrasProducer = this.$extrasProducer;
        if (extrasProducer != null) {
            defaultViewModelCreationExtras = extrasProducer.invoke();
        }
        if (defaultViewModelCreationExtras == null) {
            // requireActivity throws IllegalStateException if the fragment has no host activity
            // yet, so invoke must only run once the fragment is attached.
            defaultViewModelCreationExtras = this.$this_activityViewModels.requireActivity().getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
        }
        return (CreationExtras) defaultViewModelCreationExtras;
    }
}

/*
 * Supplies the CreationExtras for a view model scoped to the hosting activity. An optional
 * producer's extras win, and the activity's default extras are the fallback.
 */
package org.greenrobot.aging.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityCreationExtrasProvider extends Lambda implements Function0 {
    final Function0 extrasProducer;
    final androidx.fragment.app.Fragment fragment;

    public ActivityCreationExtrasProvider(Function0 extrasProducer, androidx.fragment.app.Fragment fragment) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.fragment = fragment;
    }

    @Override
    public final androidx.lifecycle.viewmodel.CreationExtras invoke() {
        androidx.lifecycle.viewmodel.CreationExtras extras;
        Function0 producer = extrasProducer;
        // The producer is tried first. A null producer, or a producer that yields null, falls
        // through to the activity defaults.
        if (producer != null && (extras = (androidx.lifecycle.viewmodel.CreationExtras) producer.invoke()) != null) {
            return extras;
        }
        // requireActivity throws IllegalStateException while the fragment is detached, so invoke
        // must run only while it is attached.
        androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
        androidx.lifecycle.viewmodel.CreationExtras defaultExtras = activity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultExtras, "requireActivity().defaultViewModelCreationExtras");
        return defaultExtras;
    }
}

/*
 * Supplies CreationExtras for a view model scoped to the fragment's host activity. A caller-given
 * producer wins when it returns a non-null value; otherwise the activity's default extras are
 * used. SelectModelFragmentPurple passes a null producer, so there the activity defaults are
 * always taken.
 */
package org.greenrobot.aging.fragment.purple;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class ActivityExtrasSupplier extends Lambda implements Function0 {
    final Fragment fragment;

    public ActivityExtrasSupplier(Function0 producer, Fragment fragment) {
        super(0);
        this.producer = producer;
        this.fragment = fragment;
    }

    final Function0 producer;

    public final CreationExtras invoke() {
        Function0 function0 = this.producer;
        if (function0 != null) {
            CreationExtras creationExtras = (CreationExtras) function0.invoke();
            if (creationExtras != null) {
                return creationExtras;
            }
        }
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // must only run while it is attached.
        CreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}

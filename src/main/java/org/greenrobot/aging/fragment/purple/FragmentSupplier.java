/*
 * Returns the fragment it was built with; SelectModelFragmentPurple hands it to StoreOwnerSupplier
 * so the fragment itself becomes the view model store owner.
 */
package org.greenrobot.aging.fragment.purple;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentSupplier extends Lambda implements Function0 {
    final Fragment fragment;

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final Fragment invoke() {
        return this.fragment;
    }
}

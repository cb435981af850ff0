/*
 * Returns the fragment it was built with. ModelSelectFragment hands it to OwnerProvider, so that
 * fragment itself becomes the ViewModelStoreOwner.
 */
package org.greenrobot.aging.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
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

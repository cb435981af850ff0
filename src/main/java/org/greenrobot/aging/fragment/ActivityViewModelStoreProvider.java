/*
 * Returns the hosting activity's ViewModelStore, so any view model stored through it is shared by
 * all fragments of that activity and lives as long as the activity's store.
 */
package org.greenrobot.aging.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreProvider extends Lambda implements Function0 {
    final androidx.fragment.app.Fragment fragment;

    @Override
    public final ViewModelStore invoke() {
        // This is resolved only on invoke, since requireActivity throws while the fragment is
        // detached.
        androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
        ViewModelStore viewModelStore = activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }

    public ActivityViewModelStoreProvider(androidx.fragment.app.Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}

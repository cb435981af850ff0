/*
 * Returns the hosting activity's default ViewModelProvider.Factory, so a view model built through
 * it is created the same way an activity-scoped one would be.
 */
package org.greenrobot.aging.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactoryProvider extends Lambda implements Function0 {
    final androidx.fragment.app.Fragment fragment;

    @Override
    public final ViewModelProvider.Factory invoke() {
        // The factory is looked up on each invoke rather than at construction, because the
        // fragment has no activity until it is attached. requireActivity throws when it is not.
        androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
        ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }

    public ActivityViewModelFactoryProvider(androidx.fragment.app.Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}

/*
 * Directs ChooseAgeFragment's view-model lookup to the activity's ViewModelStore. The
 * OnboardingViewModel then lives as long as the activity, and it is the same instance any fragment
 * of that activity gets this way.
 */
package org.greenrobot.aging.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChooseAgeFragment$ActivityViewModelStoreProvider extends Lambda implements Function0 {
    final Fragment $this_activityViewModels;

    @Override
    public final ViewModelStore invoke() {
        // Evaluated lazily on the first getViewModel call. It throws if the fragment is not
        // attached.
        ViewModelStore viewModelStore = this.$this_activityViewModels.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }

    public ChooseAgeFragment$ActivityViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }
}

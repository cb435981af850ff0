/*
 * Returns the hosting activity's ViewModelStore, so a view model created through it is shared with
 * the activity and outlives this fragment. Invoke it only while attached, because requireActivity
 * throws when the fragment has no activity.
 */
package org.greenrobot.videobgchanger.ui.sound;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreProvider extends Lambda implements Function0 {
  final Fragment fragment;

  public ActivityViewModelStoreProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @NonNull
  @Override
  public final ViewModelStore invoke() {
    final ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
    Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
    return viewModelStore;
  }
}

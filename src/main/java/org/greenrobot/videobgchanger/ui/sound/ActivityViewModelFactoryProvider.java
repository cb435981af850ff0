/*
 * Returns the hosting activity's default ViewModelProvider factory each time it is invoked, so a
 * view model built with it is created the same way the activity would create it. It must run only
 * while the fragment is attached, because requireActivity throws IllegalStateException otherwise.
 */
package org.greenrobot.videobgchanger.ui.sound;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactoryProvider extends Lambda implements Function0 {
  final Fragment fragment;

  public ActivityViewModelFactoryProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @NonNull
  @Override
  public final ViewModelProvider.Factory invoke() {
    final ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
    return factory;
  }
}

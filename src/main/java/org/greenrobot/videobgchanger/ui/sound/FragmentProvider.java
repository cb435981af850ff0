/*
 * Returns the same fragment on every call. Wrapped in OwnerProvider, it makes AddSoundFragment the
 * store owner of its own view model.
 */
package org.greenrobot.videobgchanger.ui.sound;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
  final Fragment fragment;

  public FragmentProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @NonNull
  @Override
  public final Fragment invoke() {
    return this.fragment;
  }
}

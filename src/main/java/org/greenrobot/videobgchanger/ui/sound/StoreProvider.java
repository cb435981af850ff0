/*
 * Gives the ViewModelStore of the owner held in $ownerLazy, resolving the lazy on first use. With
 * FragmentProvider as the source, this is the fragment's own store, so the view model is tied to
 * the fragment rather than the activity.
 */
package org.greenrobot.videobgchanger.ui.sound;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class StoreProvider extends Lambda implements Function0 {
  final Lazy $ownerLazy;

  public StoreProvider(Lazy $ownerLazy) {
    super(0);
    this.$ownerLazy = $ownerLazy;
  }

  @NonNull
  @Override
  public final ViewModelStore invoke() {
    final ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerLazy.getValue()).getViewModelStore();
    return viewModelStore;
  }
}

/*
 * Chooses the factory for the fragment-scoped view model. It uses the default factory of the owner
 * held in $ownerLazy when that owner implements HasDefaultViewModelProviderFactory and returns a
 * non-null factory. Otherwise it falls back to $receiver's own default factory.
 */
package org.greenrobot.videobgchanger.ui.sound;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class FactoryProvider extends Lambda implements Function0 {
  final Fragment $receiver;
  final Lazy $ownerLazy;

  public FactoryProvider(Fragment fragment, Lazy ownerLazy) {
    super(0);
    this.$receiver = fragment;
    this.$ownerLazy = ownerLazy;
  }

  @NonNull
  @Override
  public final ViewModelProvider.Factory invoke() {
    ViewModelProvider.Factory factory;
    ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.$ownerLazy.getValue());
    HasDefaultViewModelProviderFactory factoryOwner;
    if (owner instanceof HasDefaultViewModelProviderFactory) {
      factoryOwner = (HasDefaultViewModelProviderFactory)owner;
    } else {
      factoryOwner = null;
    }
    if (factoryOwner != null) {
      factory = factoryOwner.getDefaultViewModelProviderFactory();
      if (factory != null) {
        return factory;
      }
    }

    // Reached when the owner offers no default factory or returns null.
    factory = this.$receiver.getDefaultViewModelProviderFactory();
    Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
    return factory;
  }
}

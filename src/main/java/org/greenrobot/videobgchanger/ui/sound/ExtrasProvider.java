/*
 * Supplies CreationExtras for the fragment-scoped view model. An explicit producer wins if it
 * returns non-null. Otherwise the owner taken from ownerLazy gives its default extras when it
 * implements HasDefaultViewModelProviderFactory, and CreationExtras.Empty is used when it does
 * not. AddSoundFragment passes a null producer and uses itself as owner, so the fragment's default
 * extras apply.
 */
package org.greenrobot.videobgchanger.ui.sound;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class ExtrasProvider extends Lambda implements Function0 {
  final Function0 extrasProducer;
  final Lazy ownerLazy;

  public ExtrasProvider(Function0 extrasProducer, Lazy ownerLazy) {
    super(0);
    this.extrasProducer = extrasProducer;
    this.ownerLazy = ownerLazy;
  }

  @NonNull
  @Override
  public final CreationExtras invoke() {
    CreationExtras extras;
    Function0 producer = this.extrasProducer;
    if (producer != null) {
      extras = (CreationExtras)producer.invoke();
    } else {
      extras = null;
    }
    if (extras != null) {
      return extras;
    } else {
      // Reading the lazy here resolves the shared owner, which the store and factory providers
      // then reuse.
      final ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerLazy.getValue());
      HasDefaultViewModelProviderFactory factoryOwner;
      if (owner instanceof HasDefaultViewModelProviderFactory) {
        factoryOwner = (HasDefaultViewModelProviderFactory)owner;
      } else {
        factoryOwner = null;
      }
      if (factoryOwner != null) {
        extras = factoryOwner.getDefaultViewModelCreationExtras();
      } else {
        extras = CreationExtras.Empty.INSTANCE;
      }
      return extras;
    }
  }
}

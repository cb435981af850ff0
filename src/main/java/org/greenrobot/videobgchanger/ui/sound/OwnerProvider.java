/*
 * Casts whatever the producer returns to ViewModelStoreOwner, so a non-owner result throws
 * ClassCastException. AddSoundFragment wraps it in a lazy so the owner is produced once.
 */
package org.greenrobot.videobgchanger.ui.sound;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda implements Function0 {
  final Function0 ownerProducer;

  public OwnerProvider(Function0 ownerProducer) {
    super(0);
    this.ownerProducer = ownerProducer;
  }

  @NonNull
  @Override
  public final ViewModelStoreOwner invoke() {
    return (ViewModelStoreOwner)this.ownerProducer.invoke();
  }
}

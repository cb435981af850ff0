/*
 * Supplies CreationExtras for the activity-scoped view model: the producer's result if that is
 * non-null, else the hosting activity's default creation extras. AddSoundFragment passes a null
 * producer, so it uses the activity extras there. Calls made while the fragment is detached throw
 * from requireActivity.
 */
package org.greenrobot.videobgchanger.ui.sound;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelExtrasProvider extends Lambda implements Function0 {
  final Function0 $extrasProducer;
  final Fragment $receiver;

  public ViewModelExtrasProvider(Function0 $extrasProducer, Fragment $receiver) {
    super(0);
    this.$extrasProducer = $extrasProducer;
    this.$receiver = $receiver;
  }

  @NonNull
  @Override
  public final CreationExtras invoke() {
    Function0 producer = this.$extrasProducer;
    CreationExtras extras;
    if (producer != null) {
      extras = (CreationExtras)producer.invoke();
    } else {
      extras = null;
    }

    if (extras != null) {
      return extras;
    } else {
      extras = this.$receiver.requireActivity().getDefaultViewModelCreationExtras();
      // Throws if the activity returns null extras, instead of passing null on to the view model
      // factory.
      Intrinsics.checkNotNullExpressionValue(extras, "requireActivity().defaultViewModelCreationExtras");
      return extras;
    }
  }
}

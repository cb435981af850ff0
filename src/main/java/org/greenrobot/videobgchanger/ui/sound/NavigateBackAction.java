/*
 * Stores the selected audio in the activity-shared VideoBgViewModel, if one was chosen, then
 * navigates up. With no selection it goes back and leaves the shared audio unchanged.
 */
package org.greenrobot.videobgchanger.ui.sound;

import androidx.navigation.fragment.FragmentKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import org.greenrobot.videobgchanger.media.Audio;

import kotlin.Unit;

final class NavigateBackAction extends Lambda implements Function0 {
  final AddSoundFragment $receiver;

  NavigateBackAction(AddSoundFragment $receiver) {
    super(0);
    this.$receiver = $receiver;
  }

  public final void navigateBack() {
    Audio audio = AddSoundFragment.getSelectedAudioOf($receiver);
    if (audio != null) {
      AddSoundFragment.getSharedViewModelOf($receiver).setAudio(audio);
    }

    FragmentKt.findNavController($receiver).navigateUp();
  }

  @Override
  public Object invoke() {
    this.navigateBack();
    return Unit.INSTANCE;
  }
}

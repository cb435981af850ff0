/*
 * Handles play and pause toggles from the audio list for AddSoundFragment, keeping at most one
 * MediaPlayer, which it reads and replaces through the fragment's static accessors. Play on the
 * audio that is already selected resumes the existing player. Play on any other audio stops and
 * releases the old player, then creates, loops and starts a new one. Pause only pauses. In every
 * case, the requested state and the audio are recorded on the fragment afterwards.
 */
package org.greenrobot.videobgchanger.ui.sound;

import android.media.MediaPlayer;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.videobgchanger.media.Audio;

import kotlin.Unit;

final class AudioSelectionListener extends Lambda implements Function2 {
  final AddSoundFragment $receiver;

  AudioSelectionListener(AddSoundFragment $receiver) {
    super(2);
    this.$receiver = $receiver;
  }

  public final void onAudioPlayToggled(@NonNull Audio audio, boolean shouldPlay) {
    Intrinsics.checkNotNullParameter(audio, "audio");
    if (shouldPlay) {
      // areEqual handles null, so a first selection or a different audio always takes the create
      // branch.
      if (AddSoundFragment.getMediaPlayerOf($receiver) != null && Intrinsics.areEqual(audio,
              AddSoundFragment.getSelectedAudioOf($receiver))) {
        MediaPlayer mp = AddSoundFragment.getMediaPlayerOf($receiver);
        Intrinsics.checkNotNull(mp);
        mp.start();
      } else {
        if (AddSoundFragment.getMediaPlayerOf($receiver) != null) {
          MediaPlayer player = AddSoundFragment.getMediaPlayerOf($receiver);
          if (player != null) {
            player.stop();
          }
        }
        MediaPlayer player = AddSoundFragment.getMediaPlayerOf($receiver);
        if (player != null) {
          player.release();
        }
        // MediaPlayer.create returns null when the player cannot be created, which is why the
        // looping and start steps check for null.
        AddSoundFragment.setMediaPlayerOf($receiver, MediaPlayer.create($receiver.requireContext(), audio.getUriPath()));
        player = AddSoundFragment.getMediaPlayerOf($receiver);
        if (player != null) {
          player.setLooping(true);
        }
        player = AddSoundFragment.getMediaPlayerOf($receiver);
        if (player != null) {
          player.start();
        }
      }
    } else {
      MediaPlayer player = AddSoundFragment.getMediaPlayerOf($receiver);
      if (player != null) {
        player.pause();
      }
    }
    // This is recorded even when creation failed, so mediaPlaying can be true with no player;
    // onResume checks the player for that reason.
    AddSoundFragment.setMediaPlayingOf($receiver, shouldPlay);
    AddSoundFragment.setSelectedAudioOf($receiver, audio);
  }

  @Override
  public Object invoke(Object audio, Object shouldPlay) {
    // Unboxes the flag, so a null Boolean would throw NullPointerException.
    this.onAudioPlayToggled((Audio)audio, ((Boolean)shouldPlay).booleanValue());
    return Unit.INSTANCE;
  }
}

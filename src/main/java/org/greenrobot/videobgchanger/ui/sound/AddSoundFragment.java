/*
 * Lists audio tracks, previews the chosen one on a looping MediaPlayer, and when the add button is
 * used, passes the chosen track to a VideoBgViewModel shared with the activity. Two view models
 * resolve lazily: VideoBgViewModel from the activity's store and AudioViewModel from this
 * fragment's own store. The observed audio list rebuilds the adapter each time it arrives and
 * hands the adapter an AudioSelectionListener, which drives the player through the static
 * accessors. The selected audio and the playing flag are saved in the instance-state bundle, while
 * the player itself is released when the view is destroyed.
 */
package org.greenrobot.videobgchanger.ui.sound;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.FragmentKt;

import app.nav.VideoBgViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.ui.AudioAdapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.ui.databinding.AddSoundBinding;

import java.util.List;
import java.util.Objects;

import org.greenrobot.videobgchanger.VideoBgChangerActivity;
import org.greenrobot.videobgchanger.media.Audio;

import ri.AudioViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import app.media.PermissionHelper;

import kotlin.collections.CollectionsKt;

import ui.ClickBinder;

public final class AddSoundFragment extends Fragment {

  /**
   * Store, extras and factory all come from requireActivity, so this instance is shared with the
   * activity, and resolving it before the fragment is attached throws.
   */
  @NonNull private final Lazy sharedViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(AddSoundFragment.this, Reflection.getOrCreateKotlinClass(VideoBgViewModel.class), new ActivityViewModelStoreProvider(AddSoundFragment.this), new ViewModelExtrasProvider(null, AddSoundFragment.this), new ActivityViewModelFactoryProvider(AddSoundFragment.this));
  private AddSoundBinding binding;
  @NonNull
  private final Lazy audioViewModel$delegate;
  /**
   * The audio most recently passed to the selection listener. It is restored from the bundle, used
   * to mark its row in the list, and handed to the shared view model on add.
   */
  private Audio selectedAudio;
  /**
   * Records whether play or pause was last requested. onPause leaves it unchanged so that onResume
   * can restart playback.
   */
  private boolean mediaPlaying;
  @Nullable
  private MediaPlayer mediaPlayer;

  public AddSoundFragment() {

    FragmentProvider fragmentProvider = new FragmentProvider(AddSoundFragment.this);
    // Yields this fragment as the owner. The same lazy is shared by the store, extras and factory
    // providers, so all three resolve one owner. NONE mode makes the lazy unsynchronized.
    Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(fragmentProvider));
    audioViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(AddSoundFragment.this, Reflection.getOrCreateKotlinClass(AudioViewModel.class), new StoreProvider(ownerLazy), new ExtrasProvider(null, ownerLazy), new FactoryProvider(AddSoundFragment.this, ownerLazy));
  }

  // Accessors for the listener classes of this package.
  public static final VideoBgViewModel getSharedViewModelOf(AddSoundFragment fragment) {
    return fragment.getSharedViewModel();
  }

  public static final AddSoundBinding getBindingOf(AddSoundFragment fragment) {
    return fragment.getBinding();
  }

  public static final MediaPlayer getMediaPlayerOf(AddSoundFragment fragment) {
    return fragment.mediaPlayer;
  }

  public static final Audio getSelectedAudioOf(AddSoundFragment fragment) {
    return fragment.selectedAudio;
  }

  public static final AudioViewModel getAudioViewModelOf(AddSoundFragment fragment) {
    return fragment.getAudioViewModel();
  }

  public static final void setMediaPlayerOf(AddSoundFragment fragment, MediaPlayer mediaPlayer) {
    fragment.mediaPlayer = mediaPlayer;
  }

  public static final void setMediaPlayingOf(AddSoundFragment fragment, boolean mediaPlaying) {
    fragment.mediaPlaying = mediaPlaying;
  }

  public static final void setSelectedAudioOf(AddSoundFragment fragment, Audio selectedAudio) {
    fragment.selectedAudio = selectedAudio;
  }

  private final VideoBgViewModel getSharedViewModel() {
    return (VideoBgViewModel) sharedViewModel$delegate.getValue();
  }

  private AddSoundBinding getBinding() {
    // Throws NullPointerException if used before onCreateView or after onDestroyView.
    return Objects.requireNonNull(binding);
  }

  private AudioViewModel getAudioViewModel() {
    return (AudioViewModel) audioViewModel$delegate.getValue();
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
                           @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding = AddSoundBinding.inflate(inflater, container, false);
    binding.btnBack.setOnClickListener(v -> onBackClicked(AddSoundFragment.this, v));

    // On first creation there is no bundle, so the selection starts as null and playing starts as
    // false.
    selectedAudio = savedInstanceState != null
        ? savedInstanceState.getParcelable("selected_audio")
        : null;
    mediaPlaying = savedInstanceState != null && savedInstanceState.getBoolean("media_playing", false);

    final class AudiosHandler extends Lambda implements Function1 {
      /**
       * A null list is ignored. indexOf gives -1 when selectedAudio is null or absent from the
       * list, and that -1 is what the adapter receives. For example, with list [a, b, c] and b
       * selected, the index is 1.
       */
      public final void onAudios(List<Audio> audios) {
        if (audios != null) {
          int currentPlayingIndex = CollectionsKt.indexOf(audios, selectedAudio);
          AudioAdapter audioAdapter = new AudioAdapter(
                  currentPlayingIndex, audios, new AudioSelectionListener(AddSoundFragment.this));
          getBinding().recyclerView.setAdapter(audioAdapter);
        }
      }

      AudiosHandler() {
        super(1);
      }

      @Override
      public Object invoke(Object p1) {
        onAudios((List) p1);
        return Unit.INSTANCE;
      }
    }
    AudiosHandler audiosHandler = new AudiosHandler();
    // Observing on the view lifecycle stops updates once the view is destroyed, so onAudios never
    // reaches a cleared binding. FunctionObserver adapts the handler to Observer.
    getAudioViewModel().getAudios().observe(getViewLifecycleOwner(), new FunctionObserver(audiosHandler));

    ClickBinder.bind(getBinding().btnAdd, v -> onAddClicked(AddSoundFragment.this, v));

    final class ClearAudioAction extends Lambda implements Function0 {
      public final void clearAudio() {
        // The list is loaded only through this callback. Its result then reaches onAudios through
        // the observer registered above.
        getAudioViewModel().loadAudios();
      }

      ClearAudioAction() {
        super(0);
      }

      @Override
      public Object invoke() {
        clearAudio();
        return Unit.INSTANCE;
      }
    }
    PermissionHelper.INSTANCE.requestReadPermission(new ClearAudioAction());
    ConstraintLayout root = getBinding().getRoot();
    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
    return root;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The player is released before the binding is cleared and then set to null, so onResume and
    // the listener never touch a released player.
    if (mediaPlayer != null) {
      mediaPlayer.release();
      mediaPlayer = null;
    }
    binding = null;
  }

  @Override
  public void onPause() {
    super.onPause();
    // Only pauses; mediaPlaying keeps the user's last request so that onResume can start the
    // player again.
    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
      mediaPlayer.pause();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Resumes only when play was last requested and a player exists. After recreation the player
    // is null, so a restored true flag alone does not restart audio.
    if (mediaPlaying && mediaPlayer != null) {
      mediaPlayer.start();
    }
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    // putParcelable needs Audio to be Parcelable. The values are written under the same keys that
    // onCreateView reads.
    outState.putParcelable("selected_audio", selectedAudio);
    outState.putBoolean("media_playing", mediaPlaying);
    super.onSaveInstanceState(outState);
  }

  private static void onBackClicked(@NonNull AddSoundFragment this$0,
                                    @NonNull View it) {
    FragmentKt.findNavController(this$0).navigateUp();
  }

  private static void onAddClicked(@NonNull AddSoundFragment this$0,
                                   @NonNull View it) {
    // Only a VideoBgChangerActivity host can run the action; under any other host, the tap does
    // nothing.
    VideoBgChangerActivity activity =
            this$0.getActivity() instanceof VideoBgChangerActivity
                    ? (VideoBgChangerActivity) this$0.getActivity() : null;
    if (activity != null) {
      // NavigateBackAction, which stores the selection and navigates up, is handed to
      // showInterstitialThen.
      activity.showInterstitialThen(new NavigateBackAction(this$0));
    }
  }
}

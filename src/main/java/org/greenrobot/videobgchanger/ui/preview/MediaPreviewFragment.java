/*
 * Shows one Media item from the "media" argument, either as a looping video in a VideoView or as
 * an image loaded with Glide, and lets the user confirm or close. On confirm, the host activity
 * first shows an interstitial. Then the media and the BG_SELECTED state are written into
 * VideoBgViewModel, and navigation pops back to the home destination. The view model is resolved
 * from the activity's ViewModelStore through the three provider functions, so other fragments of
 * that activity see these values.
 */
package org.greenrobot.videobgchanger.ui.preview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.FragmentKt;

import com.bumptech.glide.Glide;

import app.nav.VideoBgViewModel;
import app.nav.ViewIds;
import app.ui.databinding.MediaPreviewBinding;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.videobgchanger.VideoBgChangerActivity;
import org.greenrobot.videobgchanger.media.Media;

public final class MediaPreviewFragment extends Fragment {

    public static final Companion Companion = new Companion();

    /**
     * Non-null only between onCreateView and onDestroyView; read it through getBinding.
     */
    private MediaPreviewBinding binding;
    /**
     * Nothing is built until getViewModel first calls getValue, which here happens only inside the
     * Done callback.
     */
    private final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(VideoBgViewModel.class), new ViewModelStoreProvider(this),
            new CreationExtrasProvider(null, this), new ViewModelFactoryProvider(this));

    private VideoBgViewModel getViewModel() {
        return (VideoBgViewModel) viewModel.getValue();
    }

    /**
     * Throws NullPointerException when used outside the view's lifetime, for example after
     * onDestroyView.
     */
    private MediaPreviewBinding getBinding() {
        MediaPreviewBinding current = binding;
        Objects.requireNonNull(current);
        return current;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MediaPreviewBinding.inflate(inflater, container, false);
        Bundle arguments = getArguments();
        if (arguments != null) {
            Media media = arguments.getParcelable("media");
            // With no arguments or no media entry, the preview stays empty and Done gets no
            // listener; only the close button works.
            if (media != null) {
                // Media type 0 is shown in the video view, anything else as an image
                if (media.getMediaType() == 0) {
                    getBinding().videoView.setVisibility(View.VISIBLE);
                    getBinding().imageView.setVisibility(View.GONE);
                    getBinding().videoView.setVideoURI(media.getUriPath());
                    // Playback can only start once the video is prepared, so start and looping are
                    // set in this callback.
                    getBinding().videoView.setOnPreparedListener(player -> {
                        player.start();
                        player.setLooping(true);
                    });
                } else {
                    getBinding().videoView.setVisibility(View.GONE);
                    getBinding().imageView.setVisibility(View.VISIBLE);
                    Glide.with(this).load(media.getUriPath()).into(getBinding().imageView);
                }
                getBinding().btnDone.setOnClickListener(view -> {
                    FragmentActivity activity = getActivity();
                    VideoBgChangerActivity videoActivity;
                    if (activity instanceof VideoBgChangerActivity) {
                        videoActivity = (VideoBgChangerActivity) activity;
                    } else {
                        videoActivity = null;
                    }
                    // With any host other than VideoBgChangerActivity, the click does nothing.
                    if (videoActivity != null) {
                        videoActivity.showInterstitialThen(() -> {
                            getViewModel().setMedia(media);
                            getViewModel().setState(VideoBgViewModel.SelectionState.BG_SELECTED);
                            // Passing false keeps nav_home on the back stack and removes only the
                            // destinations above it.
                            FragmentKt.findNavController(this).popBackStack(ViewIds.nav_home, false);
                            return Unit.INSTANCE;
                        });
                    }
                });
            }
        }
        getBinding().ivClose.setOnClickListener(view -> FragmentKt.findNavController(this).navigateUp());
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed view hierarchy be collected while the fragment
        // itself lives on.
        binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The binding is still set here because onPause runs before onDestroyView.
        if (getBinding().videoView.isPlaying()) {
            getBinding().videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getBinding().videoView.resume();
    }

    public static final class Companion {
        private Companion() {}
    }
}

/*
 * Starts the background-change job and offers a button to leave the screen. On first creation, the
 * fragment passes enqueueWork to ProcessingHelper.runWhenReady. enqueueWork reads the chosen audio
 * and background media from the activity-scoped VideoBgViewModel and enqueues a
 * VideoBgChangerWorker under one unique work name. Go Home shows an interstitial through the host
 * activity, then either finishes the activity or pops back to the video source screen, depending
 * on the activity's flag.
 */
package org.greenrobot.videobgchanger.ui.process;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.FragmentKt;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkContinuation;
import androidx.work.WorkManager;

import app.nav.VideoBgViewModel;
import app.nav.ViewIds;
import app.ui.databinding.ProcessBinding;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.videobgchanger.VideoBgChangerActivity;
import org.greenrobot.videobgchanger.media.Audio;
import org.greenrobot.videobgchanger.media.Media;
import org.greenrobot.videobgchanger.work.VideoBgChangerWorker;

import processing.ProcessingHelper;

public final class ProcessFragment extends Fragment {
    private ProcessBinding binding;
    /**
     * Resolved from the activity's store on first getValue, so it holds whatever other fragments
     * of the same activity stored in it.
     */
    private final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(VideoBgViewModel.class), new ViewModelStoreProvider(this),
            new CreationExtrasProvider(null, this), new ViewModelFactoryProvider(this));

    private VideoBgViewModel getViewModel() {
        return (VideoBgViewModel) viewModel.getValue();
    }

    /**
     * Throws NullPointerException if used before onCreateView or after onDestroyView.
     */
    private ProcessBinding getBinding() {
        ProcessBinding current = binding;
        Objects.requireNonNull(current);
        return current;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ProcessBinding.inflate(inflater, container, false);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().btnGoHome.setOnClickListener(clicked -> {
            FragmentActivity activity = getActivity();
            VideoBgChangerActivity videoActivity;
            if (activity instanceof VideoBgChangerActivity) {
                videoActivity = (VideoBgChangerActivity) activity;
            } else {
                videoActivity = null;
            }
            // With any host other than VideoBgChangerActivity, the click has no effect.
            if (videoActivity != null) {
                // When true, the whole activity finishes after the ad. When false, the app stays
                // and pops back to videoSourceFragment, keeping that destination on the stack.
                if (videoActivity.getReturnToAppOnHomeClick()) {
                    videoActivity.showInterstitialThen(() -> {
                        videoActivity.finish();
                        return Unit.INSTANCE;
                    });
                } else {
                    videoActivity.showInterstitialThen(() -> {
                        FragmentKt.findNavController(this).popBackStack(ViewIds.videoSourceFragment, false);
                        return Unit.INSTANCE;
                    });
                }
            }
        });
        // Skipped when the fragment is recreated from saved state, so a rotation does not enqueue
        // the job a second time.
        if (savedInstanceState == null) {
            // Both flag arguments fall back to the helper's defaults (mask 6)
            ProcessingHelper.runWhenReady(requireContext(), false, false,
                    () -> { enqueueWork(); return Unit.INSTANCE; });
        }
    }

    /**
     * Uses the values of getAudio and getMedia as they are at call time; a missing audio or media
     * leaves its URI string null.
     */
    private void enqueueWork() {
        WorkManager workManager = WorkManager.getInstance(requireContext());
        Audio audio = (Audio) getViewModel().getAudio().getValue();
        Uri audioUri = audio != null ? audio.getUriPath() : null;
        String audioUriString = audioUri != null ? audioUri.toString() : null;
        Media media = (Media) getViewModel().getMedia().getValue();
        Uri mediaUri = media != null ? media.getUriPath() : null;
        String mediaUriString = mediaUri != null ? mediaUri.toString() : null;
        Media currentMedia = (Media) getViewModel().getMedia().getValue();
        // A missing media gives bg_media_type 0. For example, a media of type 1 with no audio
        // yields audio_uri null, bg_media_uri set and bg_media_type 1.
        Data data = new Data.Builder()
                .putString("audio_uri", audioUriString)
                .putString("bg_media_uri", mediaUriString)
                .putInt("bg_media_type", currentMedia != null ? currentMedia.getMediaType() : 0)
                .build();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(VideoBgChangerWorker.class)
                .setInputData(data)
                .build();
        // REPLACE cancels any unfinished job under "video_manipulation_work" and puts this request
        // in its place, so only one such job stays active.
        WorkContinuation continuation = workManager.beginUniqueWork("video_manipulation_work",
                ExistingWorkPolicy.REPLACE, request);
        continuation.enqueue();
    }
}

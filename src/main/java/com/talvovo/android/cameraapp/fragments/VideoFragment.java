/*
 * Records video with CameraX and hands the result to the preview screen. bindCameraUseCases builds
 * a Recorder-backed VideoCapture and binds it with the viewfinder preview, and the record button
 * then alternates between startRecording and stopping. Recorder events arrive on the main executor
 * in onRecordEvent, which updates the duration label and, on Finalize, resets the controls and
 * navigates with a Media built by mediaOf. The recording field is the shared state: while it is
 * non-null, rebinding is skipped and lens, mode and gallery are disabled. onDestroyView stops any
 * running recording and drops every view-bound reference.
 */
package com.talvovo.android.cameraapp.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.camera.video.FallbackStrategy;
import androidx.camera.video.FileOutputOptions;
import androidx.camera.video.MediaStoreOutputOptions;
import androidx.camera.video.PendingRecording;
import androidx.camera.video.Quality;
import androidx.camera.video.QualitySelector;
import androidx.camera.video.Recorder;
import androidx.camera.video.Recording;
import androidx.camera.video.VideoCapture;
import androidx.camera.video.VideoRecordEvent;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBinding;

import com.talvovo.android.cameraapp.R;
import com.talvovo.android.cameraapp.adapter.Media;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import ads2.AdUtils;
import app.databinding2.VideoBinding;
import camera.CameraMode;
import navigation.NavigationHelper;

/**
 * Video camera: preview, torch, grid, switch camera; a recording is saved into DCIM/<app folder>/
 * and opened in the video preview.
 */
public final class VideoFragment extends BaseFragment<VideoBinding> {
    private static final String TAG = "VideoFragment";

    /**
     * Inflated in onCreateView before the super call, so getViewBinding is non-null while super
     * runs; null again after onDestroyView.
     */
    private VideoBinding binding;
    private VideoCapture<Recorder> videoCapture;
    /**
     * Non-null while a recording runs; cleared on a stop click, on Finalize and in onDestroyView.
     */
    private Recording recording;

    /**
     * Survives rebinding: bindCameraUseCases applies it again to each newly bound camera.
     */
    private boolean torchOn = false;

    public VideoFragment() {
        super(R.layout.fragment_video);
    }

    @Override
    public ViewBinding getViewBinding() {
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = VideoBinding.inflate(inflater, container, false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.btnHome.setVisibility(getHomeIconVisibility());
        binding.btnHome.setOnClickListener(v -> CameraFragment.openHome(this, R.id.videoFragment));
        binding.btnGallery.setOnClickListener(v -> CameraFragment.openGallery(this, R.id.videoFragment));
        // toggleGrid returns the new visibility, which is stored back so the next click flips it
        // again.
        binding.btnGrid.setOnClickListener(v -> gridVisible = CameraFragment.toggleGrid(binding.groupGridLines, binding.btnGrid, gridVisible));
        binding.btnFlash.setOnClickListener(v -> toggleTorch());
        binding.btnSwitchCamera.setOnClickListener(v -> switchCamera());
        binding.btnRecordVideo.setOnClickListener(v -> onRecordClick());
        CameraFragment.bindModeSelector(this, binding.cameraModeSelector, CameraMode.VIDEO);
    }

    @Override
    public void onPermissionsGranted() {
        openCamera();
    }

    @Override
    protected void bindCameraUseCases() {
        // Returns while recording, so the VideoCapture in use is not replaced by a fresh one.
        if (cameraProvider == null || binding == null || recording != null) {
            return;
        }
        // Asks for the highest quality; if that cannot be met, the fallback takes the nearest
        // quality above SD, else one below it.
        Recorder recorder = new Recorder.Builder()
                .setQualitySelector(QualitySelector.from(Quality.HIGHEST,
                        FallbackStrategy.higherQualityOrLowerThan(Quality.SD)))
                .build();
        videoCapture = VideoCapture.withOutput(recorder);
        camera = bindPreviewAnd(binding.viewFinder, videoCapture);
        if (camera != null) {
            // A new binding yields a new camera, so the saved torch state has to be applied again.
            camera.getCameraControl().enableTorch(torchOn);
        }
    }

    private void toggleTorch() {
        torchOn = !torchOn;
        binding.btnFlash.setImageResource(torchOn ? R.drawable.camera_ic_flash_on : R.drawable.camera_ic_flash_off);
        // Before binding, camera is null; the flag still flips so the next bind applies it.
        if (camera != null) {
            camera.getCameraControl().enableTorch(torchOn);
        }
    }

    private void switchCamera() {
        // Ignored while recording; showRecording also disables the button then.
        if (recording == null) {
            switchLens();
        }
    }

    private void onRecordClick() {
        if (recording != null) {
            // stop is asynchronous: the Finalize event arrives later in onRecordEvent, which
            // restores the controls and opens the preview.
            recording.stop();
            recording = null;
            return;
        }
        startRecording();
    }

    @SuppressLint("MissingPermission")
    private void startRecording() {
        VideoCapture<Recorder> capture = videoCapture;
        if (capture == null) {
            return;
        }
        Context context = requireContext();
        // Millisecond precision in the name keeps two recordings started within the same second
        // from colliding.
        String name = "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US)
                .format(System.currentTimeMillis()) + ".mp4";
        PendingRecording pending;
        File file = null;
        // From API 29 the video goes into MediaStore under RELATIVE_PATH; older versions write a
        // plain file in that same directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The relative path is the one getMedia lists, so the video shows in the gallery.
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, getDirectoryPath());
            pending = capture.getOutput().prepareRecording(context,
                    new MediaStoreOutputOptions.Builder(context.getContentResolver(),
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI).setContentValues(values).build());
        } else {
            File dir = new File(getDirectoryPath());
            dir.mkdirs();
            file = new File(dir, name);
            pending = capture.getOutput().prepareRecording(context, new FileOutputOptions.Builder(file).build());
        }
        // Audio is added only when the permission is held, otherwise the video is recorded without
        // sound.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            pending.withAudioEnabled();
        }
        // Effectively final copy for the listener; it stays null from API 29, which tells mediaOf
        // to read the MediaStore row instead.
        File outputFile = file;
        recording = pending.start(ContextCompat.getMainExecutor(context), event -> onRecordEvent(event, outputFile));
        showRecording(true);
    }

    private void onRecordEvent(VideoRecordEvent event, File outputFile) {
        // Events can still arrive after the view is gone, when binding may already be null.
        if (AdUtils.isFragmentGone(this)) {
            return;
        }
        if (event instanceof VideoRecordEvent.Status) {
            // Example: 125 s of recorded time gives "02:05"; minutes do not wrap at an hour, so
            // 3725 s gives "62:05".
            long seconds = TimeUnit.NANOSECONDS.toSeconds(event.getRecordingStats().getRecordedDurationNanos());
            binding.tvRecordDuration.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
        } else if (event instanceof VideoRecordEvent.Finalize) {
            VideoRecordEvent.Finalize finalize = (VideoRecordEvent.Finalize) event;
            // Cleared on success and on error alike, so the next click starts a new recording.
            recording = null;
            showRecording(false);
            if (finalize.hasError()) {
                Log.e(TAG, "Video capture failed: " + finalize.getError(), finalize.getCause());
                Toast.makeText(requireContext(), R.string.camera_capture_failed, Toast.LENGTH_SHORT).show();
                return;
            }
            // On API 29+ the output uri is the MediaStore row; below that, outputFile is non-null
            // and is used instead.
            Media media = mediaOf(finalize.getOutputResults().getOutputUri(), outputFile);
            VideoFragmentDirections.ActionVideoToPreview directions = VideoFragmentDirections.actionVideoToPreview(media);
            NavigationHelper.navigate(NavHostFragment.findNavController(this), R.id.videoFragment,
                    directions.getActionId(), directions.getArguments());
        }
    }

    /**
     * The saved video as getMedia lists it (same uri and date), so the preview pager finds it:
     * the MediaStore row and its date_added from API 29, else the file's FileProvider uri and
     * last-modified time.
     */
    private Media mediaOf(Uri outputUri, File outputFile) {
        Context context = requireContext();
        if (outputFile != null) {
            // The authority is the package name plus ".provider", the same form UriFactory uses.
            Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", outputFile);
            return new Media(uri, true, outputFile.lastModified());
        }
        // Stays 0 when the query returns null or finds no row.
        long dateAdded = 0;
        // try-with-resources accepts a null cursor and closes a real one after the read.
        try (Cursor cursor = context.getContentResolver().query(outputUri,
                new String[]{MediaStore.MediaColumns.DATE_ADDED}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                dateAdded = cursor.getLong(0);
            }
        }
        return new Media(outputUri, true, dateAdded);
    }

    private void showRecording(boolean recordingNow) {
        binding.btnRecordVideo.setImageResource(recordingNow ? R.drawable.camera_ic_record_stop : R.drawable.camera_ic_record);
        // Reset on both start and end, so each new recording begins at 00:00.
        binding.tvRecordDuration.setText("00:00");
        binding.tvRecordDuration.setVisibility(recordingNow ? View.VISIBLE : View.GONE);
        // Lens, mode and gallery stay disabled for the whole recording.
        binding.btnSwitchCamera.setEnabled(!recordingNow);
        binding.cameraModeSelector.setEnabled(!recordingNow);
        binding.btnGallery.setEnabled(!recordingNow);
    }

    @Override
    public void onBackPressedAction() {
        CameraFragment.goBack(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A running recording is stopped so it does not outlive its view.
        if (recording != null) {
            recording.stop();
            recording = null;
        }
        camera = null;
        videoCapture = null;
        binding = null;
    }
}

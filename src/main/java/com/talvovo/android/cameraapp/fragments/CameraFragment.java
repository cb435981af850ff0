/*
 * Runs the photo screen on top of BaseFragment, using its camera, cameraProvider, lensFacing,
 * gridVisible and bindPreviewAnd. bindCameraUseCases builds the ImageCapture with the current
 * flash mode and hooks the slider to the camera control. The shutter captures at once or after a
 * CountDownTimer, then saves through MediaStore or to a plain file depending on the Android
 * version. It then opens the photo preview with the saved Uri. The static helpers at the end serve
 * the video screen too.
 */
package com.talvovo.android.cameraapp.fragments;

import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.Slider;
import com.talvovo.android.cameraapp.R;
import com.talvovo.android.cameraapp.view.SliderLayoutManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

import ads2.AdUtils;
import app.databinding2.FragmentCameraBinding;
import app.navigation2.CameraSliderListener;
import app.ui.adapters.CameraModeAdapter;
import camera.CameraMode;
import kotlin.Unit;
import navigation.NavigationHelper;
import org.greenrobot.haircolorchanger2.HairColorChangerModule;

/**
 * Photo camera: preview, flash, timer, grid, zoom slider, switch camera. A photo is saved into
 * DCIM/<app folder>/ and opened in the photo preview.
 */
public final class CameraFragment extends BaseFragment<FragmentCameraBinding> {
    private static final String TAG = "CameraFragment";

    /**
     * Created in onCreateView and set to null in onDestroyView; callbacks that can outlive the
     * view check it, or the fragment's state, before use.
     */
    private FragmentCameraBinding binding;
    /**
     * Rebuilt on every bind, and null while nothing is bound or after the view is gone;
     * takePicture does nothing while it is null.
     */
    private ImageCapture imageCapture;
    /**
     * Non-null exactly while a countdown runs, which is what blocks a second shutter press.
     */
    private CountDownTimer countDownTimer;

    /**
     * Kept apart from imageCapture so the chosen mode survives rebinding: each new ImageCapture is
     * built with it.
     */
    private int flashMode = ImageCapture.FLASH_MODE_OFF;
    /** Seconds counted down before a photo is taken; 0 takes it at once. */
    private int timerSeconds = 0;

    public CameraFragment() {
        super(R.layout.fragment_camera);
    }

    @Override
    public ViewBinding getViewBinding() {
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCameraBinding.inflate(inflater, container, false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.homeButton.setVisibility(getHomeIconVisibility());
        binding.homeButton.setOnClickListener(v -> openHome(this, R.id.cameraFragment));
        binding.galleryButton.setOnClickListener(v -> openGallery(this, R.id.cameraFragment));
        // toggleGrid returns the new state, which goes back into gridVisible so the next tap flips
        // it again.
        binding.gridButton.setOnClickListener(v -> gridVisible = toggleGrid(binding.gridLinesGroup, binding.gridButton, gridVisible));
        binding.switchCameraButton.setOnClickListener(v -> switchLens());
        binding.takePictureButton.setOnClickListener(v -> onTakePictureClick());

        binding.flashButton.setOnClickListener(v -> toggleOptions(binding.flashOptions));
        binding.flashOffButton.setOnClickListener(v -> setFlashMode(ImageCapture.FLASH_MODE_OFF, R.drawable.camera_ic_flash_off));
        binding.flashOnButton.setOnClickListener(v -> setFlashMode(ImageCapture.FLASH_MODE_ON, R.drawable.camera_ic_flash_on));
        binding.flashAutoButton.setOnClickListener(v -> setFlashMode(ImageCapture.FLASH_MODE_AUTO, R.drawable.camera_ic_flash_auto));

        binding.timerButton.setOnClickListener(v -> toggleOptions(binding.timerOptions));
        binding.timerOffButton.setOnClickListener(v -> setTimer(0, R.drawable.camera_ic_timer_off));
        binding.timer2Button.setOnClickListener(v -> setTimer(2, R.drawable.camera_ic_timer_2));
        binding.timer5Button.setOnClickListener(v -> setTimer(5, R.drawable.camera_ic_timer_5));
        binding.timer10Button.setOnClickListener(v -> setTimer(10, R.drawable.camera_ic_timer_10));

        binding.hairColorButton.setOnClickListener(v -> HairColorChangerModule.startActivity(requireContext(), null));

        // Only shows or hides the panel; exposureSlider inside it is wired to the camera control
        // in bindCameraUseCases.
        binding.exposureButton.setOnClickListener(v -> binding.exposureLayout.setVisibility(
                binding.exposureLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));

        bindModeSelector(this, binding.cameraModeSelector, CameraMode.PHOTO);
    }

    @Override
    public void onPermissionsGranted() {
        openCamera();
    }

    @Override
    protected void bindCameraUseCases() {
        // Either missing piece means there is nothing to bind to or no PreviewView; returning
        // leaves imageCapture as it was.
        if (cameraProvider == null || binding == null) {
            return;
        }
        imageCapture = new ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .setFlashMode(flashMode)
                .build();
        // A null camera means binding failed, and the slider is not rewired.
        camera = bindPreviewAnd(binding.previewView, imageCapture);
        if (camera == null) {
            return;
        }
        Slider slider = binding.exposureSlider;
        // Cleared first because every rebind would otherwise add one more listener, each holding
        // an earlier camera's control.
        slider.clearOnChangeListeners();
        slider.addOnChangeListener(new CameraSliderListener(camera.getCameraControl())::onValueChange);
        // Applies the slider's current position at once, so the zoom set before a rebind carries
        // over to the new camera.
        onZoomSliderChanged(camera.getCameraControl(), slider, slider.getValue(), false);
    }

    /** The slider's 0..1 value is the camera's linear zoom. */
    public static void onZoomSliderChanged(CameraControl cameraControl, Slider slider, float value, boolean fromUser) {
        // setLinearZoom maps 0 to the widest view and 1 to the camera's maximum zoom; 0.5 lies
        // halfway on that linear scale.
        cameraControl.setLinearZoom(value);
    }

    private void toggleOptions(View options) {
        // show is read before both panels are hidden; read afterwards, it would always find the
        // panel hidden and reopen it. Opening one panel thus closes the other, and tapping the
        // open one closes it.
        boolean show = options.getVisibility() != View.VISIBLE;
        binding.flashOptions.setVisibility(View.GONE);
        binding.timerOptions.setVisibility(View.GONE);
        options.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void setFlashMode(int mode, int icon) {
        flashMode = mode;
        // Before the first bind there is no ImageCapture; the mode waits in flashMode until
        // bindCameraUseCases builds one.
        if (imageCapture != null) {
            imageCapture.setFlashMode(mode);
        }
        binding.flashButton.setImageResource(icon);
        binding.flashOptions.setVisibility(View.GONE);
    }

    private void setTimer(int seconds, int icon) {
        timerSeconds = seconds;
        binding.timerButton.setImageResource(icon);
        binding.timerOptions.setVisibility(View.GONE);
    }

    private void onTakePictureClick() {
        // A countdown is running: presses are ignored until it ends or the view is destroyed.
        if (countDownTimer != null) {
            return;
        }
        if (timerSeconds == 0) {
            takePicture();
            return;
        }
        binding.countDownText.setVisibility(View.VISIBLE);
        binding.countDownText.setText(String.valueOf(timerSeconds));
        // For 5 seconds there are 5000 ms in total with a tick every 1000 ms, so the text shows 5,
        // 4, 3, 2, 1 before onFinish takes the photo.
        countDownTimer = new CountDownTimer(timerSeconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (binding != null) {
                    // Ticks run a little late: +100 shows 10 for 9,950 ms left.
                    binding.countDownText.setText(String.valueOf((millisUntilFinished + 100) / 1000));
                }
            }

            @Override
            public void onFinish() {
                // Cleared before anything else so the shutter works again even when the view is
                // gone and no photo is taken.
                countDownTimer = null;
                if (binding != null) {
                    binding.countDownText.setVisibility(View.GONE);
                    takePicture();
                }
            }
        }.start();
    }

    private void takePicture() {
        ImageCapture capture = imageCapture;
        if (capture == null) {
            return;
        }
        // Milliseconds keep two shots in one second from sharing a name; Locale.US keeps the
        // digits ASCII in any device language.
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US)
                .format(System.currentTimeMillis()) + ".jpg";
        ImageCapture.Metadata metadata = new ImageCapture.Metadata();
        // The saved image is mirrored only when the front lens is active.
        metadata.setReversedHorizontal(lensFacing == CameraSelector.LENS_FACING_FRONT);
        ImageCapture.OutputFileOptions options;
        File file = null;
        // From API 29 the image is created through MediaStore with a relative path and no file
        // access. Older versions write a plain file into that directory, making the directory
        // first if needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The relative path is the one getMedia lists, so the photo shows in the gallery.
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, getDirectoryPath());
            options = new ImageCapture.OutputFileOptions.Builder(requireContext().getContentResolver(),
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values).setMetadata(metadata).build();
        } else {
            File dir = new File(getDirectoryPath());
            dir.mkdirs();
            file = new File(dir, name);
            options = new ImageCapture.OutputFileOptions.Builder(file).setMetadata(metadata).build();
        }
        File outputFile = file;
        // Disabled until the capture ends so one press gives one photo; both callbacks enable it
        // again.
        binding.takePictureButton.setEnabled(false);
        capture.takePicture(options, ContextCompat.getMainExecutor(requireContext()), new ImageCapture.OnImageSavedCallback() {
            @Override
            public void onImageSaved(@NonNull ImageCapture.OutputFileResults results) {
                // The save can finish after the user left the screen; then no view is touched.
                if (AdUtils.isFragmentGone(CameraFragment.this)) {
                    return;
                }
                binding.takePictureButton.setEnabled(true);
                Uri uri = results.getSavedUri();
                // MediaStore output reports its Uri; a file output may not, so the saved file
                // becomes a file Uri.
                if (uri == null && outputFile != null) {
                    uri = Uri.fromFile(outputFile);
                }
                if (uri == null) {
                    return;
                }
                CameraFragmentDirections.ActionCameraFragmentToPhotoPreviewFragment directions =
                        CameraFragmentDirections.actionCameraFragmentToPhotoPreviewFragment(uri);
                NavigationHelper.navigate(NavHostFragment.findNavController(CameraFragment.this),
                        R.id.cameraFragment, directions.getActionId(), directions.getArguments());
            }

            @Override
            public void onError(@NonNull ImageCaptureException exception) {
                Log.e(TAG, "Photo capture failed", exception);
                if (AdUtils.isFragmentGone(CameraFragment.this)) {
                    return;
                }
                binding.takePictureButton.setEnabled(true);
                Toast.makeText(requireContext(), R.string.camera_capture_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressedAction() {
        goBack(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (countDownTimer != null) {
            // Cancelled so onFinish cannot try to capture after the view is destroyed.
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // All three belong to this view; clearing them makes late callbacks and takePicture find
        // nothing to act on.
        camera = null;
        imageCapture = null;
        binding = null;
    }

    // ---- shared by the photo and video screens ----

    /** Lists the modes with the current one selected; a tap or a snap onto another mode opens it. */
    static void bindModeSelector(Fragment fragment, RecyclerView selector, CameraMode current) {
        SliderLayoutManager layoutManager = new SliderLayoutManager(fragment.requireContext(), RecyclerView.HORIZONTAL);
        selector.setLayoutManager(layoutManager);
        selector.setAdapter(new CameraModeAdapter(current, position -> {
            // Adapter positions equal CameraMode ordinals, so the position indexes values()
            // directly.
            openMode(fragment, current, CameraMode.values()[(Integer) position]);
            return Unit.INSTANCE;
        }));
        layoutManager.setOnSnapListener(position -> {
            // A negative position, such as RecyclerView.NO_POSITION (-1), names no mode and is
            // skipped.
            if (position >= 0) {
                openMode(fragment, current, CameraMode.values()[position]);
            }
        });
        // Half the width on each side lets the first and last labels reach the middle; the
        // current mode is then scrolled there.
        selector.post(() -> {
            int half = selector.getWidth() / 2;
            selector.setPadding(half, 0, half, 0);
            // The outer post runs after layout so getWidth is real; this inner post waits for the
            // padded layout so item positions include the padding.
            selector.post(() -> {
                View item = layoutManager.findViewByPosition(current.ordinal());
                if (item != null) {
                    // For a 1080 px selector, half is 540. If the current label spans 600 to 800,
                    // its centre is 700, so the list scrolls 160 px and that label sits in the
                    // middle.
                    selector.scrollBy((item.getLeft() + item.getRight()) / 2 - half, 0);
                }
            });
        });
    }

    private static void openMode(Fragment fragment, CameraMode current, CameraMode target) {
        // Choosing the mode already shown, or a tap after the fragment is gone, does nothing.
        if (target == current || AdUtils.isFragmentGone(fragment)) {
            return;
        }
        NavController navController = NavHostFragment.findNavController(fragment);
        int here = destinationOf(current);
        NavDestination destination = navController.getCurrentDestination();
        // Navigates only from this mode's own destination, so a second tap or snap during the
        // transition cannot navigate again from another screen.
        if (destination == null || destination.getId() != here) {
            return;
        }
        // The other mode replaces this one, so back leaves the camera instead of switching modes.
        navController.navigate(destinationOf(target), null, new NavOptions.Builder().setPopUpTo(here, true).build());
    }

    private static int destinationOf(CameraMode mode) {
        return mode == CameraMode.VIDEO ? R.id.videoFragment : R.id.cameraFragment;
    }

    /** Whether the device has a camera facing that way; before the provider is ready, assume so. */
    static boolean hasLens(ProcessCameraProvider provider, int lensFacing) {
        if (provider == null) {
            return true;
        }
        try {
            return provider.hasCamera(new CameraSelector.Builder().requireLensFacing(lensFacing).build());
        } catch (Exception e) {
            return false;
        }
    }

    static boolean toggleGrid(Group grid, ImageButton button, boolean visible) {
        boolean show = !visible;
        grid.setVisibility(show ? View.VISIBLE : View.GONE);
        button.setImageResource(show ? R.drawable.camera_ic_grid_on : R.drawable.camera_ic_grid_off);
        return show;
    }

    static void openHome(Fragment fragment, int currentId) {
        NavController navController = NavHostFragment.findNavController(fragment);
        // Opened from home: go back to it. Opened as the first screen: home replaces the camera.
        if (!navController.popBackStack(R.id.homeFragment, false)) {
            // setPopUpTo with inclusive true removes the current screen too, so back from home
            // does not return here.
            navController.navigate(R.id.homeFragment, null, new NavOptions.Builder().setPopUpTo(currentId, true).build());
        }
    }

    static void openGallery(Fragment fragment, int currentId) {
        NavController navController = NavHostFragment.findNavController(fragment);
        NavDestination destination = navController.getCurrentDestination();
        // Only navigates from the given screen, so a fast double tap cannot push the gallery
        // twice.
        if (destination != null && destination.getId() == currentId) {
            navController.navigate(R.id.galleryFragment);
        }
    }

    static void goBack(Fragment fragment) {
        NavController navController = NavHostFragment.findNavController(fragment);
        // No previous entry means this is the bottom of the back stack; finishing the activity is
        // then the only way back.
        if (navController.getPreviousBackStackEntry() == null) {
            fragment.requireActivity().finish();
        } else {
            navController.popBackStack();
        }
    }
}

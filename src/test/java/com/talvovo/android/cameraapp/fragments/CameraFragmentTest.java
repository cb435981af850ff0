/*
 * Tests the camera screens hosted in MainActivity's nav graph. Each test sets permissions and
 * remote config first, then launch() builds MainActivity and stores it and its NavController in
 * fields that shown() and the assertions read. The flags decide whether home or the camera is the
 * start screen, so they must be set before launch(). shown(type) takes the nav host's primary
 * navigation fragment, checks its type and that its view exists, and the tests then reach the
 * controls through the fragment's view binding. idle() runs only tasks already due, so time-based
 * behaviour is advanced explicitly with idleFor.
 */
package com.talvovo.android.cameraapp.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talvovo.android.cameraapp.MainActivity;
import com.talvovo.android.cameraapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import app.databinding2.FragmentCameraBinding;
import app.databinding2.VideoBinding;
import notification.TestRemoteConfig;

/**
 * The camera screens in the main nav graph, hosted in MainActivity: opened from home and as the
 * first screen, their controls, the mode selector, and a refused permission.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraFragmentTest {
    /**
     * Set by launch(); every helper below reads it, so launch() must come first.
     */
    private MainActivity activity;
    private NavController navController;

    private void grantCameraPermissions() {
        // Granted before launch() so the camera screen finds both permissions held; the
        // refused-permission test leaves this out so that the screen asks for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    private void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The nav host's controller is read last, after setup and an idle have attached the host.
        navController = ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentNavHost)).getNavController();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment shown() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentNavHost);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private <T extends Fragment> T shown(Class<T> type) {
        Fragment fragment = shown();
        // The message names the fragment found, so a failure shows which screen was shown instead.
        assertTrue("shown: " + fragment, type.isInstance(fragment));
        assertNotNull(fragment.getView());
        return type.cast(fragment);
    }

    private static boolean shows(ImageButton button, int drawable) {
        // Drawables loaded from the same resource share one ConstantState even as separate
        // objects, so comparing those tells whether the button shows that resource.
        return button.getDrawable().getConstantState()
                == button.getContext().getDrawable(drawable).getConstantState();
    }

    @Test
    public void opensFromHomeAndTheModeSelectorMovesToVideoAndBack() {
        grantCameraPermissions();
        // With open_main_with_camera off, MainActivity starts on home and the camera has to be
        // reached through the nav action.
        TestRemoteConfig.ready(Map.of("open_main_with_camera", false, "show_home_icon_on_camera", true));
        launch();
        assertEquals(R.id.homeFragment, navController.getCurrentDestination().getId());

        navController.navigate(R.id.action_homeFragment_to_cameraFragment);
        idle();
        CameraFragment camera = shown(CameraFragment.class);
        FragmentCameraBinding binding = (FragmentCameraBinding) camera.getViewBinding();
        assertEquals(View.VISIBLE, binding.homeButton.getVisibility());

        RecyclerView selector = binding.cameraModeSelector;
        // Two modes, Photo at position 0 and video at 1; the camera screen opens with Photo in the
        // selected colour.
        assertEquals(2, selector.getAdapter().getItemCount());
        TextView photo = selector.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.modeText);
        assertEquals("Photo", photo.getText().toString());
        assertEquals(activity.getColor(R.color.selected_camera_mode), photo.getCurrentTextColor());

        // Tapping position 1 switches to VideoFragment, and tapping position 0 in the video
        // screen's own selector brings CameraFragment back.
        selector.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        VideoFragment video = shown(VideoFragment.class);
        assertEquals(R.id.videoFragment, navController.getCurrentDestination().getId());
        RecyclerView videoSelector = ((VideoBinding) video.getViewBinding()).cameraModeSelector;
        videoSelector.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        shown(CameraFragment.class);

        // The modes replace each other, so back leaves the camera for home.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertEquals(R.id.homeFragment, navController.getCurrentDestination().getId());
    }

    @Test
    public void opensFirstWithOpenMainWithCameraAndHomeReplacesIt() {
        grantCameraPermissions();
        // The flag makes the camera the start destination; its home button then shows home with no
        // previous back-stack entry, so back from home cannot return to the camera.
        TestRemoteConfig.ready(Map.of("open_main_with_camera", true, "show_home_icon_on_camera", true));
        launch();
        CameraFragment camera = shown(CameraFragment.class);

        ((FragmentCameraBinding) camera.getViewBinding()).homeButton.performClick();
        idle();
        assertEquals(R.id.homeFragment, navController.getCurrentDestination().getId());
        assertNull(navController.getPreviousBackStackEntry());
    }

    @Test
    public void photoControlsChangeState() {
        grantCameraPermissions();
        TestRemoteConfig.ready(Map.of("open_main_with_camera", true));
        launch();
        FragmentCameraBinding b = (FragmentCameraBinding) shown(CameraFragment.class).getViewBinding();

        // Each option button opens its panel, and picking an option closes the panel and sets the
        // button's icon to the choice.
        b.flashButton.performClick();
        assertEquals(View.VISIBLE, b.flashOptions.getVisibility());
        b.flashOnButton.performClick();
        assertEquals(View.GONE, b.flashOptions.getVisibility());
        assertTrue(shows(b.flashButton, R.drawable.camera_ic_flash_on));

        b.timerButton.performClick();
        assertEquals(View.VISIBLE, b.timerOptions.getVisibility());
        b.timer2Button.performClick();
        assertEquals(View.GONE, b.timerOptions.getVisibility());
        assertTrue(shows(b.timerButton, R.drawable.camera_ic_timer_2));

        // The grid button toggles the grid lines: the first click shows them and the second hides
        // them, checked once on a horizontal and once on a vertical line.
        b.gridButton.performClick();
        assertEquals(View.VISIBLE, b.horizontalGridLine1.getVisibility());
        b.gridButton.performClick();
        assertEquals(View.GONE, b.verticalGridLine2.getVisibility());

        b.exposureButton.performClick();
        assertEquals(View.VISIBLE, b.exposureLayout.getVisibility());

        // The 2 s timer counts down on screen before the shot.
        b.takePictureButton.performClick();
        assertEquals(View.VISIBLE, b.countDownText.getVisibility());
        assertEquals("2", b.countDownText.getText().toString());
        // After 1000 ms the text reads "1"; 1100 ms more, 2100 ms in all, passes the end of the
        // count and the text is hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("1", b.countDownText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(View.GONE, b.countDownText.getVisibility());
    }

    @Test
    public void videoControlsChangeState() {
        grantCameraPermissions();
        TestRemoteConfig.ready(Map.of("open_main_with_camera", true));
        launch();
        // Navigates straight to the video destination by its id, without going through the mode
        // selector.
        navController.navigate(R.id.videoFragment);
        idle();
        VideoBinding b = (VideoBinding) shown(VideoFragment.class).getViewBinding();

        b.btnFlash.performClick();
        assertTrue(shows(b.btnFlash, R.drawable.camera_ic_flash_on));
        b.btnGrid.performClick();
        assertEquals(View.VISIBLE, b.groupGridLines.getVisibility());
        assertEquals(View.VISIBLE, b.gridVertical1.getVisibility());
    }

    @Test
    public void refusedPermissionShowsTheNoPermissionMessage() {
        // No permissions are granted here, so opening the camera must have made the activity
        // request them.
        TestRemoteConfig.ready(Map.of("open_main_with_camera", true));
        launch();
        shown(CameraFragment.class);

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);
        // Every requested permission is answered as denied, whatever their number, and the result
        // is handed to the activity as the system would.
        int[] refused = new int[request.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, refused);
        idle();

        // The whole content view is searched, so the test does not depend on where the message is
        // placed.
        View content = activity.findViewById(android.R.id.content);
        assertTrue(hasText(content, activity.getString(R.string.message_no_permissions)));
    }

    private static boolean hasText(View view, String text) {
        // Depth-first search that stops at the first TextView whose text equals the string
        // exactly; unlike collectTexts it also looks inside invisible views.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}

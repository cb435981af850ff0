/*
 * Robolectric tests that drive MainActivity's screens through its navigation graph and check where
 * each tap or back press lands. Each test first builds the activity with openMain, which stores
 * the controller, the activity and the NavController in fields the test then reads;
 * openPhotoPreview wraps openMain for the preview tests. After each action the test calls idle to
 * run the main looper's pending work, and it waits through BackgroundWork for work done off the
 * main thread. Results are read from the current destination id, the next started intent, the
 * latest toast or dialog, and the last permission request.
 */
package com.talvovo.android.cameraapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import testing.BackgroundWork;
import testing.GalleryProvider;
import preferences.AppPreferences;
import org.greenrobot.fatface.FatFaceActivity;
import org.greenrobot.videobgchanger.VideoBgChangerActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import config.AppConfig;
import notification.TestRemoteConfig;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** The main screen's menus and dialogs, with MainActivity as their host. */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {
    /** Remote config state is static and other tests change it: back to the app's own defaults. */
    @Before
    public void appDefaults() {
        // A test that needs other values, as the camera-first test does, calls ready again after
        // this with a changed copy.
        TestRemoteConfig.ready(AppConfig.INSTANCE.get());
    }

    /**
     * Set by openMain; any test that reads these fields without calling it first hits null.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private NavController nav;

    private void openMain() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Runs posted main-thread work before the nav host is looked up.
        idle();
        // The cast fails with ClassCastException if fragmentNavHost holds something other than a
        // NavHostFragment.
        nav = ((NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragmentNavHost)).getNavController();
    }

    private static void idle() {
        // Moves the paused main looper's clock forward one second and runs every task due by then,
        // so work posted with a delay under a second also runs; plain idle would run only tasks
        // due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Opens the photo preview on a four-byte capture, as the camera does; returns its uri. */
    private Uri openPhotoPreview() throws Exception {
        GalleryProvider.install();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "capture.jpg");
        // Four bytes are no valid JPEG, so the byte-for-byte check below shows that save copies
        // the file and does not decode and re-encode it.
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        Uri uri = Uri.fromFile(photo);
        openMain();
        Bundle args = new Bundle();
        // The key must match the argument name the preview fragment reads.
        args.putParcelable("capturePhotoUri", uri);
        nav.navigate(R.id.photoPreviewFragment, args);
        idle();
        return uri;
    }

    @Test
    public void photoPreviewSavesThePhotoAndOpensFatFaceWithIt() throws Exception {
        Uri uri = openPhotoPreview();

        main.findViewById(R.id.tv_save).performClick();
        // The copy runs in the background; the toast follows on the main thread.
        BackgroundWork.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(main.getString(R.string.mn_bb_image_saved_to_gallery), ShadowToast.getTextOfLatestToast());
        // The first gallery file must hold exactly bytes 1, 2, 3, 4.
        assertArrayEquals(new byte[]{1, 2, 3, 4}, Files.readAllBytes(GalleryProvider.files.get(0).toPath()));

        main.findViewById(R.id.tv_fat_face).performClick();
        // Returns the oldest started intent not yet read, or null if none, in which case the next
        // line throws.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(FatFaceActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(uri, started.getParcelableExtra("image_uri"));
    }

    @Test
    public void backFromThePhotoPreviewBeforeItsSaveStartsEndsTheSaveQuietly() throws Exception {
        openPhotoPreview();
        // The save click and the back press run inside this block, so back lands before the save's
        // background task begins; the test passes when nothing fails and the graph ends on the
        // gallery.
        BackgroundWork.whileBackgroundBusy(() -> {
            main.findViewById(R.id.tv_save).performClick();
            main.getOnBackPressedDispatcher().onBackPressed();
            idle();
        });
        assertEquals(R.id.galleryFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void backgroundChangerMenuOpensTheVideoChangerAfterItsTip() {
        openMain();
        main.findViewById(R.id.iv_bg_changer).performClick();
        idle();
        assertEquals(R.id.backgroundChangerFragment, nav.getCurrentDestination().getId());

        // The one-time tip stands over the menu until its button is tapped, and not again after.
        ArrayList<View> tipButtons = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case;
        // exactly one match means one tip is showing.
        main.getWindow().getDecorView().findViewsWithText(tipButtons, main.getString(R.string.tut_txt_continue), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, tipButtons.size());
        tipButtons.get(0).performClick();
        idle();
        // This stored flag is what keeps the tip from showing a second time.
        assertTrue(AppPreferences.getInstance(main).getBoolean("bg_changer_demo_displayed", false));

        main.findViewById(R.id.btnVideoBgChanger).performClick();
        idle();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoBgChangerActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void ourAppsDialogShowsOnResumeAtTheRemoteCount() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        openMain();
        // Pausing and resuming after setting the counter makes the resume path see the value 2
        // along with the remote config from appDefaults.
        main.setDialogCounter(2);
        controller.pause().resume();
        idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's list must hold at least one app, and the close icon must dismiss it.
        RecyclerView apps = dialog.findViewById(R.id.ourAppsRv);
        assertTrue(apps.getAdapter().getItemCount() > 0);
        dialog.findViewById(R.id.closeIv).performClick();
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void backFromSettingsReturnsHome() {
        openMain();
        main.findViewById(R.id.btn_settings).performClick();
        idle();
        assertEquals(R.id.settingsFragment, nav.getCurrentDestination().getId());

        main.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertEquals(R.id.homeFragment, nav.getCurrentDestination().getId());
        // Back pops to home and does not finish the activity.
        assertTrue(!main.isFinishing());
    }

    @Test
    public void cameraFirstLeavesTheNotificationQuestionToHome() {
        // A copy, so the defaults map that appDefaults reads before the next test stays as it was.
        Map<String, Object> config = new HashMap<>(AppConfig.INSTANCE.get());
        config.put("open_main_with_camera", true);
        TestRemoteConfig.ready(config);
        openMain();
        assertEquals(R.id.cameraFragment, nav.getCurrentDestination().getId());
        // The request only has to contain CAMERA; it may ask for other permissions too.
        assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.CAMERA));

        nav.navigate(R.id.homeFragment);
        idle();
        // Only after home shows is exactly one permission, POST_NOTIFICATIONS, requested.
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS}, shadowOf(main).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void backAtHomeOpensTheExitSheet() {
        openMain();
        main.getOnBackPressedDispatcher().onBackPressed();
        idle();
        // At home, back opens the sheet tagged exit_bottom_sheet_dialog in place of finishing.
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("exit_bottom_sheet_dialog"));
        assertTrue(!main.isFinishing());
    }
}

package com.talvovo.android.cameraapp.fragments;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.talvovo.android.cameraapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Map;

import app.extensions.AppContextHolder;
import exitdialog.ExitDialogManager;
import notification.TestRemoteConfig;

/** The app's exit sheet, as back on the home screen opens it: tapping its title leaves the app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExitSheetTest {
    @Test
    public void tappingTheTitleLeaves() {
        AppContextHolder.INSTANCE.setContext(RuntimeEnvironment.getApplication());
        ExitDialogManager.INSTANCE.init();
        TestRemoteConfig.ready(Map.of("exit_dialog_enabled", true));
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();

        ExitDialogManager.Launcher.show(activity, ExitBottomSheetDialogFragment.class);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag("exit_bottom_sheet_dialog");
        assertNotNull(sheet);
        assertFalse(activity.isFinishing());

        // Past the click binder's double-tap guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        sheet.requireView().findViewById(R.id.tvExitTitle).performClick();

        assertTrue(activity.isFinishing());
    }
}

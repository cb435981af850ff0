/*
 * Shows the exit sheet through ExitDialogManager.Launcher on a plain AppCompatActivity and checks
 * what each button does. The remote flag exit_dialog_enabled chooses between the sheet and
 * finishing at once, so each test sets it before the launcher runs. The sheet is looked up by its
 * fragment tag after idling the main looper.
 */
package org.greenrobot.exit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Map;

import app.extensions.AppContextHolder;
import exitdialog.ExitDialogManager;
import exitdialog.R;
import notification.TestRemoteConfig;

/** Back on home: the exit sheet (stay, close, leave), or finishing at once when it is switched off. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExitBottomSheetDialogFragmentTest {
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        // The holder gets the application before ExitDialogManager.init runs, and both come before
        // the activity is built.
        AppContextHolder.INSTANCE.setContext(RuntimeEnvironment.getApplication());
        ExitDialogManager.INSTANCE.init();
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is applied to the created activity before setup, so it is in place when
        // onCreate runs and when the sheet inflates against it.
        controller.get().setTheme(com.talvovo.android.cameraapp.R.style.AppTheme);
        activity = controller.setup().get();
    }

    private Fragment sheet() {
        // Fragment adds and removals commit on the main looper, so idling first makes a null
        // result mean the sheet is really gone.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentByTag("exit_bottom_sheet_dialog");
    }

    private Fragment showSheet() {
        ExitDialogManager.Launcher.show(activity, ExitBottomSheetDialogFragment.class);
        Fragment sheet = sheet();
        assertNotNull(sheet);
        return sheet;
    }

    @Test
    public void stayAndCloseDismissTheSheetAndLeaveFinishes() {
        TestRemoteConfig.ready(Map.of("exit_dialog_enabled", true));

        // Each showSheet call adds a fresh sheet, so the buttons are tried one per sheet; only
        // leave finishes the activity.
        showSheet().requireView().findViewById(R.id.btn_stay).performClick();
        assertNull(sheet());
        assertFalse(activity.isFinishing());

        showSheet().requireView().findViewById(R.id.btn_close).performClick();
        assertNull(sheet());
        assertFalse(activity.isFinishing());

        showSheet().requireView().findViewById(R.id.btn_leave).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void switchedOffFinishesWithoutASheet() {
        TestRemoteConfig.ready(Map.of("exit_dialog_enabled", false));

        // With the flag off, the launcher adds no fragment and finishes the activity directly.
        ExitDialogManager.Launcher.show(activity, ExitBottomSheetDialogFragment.class);

        assertNull(sheet());
        assertTrue(activity.isFinishing());
    }
}

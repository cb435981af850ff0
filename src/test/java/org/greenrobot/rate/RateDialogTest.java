/*
 * Drives the rate dialog controller against a plain AppCompat activity, logging each answer
 * through a listener as one "shown,cancelled,rate" string. The dialog is looked up by its
 * rate_dialog tag after the main looper runs, and RatePrefs is read back to see which rating was
 * stored.
 */
package org.greenrobot.rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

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
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.extensions.AppContextHolder;
import notification.TestRemoteConfig;

/** The rate flow as the home screen drives it: trackEvent, stars, Done or the Play Store. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RateDialogTest {
    private AppCompatActivity activity;
    private final List<String> results = new ArrayList<>();
    /**
     * Each listener call appends one entry, so tests check both the number of answers and their
     * order.
     */
    private final RateListener listener = (shown, cancelled, rate) -> results.add(shown + "," + cancelled + "," + rate);

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.INSTANCE.setContext(app);
        TestRemoteConfig.ready(Collections.emptyMap());
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup runs onCreate, so the dialog's views inflate under the app
        // theme.
        controller.get().setTheme(com.talvovo.android.cameraapp.R.style.AppTheme);
        activity = controller.setup().get();
        // As at each launch: counting starts again.
        RateDialogController.Companion.onSplashCreated();
    }

    private RateDialogFragment dialog() {
        // Idling first commits any pending fragment transaction; null means no rate dialog is
        // showing.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("rate_dialog");
        return (RateDialogFragment) fragment;
    }

    private static void click(RateDialogFragment dialog, int id) {
        dialog.requireView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fourthTrackedEventShowsTheDialogAndALowRatingIsRecorded() {
        RateDialogController controller = RateDialogController.Companion.createForActivity(activity, listener);
        // The first three tracked events each answer at once with not shown; the fourth, with the
        // same arguments, opens the dialog.
        for (int i = 0; i < 3; i++) {
            controller.trackEvent("Tikicam", 6, 4);
        }
        assertEquals(List.of("false,false,0", "false,false,0", "false,false,0"), results);
        assertNull(dialog());

        controller.trackEvent("Tikicam", 6, 4);
        RateDialogFragment dialog = dialog();
        assertNotNull(dialog);

        click(dialog, R.id.ivRateStarIcon3);
        // A three-star rating hides the store link, leaving Done as the way out.
        assertEquals(View.GONE, dialog.requireView().findViewById(R.id.tvRateGoToPlayStore).getVisibility());
        click(dialog, R.id.tvRateThanksDone);

        assertEquals(3, RatePrefs.Companion.getInstance().getPreviousRate(activity));
        assertEquals("true,false,3", results.get(results.size() - 1));
        assertNull(dialog());
    }

    @Test
    public void highRatingGoesToTheStoreAndIsNotAskedAgain() {
        RateDialogController controller = RateDialogController.Companion.createForActivity(activity, listener);
        // prompt(true) opens the dialog without any tracked events.
        controller.prompt(true);
        RateDialogFragment dialog = dialog();

        click(dialog, R.id.ivRateStarIcon5);
        click(dialog, R.id.tvRateGoToPlayStore);

        ShadowActivity shadowActivity = shadowOf(activity);
        Intent store = shadowActivity.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("details?id=" + activity.getPackageName()));
        // Coming back from the store, even with RESULT_CANCELED, yields a single shown answer with
        // five stars.
        shadowActivity.receiveResult(store, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("true,false,5"), results);
        assertEquals(5, RatePrefs.Companion.getInstance().getPreviousRate(activity));

        // A later prompt(false) answers not shown and opens nothing.
        controller.prompt(false);
        assertEquals("false,false,0", results.get(1));
        assertNull(dialog());
    }

    @Test
    public void aControllerForAFragmentNotYetAttachedAnswersWithoutADialog() {
        // The fragment is attached to no activity, so the listener is answered at once with not
        // shown.
        RateDialogController.Companion.create(new Fragment(), listener).prompt(true);
        assertEquals(List.of("false,false,0"), results);
    }

    @Test
    public void closingWithoutRatingRecordsNothing() {
        RateDialogController.Companion.createForActivity(activity, listener).prompt(true);
        // The close icon ends the dialog as shown and cancelled, without a rating.
        click(dialog(), R.id.ivRateClose);

        assertEquals(List.of("true,true,0"), results);
        assertEquals(0, RatePrefs.Companion.getInstance().getPreviousRate(activity));
    }
}

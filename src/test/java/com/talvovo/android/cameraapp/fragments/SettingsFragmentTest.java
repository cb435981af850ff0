/*
 * Tests SettingsFragment added straight into a bare AppCompatActivity under the plain Application.
 * open() sets the our-apps flag through remote config, builds the activity and commits the
 * fragment; click() taps a view and idles so posted work and dialogs settle. Results are read from
 * the activity's started intents, from the latest dialog, or from analytics lines in the
 * Robolectric log. setUp clears that log so logged() sees only the current test.
 */
package com.talvovo.android.cameraapp.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talvovo.android.cameraapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Map;

import app.extensions.AppContextHolder;
import apps.AppInfo;
import notification.TestRemoteConfig;
import ourapps.PreviewItems;

/** Settings as the main screen opens it: rate, share, the notification switch, consent, licences, our apps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsFragmentTest {
    private Application app;
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.INSTANCE.setContext(app);
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ShadowLog.clear();
    }

    private SettingsFragment open(boolean ourAppsEnabled) {
        // Set before the fragment is created, so the flag is in place when its views are built.
        TestRemoteConfig.ready(Map.of("settings_our_apps_enabled", ourAppsEnabled));
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        activity = controller.setup().get();
        SettingsFragment fragment = new SettingsFragment();
        // commitNow creates the view at once, and the idle then runs the work it posted.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    private static void click(SettingsFragment fragment, int id) {
        fragment.requireView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void rateFiveStars(SettingsFragment fragment) {
        click(fragment, R.id.tv_rate);
        // The rate dialog lives in the fragment's child fragment manager under the tag
        // rate_dialog.
        androidx.fragment.app.Fragment dialog = fragment.getChildFragmentManager().findFragmentByTag("rate_dialog");
        assertNotNull(dialog);
        // Picks five stars and then the store button; the idle lets the resulting start run.
        dialog.requireView().findViewById(org.greenrobot.rate.R.id.ivRateStarIcon5).performClick();
        dialog.requireView().findViewById(org.greenrobot.rate.R.id.tvRateGoToPlayStore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rateOpensThePlayStore() {
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPackageName()));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.name = "Store";
        // Registers an activity for the exact market uri, so the package manager can resolve the
        // intent the fragment starts.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(market, store);
        SettingsFragment fragment = open(false);

        rateFiveStars(fragment);

        // The store is started for a result, so it is read from the for-result starts and not from
        // the plain ones.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("market://details?id=" + app.getPackageName(), started.getDataString());
    }

    @Test
    public void shareOffersTheStoreLinkInAChooser() {
        SettingsFragment fragment = open(false);

        click(fragment, R.id.tv_share);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Checked with contains, so other words around the store link are allowed.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=" + app.getPackageName()));
    }

    @Test
    public void consentButtonIsHiddenWhenNoConsentIsAsked() {
        SettingsFragment fragment = open(false);

        assertEquals(View.GONE, fragment.requireView().findViewById(R.id.btn_ad_consent).getVisibility());
    }

    @Test
    public void licencesOpensTheLicenceDialog() {
        SettingsFragment fragment = open(false);

        click(fragment, R.id.tv_license);

        // The licence row's dialog is the latest one shown, and it must show the licence label
        // somewhere in its window.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ArrayList<View> titles = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(titles, app.getString(R.string.mn_license_label), View.FIND_VIEWS_WITH_TEXT);
        assertTrue(!titles.isEmpty());
    }

    @Test
    public void ourAppsRowOpensTheAppsLinkAndIsLogged() {
        SettingsFragment fragment = open(true);
        View layout = fragment.requireView().findViewById(R.id.ourAppsLayout);
        assertEquals(View.VISIBLE, layout.getVisibility());
        RecyclerView list = fragment.requireView().findViewById(R.id.ourAppsRv);
        // Laid out at a fixed size so the list creates its rows; index 1 is the second entry of
        // PreviewItems.getApps.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        AppInfo second = PreviewItems.getApps(app).get(1);
        assertEquals(app.getString(second.getNameRes()), ((TextView) list.getChildAt(1).findViewById(R.id.label)).getText().toString());

        // Tapping the row opens its link with ACTION_VIEW and logs both analytics events.
        list.getChildAt(1).performClick();

        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(second.getLink(), open.getDataString());
        assertTrue(logged("event our_apps_clicked"));
        assertTrue(logged("event our_apps_settings"));
    }

    @Test
    public void ourAppsAreHiddenWhenSwitchedOffRemotely() {
        SettingsFragment fragment = open(false);

        assertEquals(View.GONE, fragment.requireView().findViewById(R.id.ourAppsLayout).getVisibility());
    }

    private static boolean logged(String prefix) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            // Matched by prefix, since a message may carry more after the event name; only lines
            // under the FirebaseAnalytics tag count.
            if (item.msg.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }
}

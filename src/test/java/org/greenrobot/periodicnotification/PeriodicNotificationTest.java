/*
 * Drives the periodic reminder under Robolectric. Each test first sets remote config with
 * TestRemoteConfig.ready, then calls initDefault the way the application does, which enqueues or
 * cancels the unique work named PeriodicNotificationUniqueWork. The worker is then built through
 * the default WorkerFactory and run synchronously, and its notification (id 19) is read back from
 * the shadow NotificationManager. The tap is checked by replaying the notification's saved intent
 * into a created activity and searching the FirebaseAnalytics log tag for the click event. setUp
 * must run before all of this: it fills the shared context holder, grants the notification
 * permission and initialises WorkManager.
 */
package org.greenrobot.periodicnotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.extensions.AppContextHolder;
import notification.TestRemoteConfig;

/** The periodic reminder: scheduled from remote config, posted by the worker, its tap logged. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PeriodicNotificationTest {
    /**
     * Robolectric's application, shared by setUp, the helpers and every test.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.INSTANCE.setContext(app);
        // Grants the runtime notification permission, so posting is allowed on API levels that
        // require it.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // WorkManager.initialize throws if it is called a second time in the process, hence the
        // guard.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, new Configuration.Builder().build());
        }
        // Clears captured logs so the analytics check sees only entries written by the current
        // test.
        ShadowLog.clear();
    }

    /**
     * Builds the remote-config map the module reads: the on/off switch, an interval of 3 days as a
     * Long, and the title and text. Blank strings exercise the resource fallback.
     */
    private static Map<String, Object> remote(boolean enabled, String title, String text) {
        Map<String, Object> values = new HashMap<>();
        values.put("periodic_notif_enabled", enabled);
        values.put("periodic_notif_days", 3L);
        values.put("periodic_notif_title", title);
        values.put("periodic_notif_text", text);
        return values;
    }

    private void initAsTheAppDoes() {
        // MyApplication's call form: provider left to its default (mask bit 16).
        PeriodicNotification.Companion.initDefault(PeriodicNotification.companion, app,
                R.string.periodic_notif_title, R.string.periodic_notif_text, R.drawable.notif_ic, null, 16, null);
        // Runs anything initDefault queued on the main looper before the test inspects
        // WorkManager.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Blocks on the future for the unique work's infos. An empty list means nothing was ever
     * enqueued under that name.
     */
    private List<WorkInfo> uniqueWork() throws Exception {
        return WorkManager.getInstance(app).getWorkInfosForUniqueWork("PeriodicNotificationUniqueWork").get();
    }

    /**
     * Builds the worker directly instead of letting WorkManager schedule it, so doWork runs
     * synchronously on the test thread. The Runnable::run executor runs any submitted task inline.
     * The cast fails if the factory returns a different worker class.
     */
    private static ListenableWorker.Result runWorker(Context context) {
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null);
        ListenableWorker worker = WorkerFactory.getDefaultWorkerFactory()
                .createWorkerWithDefaultFallback(context, PeriodicNotificationWorker.class.getName(), params);
        return ((PeriodicNotificationWorker) worker).doWork();
    }

    @Test
    public void scheduledWorkerPostsReminder19AndTheTapIsLogged() throws Exception {
        // Both texts are blank, so the notification must take its strings from R.string.
        TestRemoteConfig.ready(remote(true, "", ""));
        initAsTheAppDoes();

        List<WorkInfo> work = uniqueWork();
        // A single entry shows the unique name holds one schedule. ENQUEUED means it is waiting
        // for its next period.
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());

        assertEquals(ListenableWorker.Result.success(), runWorker(app));

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Notification notification = shadowOf(manager).getNotification(19);
        assertNotNull(notification);
        assertEquals("app_reminder_notification", notification.getChannelId());
        // Blank remote texts fall back to the module's string resources.
        assertEquals(app.getString(R.string.periodic_notif_title), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(app.getString(R.string.periodic_notif_text), notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // getSavedIntent recovers the Intent wrapped in the PendingIntent. Creating an activity
        // with it replays the user's tap.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertTrue(tap.getBooleanExtra("periodic_notification_extra", false));
        Robolectric.buildActivity(Activity.class, tap).create();
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(log -> log.msg.contains("periodic_notification_click")));
    }

    @Test
    public void remoteTextsAreDecoded() {
        TestRemoteConfig.ready(remote(true, "Hello \\u2764", "Line one\\nline two"));
        initAsTheAppDoes();

        runWorker(app);

        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(19);
        assertEquals("Hello \u2764", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Line one\nline two", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void remoteSwitchOffCancelsTheSchedule() throws Exception {
        TestRemoteConfig.ready(remote(true, "", ""));
        initAsTheAppDoes();
        assertEquals(WorkInfo.State.ENQUEUED, uniqueWork().get(0).getState());

        // The second init has the switch off and must cancel the existing schedule. The loop
        // passes for any number of entries as long as all are CANCELLED, including an empty list.
        TestRemoteConfig.ready(remote(false, "", ""));
        initAsTheAppDoes();

        for (WorkInfo info : uniqueWork()) {
            assertEquals(WorkInfo.State.CANCELLED, info.getState());
        }
    }

    @Test
    public void recreatedActivityDoesNotLogTheTapAgain() {
        Intent tap = new Intent(app, Activity.class).putExtra("periodic_notification_extra", true);
        // A non-null saved-state Bundle marks the activity as recreated. The tap extra alone must
        // then not log a second click.
        new ActivityLifecycleListener().onActivityCreated(Robolectric.buildActivity(Activity.class, tap).get(), new android.os.Bundle());
        assertNull(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .filter(log -> log.msg.contains("periodic_notification_click")).findFirst().orElse(null));
    }
}

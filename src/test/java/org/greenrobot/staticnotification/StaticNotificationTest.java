/*
 * Checks the ongoing notification posted by StaticNotificationModule.init and its link to a
 * Settings Switch. init posts notification 20 on its channel, using the module's string resources.
 * bindSwitch shows the stored on/off state in a Switch, and toggling the switch cancels or reposts
 * the notification. The second test shows the off state persists, so a later init posts nothing.
 */
package org.greenrobot.staticnotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.widget.Switch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.extensions.AppContextHolder;

/** The ongoing easy-access notification, posted at app start and toggled by the Settings switch. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StaticNotificationTest {
    private Application app;
    private NotificationManager manager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.INSTANCE.setContext(app);
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Used to read notification 20 back through its shadow after each step.
        manager = app.getSystemService(NotificationManager.class);
    }

    private void initAsTheAppDoes() {
        StaticNotificationModule.companion.init(app, R.string.static_notif_title, R.string.static_notif_text, R.drawable.notif_ic);
    }

    @Test
    public void switchCancelsAndShowsNotification20() {
        initAsTheAppDoes();
        Notification shown = shadowOf(manager).getNotification(20);
        assertNotNull(shown);
        assertEquals("app_easy_access_notification", shown.getChannelId());
        assertEquals(app.getString(R.string.static_notif_title), shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(app.getString(R.string.static_notif_text), shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // FLAG_ONGOING_EVENT marks the notification as one the user cannot swipe away.
        assertTrue((shown.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        Switch sw = new Switch(app);
        StaticNotificationModule.Companion.bindSwitch(sw);
        assertTrue(sw.isChecked());

        // setChecked fires the listener that bindSwitch installed, so the cancel happens
        // synchronously without idling the looper.
        sw.setChecked(false);
        assertNull(shadowOf(manager).getNotification(20));

        sw.setChecked(true);
        assertNotNull(shadowOf(manager).getNotification(20));
    }

    @Test
    public void switchedOffStaysOffAtTheNextStart() {
        initAsTheAppDoes();
        Switch sw = new Switch(app);
        StaticNotificationModule.Companion.bindSwitch(sw);
        sw.setChecked(false);

        // A second init repeats what the next app start does, and it must honour the off choice.
        initAsTheAppDoes();

        assertNull(shadowOf(manager).getNotification(20));
        Switch again = new Switch(app);
        StaticNotificationModule.Companion.bindSwitch(again);
        assertFalse(again.isChecked());
    }
}

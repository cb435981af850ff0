/*
 * Checks the new-photo alarm end to end: each test puts one photo of a chosen age into the fake
 * gallery, sends the broadcast to AlarmReceiver, runs the main looper and reads notification id 21
 * from the notification manager's shadow. setUp has to run first, because it grants the
 * permissions, installs the gallery and fetches the manager that the assertions read.
 */
package com.talvovo.android.cameraapp.utils.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.talvovo.android.cameraapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testing.GalleryProvider;

/** The alarm: a photo added in the last 90 seconds brings the new-photo notification, which opens the app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlarmReceiverTest {
    private Application app;
    private NotificationManager manager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_EXTERNAL_STORAGE);
        GalleryProvider.install();
        manager = app.getSystemService(NotificationManager.class);
    }

    private static void photoAddedSecondsAgo(long seconds) {
        // The date is in whole seconds, now minus the given age: 30 lies inside the 90-second
        // window and 600 lies outside it.
        GalleryProvider.add(false, 7, "DCIM/Camera/", System.currentTimeMillis() / 1000 - seconds);
    }

    private void alarm() {
        app.sendBroadcast(new Intent(app, AlarmReceiver.class));
        // sendBroadcast only queues delivery; idling the main looper runs the receiver, so any
        // notification exists before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newPhotoBringsANotificationThatOpensTheApp() {
        photoAddedSecondsAgo(30);

        alarm();

        Notification shown = shadowOf(manager).getNotification(21);
        assertNotNull(shown);
        assertEquals(app.getString(R.string.main_new_photo_title), shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The saved intent is the one wrapped in the content PendingIntent, so this checks what a
        // tap on the notification would open.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals("com.talvovo.android.cameraapp.FirstActivity", open.getComponent().getClassName());
    }

    @Test
    public void olderPhotoBringsNothing() {
        photoAddedSecondsAgo(600);

        alarm();

        assertNull(shadowOf(manager).getNotification(21));
    }

    @Test
    public void withoutStoragePermissionNothingIsRead() {
        photoAddedSecondsAgo(30);
        // The storage permission is revoked after setUp's grant and before the broadcast, so only
        // the storage check differs from the first test.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        alarm();

        assertNull(shadowOf(manager).getNotification(21));
    }
}

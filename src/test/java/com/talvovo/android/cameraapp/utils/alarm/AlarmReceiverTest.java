package com.talvovo.android.cameraapp.utils.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.talvovo.android.cameraapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The alarm: a photo added in the last 90 seconds brings the new-photo notification, which opens the app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlarmReceiverTest {
    /** The host's MediaStore: one image, added [age] seconds ago. */
    public static class OneImageStore extends ContentProvider {
        static long ageSeconds;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            long added = System.currentTimeMillis() / 1000 - ageSeconds;
            if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) && "date_added > ?".equals(selection)
                    && added > Long.parseLong(args[0])) {
                cursor.addRow(new Object[]{7L});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private Application app;
    private NotificationManager manager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(OneImageStore.class, MediaStore.AUTHORITY);
        manager = app.getSystemService(NotificationManager.class);
    }

    private void alarm() {
        app.sendBroadcast(new Intent(app, AlarmReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newPhotoBringsANotificationThatOpensTheApp() {
        OneImageStore.ageSeconds = 30;

        alarm();

        Notification shown = shadowOf(manager).getNotification(21);
        assertNotNull(shown);
        assertEquals(app.getString(R.string.main_new_photo_title), shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals("com.talvovo.android.cameraapp.FirstActivity", open.getComponent().getClassName());
    }

    @Test
    public void olderPhotoBringsNothing() {
        OneImageStore.ageSeconds = 600;

        alarm();

        assertNull(shadowOf(manager).getNotification(21));
    }

    @Test
    public void withoutStoragePermissionNothingIsRead() {
        OneImageStore.ageSeconds = 30;
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        alarm();

        assertNull(shadowOf(manager).getNotification(21));
    }
}

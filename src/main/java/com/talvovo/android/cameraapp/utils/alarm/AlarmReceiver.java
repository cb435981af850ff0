/*
 * On each broadcast it receives, checks whether the external image store holds an image added
 * within the last 90 seconds and, if so, tells NewPhotoNotifier. onReceive hands the context to
 * checkNewPhotos, which queries nothing unless READ_EXTERNAL_STORAGE is granted. The cursor from
 * the query is closed whether reading it succeeds or throws.
 */
package com.talvovo.android.cameraapp.utils.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.ContextCompat;

import kotlin.io.CloseableKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import photos.NewPhotoNotifier;


public final class AlarmReceiver extends BroadcastReceiver {
    public static final Companion Companion = new Companion(null);

    /**
     * Only whether a row exists matters: ids come back newest first but are never read, and
     * NewPhotoNotifier gets one call however many images match. A null cursor from the resolver
     * means nothing is done.
     */
    private final void checkNewPhotos(Context context) {
        Log.d("TikiAlarmReceiver", "New alarm get");
        if (ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            String[] projection = {"_id"};
            // Only images added during the last 90 seconds
            String[] selectionArgs = {String.valueOf((System.currentTimeMillis() / 1000) - 90)};
            // date_added is kept in seconds, so the millisecond clock is divided by 1000 first; at
            // 1,000,000 ms the cutoff is 1,000 − 90 = 910, and only later rows match.
            Cursor userSelectedCursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, "date_added > ?", selectionArgs, "date_added DESC");
            if (userSelectedCursor != null) {
                Cursor cursor = userSelectedCursor;
                try {
                    if (cursor.moveToFirst()) {
                        Log.d("TikiAlarmReceiver", "New Photo Found!");
                        NewPhotoNotifier.INSTANCE.onNewPhoto(context);
                    }
                } catch (Throwable th) {
                    // Rethrowing inside try/finally closes the cursor with the failure passed
                    // along, then the original Throwable leaves onReceive.
                    try {
                        throw th;
                    } finally {
                        CloseableKt.closeFinally(cursor, th);
                    }
                }
                // Normal-path close; the catch block never falls through to here, so the cursor is
                // not closed twice.
                CloseableKt.closeFinally(cursor, null);
            }
        }
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        checkNewPhotos(context);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}

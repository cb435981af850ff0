package org.greenrobot.imagepicker;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

/**
 * The host's MediaStore, which Robolectric lacks: three photos in two folders and two videos, newest
 * first. Other paths (thumbnails) have no rows.
 */
public class FakeMediaStore extends ContentProvider {
    static final long[] IMAGE_IDS = {13, 12, 11};
    static final long[] VIDEO_IDS = {22, 21};

    static void install() {
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        boolean video = uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        if (!video && !uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
            return null;
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        long[] ids = video ? VIDEO_IDS : IMAGE_IDS;
        for (int i = 0; i < ids.length; i++) {
            Object[] row = new Object[projection.length];
            for (int c = 0; c < projection.length; c++) {
                switch (projection[c]) {
                    case "_id": row[c] = ids[i]; break;
                    case "bucket_display_name": row[c] = i == 0 ? "Screenshots" : "Camera"; break;
                    case "date_added": row[c] = 1_700_000_000L - i; break;
                    case "mime_type": row[c] = video ? "video/mp4" : "image/jpeg"; break;
                    case "duration": row[c] = 65_000L; break;
                    default: row[c] = null;
                }
            }
            cursor.addRow(row);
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
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}

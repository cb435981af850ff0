package org.greenrobot.videobgchanger;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's MediaStore, which Robolectric lacks, for videos: inserted rows keep their file and
 * relative_path (queries filter on it as MediaStore's "like" does); preset rows stand for videos
 * already on the device. Images and audio have no rows.
 */
public class VbcMediaStore extends ContentProvider {
    static final class Row {
        final long id;
        final String relativePath;
        final long duration;
        final File file;

        Row(long id, String relativePath, long duration, File file) {
            this.id = id;
            this.relativePath = relativePath;
            this.duration = duration;
            this.file = file;
        }

        Uri uri() {
            return ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
        }
    }

    static final List<Row> videos = new ArrayList<>();
    static File dir;

    static void install(File storage) {
        videos.clear();
        dir = storage;
        Robolectric.setupContentProvider(VbcMediaStore.class, MediaStore.AUTHORITY);
    }

    /** A video already on the device, as the gallery lists it. */
    static Uri addDeviceVideo(long id, long durationMs) {
        Row row = new Row(id, "DCIM/Camera/", durationMs, new File(dir, id + ".mp4"));
        videos.add(row);
        return row.uri();
    }

    static Row find(Uri uri) {
        for (Row row : videos) {
            if (row.uri().equals(uri)) {
                return row;
            }
        }
        return null;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (!uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) {
            return null;
        }
        long id = 100 + videos.size();
        Row row = new Row(id, values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) + "/", 0,
                new File(dir, id + "_" + values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)));
        videos.add(row);
        return row.uri();
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
        Row row = find(uri);
        if (row == null) {
            throw new java.io.FileNotFoundException(uri.toString());
        }
        try {
            row.file.createNewFile();
        } catch (IOException e) {
            throw new java.io.FileNotFoundException(e.getMessage());
        }
        return ParcelFileDescriptor.open(row.file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        if (!uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) {
            return cursor;
        }
        for (Row row : videos) {
            if (selection != null && selection.contains("relative_path like ?")
                    && !row.relativePath.contains(selectionArgs[0].replace("%", ""))) {
                continue;
            }
            Object[] values = new Object[projection.length];
            for (int c = 0; c < projection.length; c++) {
                switch (projection[c]) {
                    case "_id": values[c] = row.id; break;
                    case "date_added": values[c] = 1_700_000_000L + row.id; break;
                    case "bucket_display_name": values[c] = "Camera"; break;
                    case "mime_type": values[c] = "video/mp4"; break;
                    case "duration": values[c] = row.duration; break;
                    default: values[c] = null;
                }
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return find(uri) != null ? "video/mp4" : null;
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

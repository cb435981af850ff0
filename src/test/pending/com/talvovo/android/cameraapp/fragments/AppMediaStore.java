package com.talvovo.android.cameraapp.fragments;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's MediaStore, which Robolectric lacks: photos and videos, each with its relative path
 * and date added; delete removes a row.
 */
public class AppMediaStore extends ContentProvider {
    static final class Row {
        final boolean video;
        final long id;
        final String path;
        final long date;

        Row(boolean video, long id, String path, long date) {
            this.video = video;
            this.id = id;
            this.path = path;
            this.date = date;
        }
    }

    static final List<Row> ROWS = new ArrayList<>();
    static final List<Uri> DELETED = new ArrayList<>();

    static void install(Row... rows) {
        ROWS.clear();
        DELETED.clear();
        for (Row row : rows) {
            ROWS.add(row);
        }
        Robolectric.setupContentProvider(AppMediaStore.class, MediaStore.AUTHORITY);
    }

    static Row photo(long id, String path, long date) {
        return new Row(false, id, path, date);
    }

    static Row video(long id, String path, long date) {
        return new Row(true, id, path, date);
    }

    static Uri uri(Row row) {
        return ContentUris.withAppendedId(row.video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.id);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        boolean video = uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        MatrixCursor cursor = new MatrixCursor(projection);
        for (Row row : ROWS) {
            if (row.video != video) {
                continue;
            }
            Object[] values = new Object[projection.length];
            for (int c = 0; c < projection.length; c++) {
                switch (projection[c]) {
                    case "_id": values[c] = row.id; break;
                    case "relative_path": values[c] = row.path; break;
                    case "date_added": values[c] = row.date; break;
                    default: values[c] = null;
                }
            }
            cursor.addRow(values);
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
        DELETED.add(uri);
        return ROWS.removeIf(row -> uri(row).equals(uri)) ? 1 : 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}

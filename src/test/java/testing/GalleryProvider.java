/*
 * A fake media ContentProvider whose state sits in public static lists shared by all instances:
 * tests seed rows with add(), drive the code under test through ContentResolver, then inspect
 * inserted, files and deleted. install() must run first in each test, as it clears those lists.
 * find() matches rows by id alone, while delete() needs the full content Uri.
 */
package testing;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's MediaStore, which Robolectric lacks: photo and video rows, each with a file, its
 * relative path (the folder is its last part) and date added; videos last 65 s. An insert is
 * recorded and gets a row whose file openOutputStream writes; queries keep the rows that match
 * "relative_path like ?" or "date_added > ?" as MediaStore does; delete removes a row. Sounds are
 * listed by their display names.
 */
public class GalleryProvider extends ContentProvider {
    /**
     * Its file is gallery_<id> in the cache dir and is created empty on first open, so rows that
     * share an id share a file.
     */
    public static final class Row {
        public final boolean video;
        public final long id;
        public final String relativePath;
        public final long dateAdded;
        public final String mimeType;
        public final File file;

        Row(boolean video, long id, String relativePath, long dateAdded, String mimeType) {
            this.video = video;
            this.id = id;
            this.relativePath = relativePath;
            this.dateAdded = dateAdded;
            this.mimeType = mimeType != null ? mimeType : video ? "video/mp4" : "image/jpeg";
            this.file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery_" + id);
        }

        public Uri uri() {
            return ContentUris.withAppendedId(video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
        }
    }

    /**
     * Seeded and inserted rows in the order added; query returns matches in this order.
     */
    public static final List<Row> rows = new ArrayList<>();
    public static final List<ContentValues> inserted = new ArrayList<>();
    /** The files of the inserted rows, in order. */
    public static final List<File> files = new ArrayList<>();
    public static final List<Uri> deleted = new ArrayList<>();
    /**
     * Names served by an audio query; the name at position i gets id i + 1.
     */
    public static final List<String> sounds = new ArrayList<>();

    public static void install() {
        rows.clear();
        inserted.clear();
        files.clear();
        deleted.clear();
        sounds.clear();
        Robolectric.setupContentProvider(GalleryProvider.class, MediaStore.AUTHORITY);
    }

    /** A photo or video already on the device. */
    public static Uri add(boolean video, long id, String relativePath, long dateAdded) {
        Row row = new Row(video, id, relativePath, dateAdded, null);
        rows.add(row);
        return row.uri();
    }

    /**
     * Compares only the id with the Uri's last segment and ignores the kind; the first match wins,
     * and null means none.
     */
    private static Row find(Uri uri) {
        for (Row row : rows) {
            if (String.valueOf(row.id).equals(uri.getLastPathSegment())) {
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
        String path = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
        // The id is 100 plus the row count and date_added is 1_700_000_000 plus it: after two
        // rows, that gives 102 and 1_700_000_002. DCIM/App is stored as DCIM/App/, and a Uri path
        // containing video makes a video row.
        Row row = new Row(uri.getPath().contains("video"), 100 + rows.size(), path == null ? null : path + "/",
                1_700_000_000L + rows.size(), values.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        rows.add(row);
        inserted.add(values);
        files.add(row.file);
        return ContentUris.withAppendedId(uri, row.id);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        Row row = find(uri);
        try {
            // No row, or a file that neither exists nor can be created, gives
            // FileNotFoundException; an existing file is reopened as it is.
            if (row == null || !(row.file.exists() || row.file.createNewFile())) {
                throw new FileNotFoundException(uri.toString());
            }
        } catch (IOException e) {
            throw new FileNotFoundException(e.getMessage());
        }
        return ParcelFileDescriptor.open(row.file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        boolean video = uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        MatrixCursor cursor = new MatrixCursor(projection);
        if (uri.equals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)) {
            for (int i = 0; i < sounds.size(); i++) {
                // The projection must have exactly two columns, id then name, or
                // MatrixCursor.addRow throws on the count mismatch.
                cursor.addRow(new Object[]{i + 1L, sounds.get(i)});
            }
        }
        // Only the exact image or video external Uri reaches media rows; audio and other Uris stop
        // here.
        if (!video && !uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
            return cursor;
        }
        for (Row row : rows) {
            // Skips rows of the other kind; rows not after args[0] when the selection is exactly
            // date_added > ?; and, if the selection contains relative_path like ?, rows with no
            // path or whose path lacks args[0] minus %, so DCIM/App/% keeps DCIM/App/. A combined
            // selection gets only the path check, against args[0].
            if (row.video != video
                    || "date_added > ?".equals(selection) && row.dateAdded <= Long.parseLong(args[0])
                    || selection != null && selection.contains("relative_path like ?")
                    && (row.relativePath == null || !row.relativePath.contains(args[0].replace("%", "")))) {
                continue;
            }
            // Values are filled by column name, unknown ones with null; every row reports a
            // duration of 65000 ms.
            Object[] values = new Object[projection.length];
            for (int c = 0; c < projection.length; c++) {
                switch (projection[c]) {
                    case "_id": values[c] = row.id; break;
                    case "relative_path": values[c] = row.relativePath; break;
                    // DCIM/App/ gives App, since File drops the trailing slash.
                    case "bucket_display_name": values[c] = row.relativePath == null ? null : new File(row.relativePath).getName(); break;
                    case "date_added": values[c] = row.dateAdded; break;
                    case "mime_type": values[c] = row.mimeType; break;
                    case "duration": values[c] = 65_000L; break;
                    default: values[c] = null;
                }
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        Row row = find(uri);
        return row == null ? null : row.mimeType;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        deleted.add(uri);
        // Returns 1 when any row with an equal content Uri was removed, else 0.
        return rows.removeIf(row -> row.uri().equals(uri)) ? 1 : 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}

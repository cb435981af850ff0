package ads2;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;

import kotlin.Pair;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Helper class for saving images and videos to the Android gallery, handling API differences.
 *
 * <p>Supports Android 10+ using MediaStore and older versions using direct file I/O.</p>
 *
 * <h3>Example usage:</h3>
 * <pre>
 *     Uri savedUri = GalleryUtils.instance.saveImage(context, new File(imagePath));
 * </pre>
 */
public final class GalleryUtils {

    /**
     * Single shared instance; the constructor is private, so every caller goes through this field.
     */
    public static final GalleryUtils instance = new GalleryUtils();
    /**
     * One formatter is shared by all saves. Locale.US keeps the digits ASCII whatever the device
     * locale, giving names of 8 date digits, an underscore and 6 time digits. Names only change
     * once per second.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);

    /**
     * Returns the public DCIM directory for saving images.
     *
     * @param relativePath relative directory (e.g. "AppName/Folder")
     * @return File pointing to the target directory
     */
    public File getPublicDir(@NonNull String relativePath) {
        // Used only on the pre-Android 10 path; Android 10 and later place files through
        // MediaStore RELATIVE_PATH instead.
        return Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM + File.separator + relativePath);
    }

    /**
     * Saves a {@link Bitmap} to the gallery as a JPEG.
     *
     * @param context      application context
     * @param bitmap       Bitmap to save
     * @param relativePath target subdirectory (e.g. "AppName/CapturedImages")
     * @return URI of the target file, or null if none was created
     */
    public Uri saveBitmap(@NonNull Context context, @NonNull Bitmap bitmap, @NonNull String relativePath) {
        // Bitmaps are always written as JPEG, so the extension and MIME type are fixed here rather
        // than looked up.
        final String fileName = dateFormat.format(System.currentTimeMillis()) + ".jpg";
        final String mime = "image/jpeg";
        final Pair<OutputStream, Uri> pair = openMediaOutput(context, fileName, mime, relativePath);
        final OutputStream outputStream = pair.getFirst();
        final Uri result = pair.getSecond();

        // A null stream means nothing was opened, so nothing is written. The returned URI can
        // still be non-null if MediaStore inserted a row but opening it failed.
        if (outputStream != null) {
            // try-with-resources closes the stream even if compress throws. The bytes are only
            // complete once it is closed.
            try (OutputStream os = outputStream) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
            } catch (IOException e) {
                // The return type of rethrow lets this be written as a throw, so the IOException
                // escapes unchecked without a throws clause.
                throw rethrow(e);
            }
        }
        return result;
    }

    /**
     * Saves an image file to the gallery.
     *
     * @param context      application context
     * @param file         image file to save
     * @param relativePath target subdirectory
     * @return URI of the saved file, or null on failure
     */
    public Uri saveImage(@NonNull Context context, @NonNull File file, @NonNull String relativePath) {
        return saveFile(context, file, relativePath, "image/*");
    }

    /**
     * Saves a video file to the gallery.
     *
     * @param context      application context
     * @param file         video file to save
     * @param relativePath target subdirectory
     * @return URI of the saved file, or null on failure
     */
    public Uri saveVideo(@NonNull Context context, @NonNull File file, @NonNull String relativePath) {
        return saveFile(context, file, relativePath, "video/*");
    }

    /**
     * Saves an image file using the app name as the target subdirectory.
     *
     * @param context application context
     * @param file    image file to save
     * @return URI of the saved file, or null on failure
     */
    public Uri saveImage(@NonNull Context context, @NonNull File file) {
        return saveFile(context, file, AppInfo.getAppName(context), "image/*");
    }

    /**
     * Saves a video file using the app name as the target subdirectory.
     *
     * @param context application context
     * @param file    video file to save
     * @return URI of the saved file, or null on failure
     */
    public Uri saveVideo(@NonNull Context context, @NonNull File file) {
        return saveFile(context, file, AppInfo.getAppName(context), "video/*");
    }

    /**
     * Internal method to save a source file to the system media store.
     *
     * @param context      application context
     * @param source       source file
     * @param relativePath target gallery path (e.g. "AppName/Folder")
     * @param defaultMime  MIME type fallback (used if extension lookup fails)
     * @return URI to the saved file, or null on failure
     */
    private Uri saveFile(Context context, File source, String relativePath, String defaultMime) {
        // With no extension in the path, the MIME lookup finds nothing and defaultMime is used
        // below.
        final String ext = MimeTypeMap.getFileExtensionFromUrl(source.getAbsolutePath());
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        if (mime == null) mime = defaultMime;

        final String fileName = dateFormat.format(System.currentTimeMillis()) + "." + ext;
        final Pair<OutputStream, Uri> pair = openMediaOutput(context, fileName, mime, relativePath);
        final OutputStream outputStream = pair.getFirst();
        final Uri result = pair.getSecond();

        if (outputStream != null) {
            try (OutputStream out = outputStream;
                 FileInputStream fis = new FileInputStream(source)) {
                byte[] buf = new byte[8192];
                int len;
                // read returns -1 at end of file, which ends the loop. Each pass copies at most
                // 8192 bytes.
                while ((len = fis.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            } catch (FileNotFoundException e) {
                Log.e("GalleryUtils", "File not found!");
                return null;
            } catch (IOException e) {
                throw rethrow(e);
            }
        }
        return result;
    }

    /**
     * Opens an {@link OutputStream} and returns a MediaStore URI for storing the file.
     * Handles Android 10+ (scoped storage) and legacy storage access transparently.
     *
     * @param context         application context
     * @param fileName        name of the file to create
     * @param mimeType        MIME type of the file
     * @param relativeSubPath gallery subdirectory
     * @return Pair of {@link OutputStream} and corresponding {@link Uri}
     */
    private Pair<OutputStream, Uri> openMediaOutput(@NonNull Context context, String fileName, String mimeType, String relativeSubPath) {
        OutputStream stream = null;
        Uri uri = null;

        try {
            // RELATIVE_PATH and MediaStore inserts into DCIM subfolders need Android 10 (API 29).
            // Older versions write to the public directory directly, which needs storage write
            // permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = context.getContentResolver();
                if (resolver != null) {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                    values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH,
                            Environment.DIRECTORY_DCIM + File.separator + relativeSubPath);
                    Uri imgCollection = mimeType.contains("video")
                            ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    uri = resolver.insert(imgCollection, values);
                    // insert returns null if the row could not be created; then both stream and
                    // uri stay null.
                    stream = uri != null ? resolver.openOutputStream(uri) : null;
                }
            } else {
                File dir = getPublicDir(relativeSubPath);
                if (!dir.exists()) dir.mkdirs();
                File file = new File(dir, fileName);
                for (int i = 1; file.exists(); i++) {
                    int dot = fileName.lastIndexOf('.');
                    file = new File(dir, fileName.substring(0, dot) + "_" + i + fileName.substring(dot));
                }
                stream = new FileOutputStream(file);
                uri = Uri.fromFile(file);
            }
        } catch (FileNotFoundException e) {
            Log.e("GalleryUtils", "File not found!");
        }

        // The Pair itself is never null, but either element may be.
        return new Pair<>(stream, uri);
    }

    private GalleryUtils() {
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast is erased, so the original throwable is thrown unchanged. The method
        // never actually returns.
        throw (T) thrown;
    }
}

/*
 * Creates a FileProvider content Uri for a new, not yet written jpg in a cache subfolder, for a
 * camera app to save a photo into.
 */
package common;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/** Makes the content Uri a camera app writes a new photo to: a fresh file in the cache. */
public final class UriFactory {
    public static final UriFactory instance = new UriFactory();

    private UriFactory() {
    }

    public Uri createUri(Context context) {
        File dir = new File(context.getCacheDir(), "body_resizer_camera");
        dir.mkdirs();
        // Names are unique per millisecond; two calls in the same millisecond share one file.
        File file = new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }
}

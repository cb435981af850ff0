/*
 * Turns a file-scheme Uri into a File built from its path; any other scheme, or a null path,
 * raises IllegalArgumentException naming the Uri.
 */
package app.uri;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public abstract class UriUtils {
    public static final File toFile(Uri uri) {
        String path;
        // The inner expression is null only when the scheme equals "file"; a "content" scheme, for
        // instance, skips to the throw.
        if ((Intrinsics.areEqual(uri.getScheme(), "file") ^ true ? uri : null) == null) {
            String str = uri.getPath();
            if (str == null) {
                throw new IllegalArgumentException(("Uri path is null: " + uri).toString());
            }
            path = str;
            return new File(path);
        }
        throw new IllegalArgumentException(("Uri lacks 'file' scheme: " + uri).toString());
    }
}

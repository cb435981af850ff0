/*
 * Returns a fixed path in the app's cache directory. Each call makes a new File for the same name
 * and creates nothing on disk.
 */
package helpers;

import android.content.Context;

import java.io.File;

/** The body resizer's one result file: the editor writes it, the share screen reads it. */
public final class OutputFiles {
    private OutputFiles() {
    }

    public static File getOutputFile(Context context) {
        return new File(context.getCacheDir(), "body_resizer_result.png");
    }
}

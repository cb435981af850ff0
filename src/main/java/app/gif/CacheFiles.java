/*
 * Locates GIF work files in the app cache directory: a frame folder that is created on demand, and
 * a single result GIF path placed beside it.
 */
package app.gif;

import android.content.Context;

import java.io.File;
import java.util.Arrays;

public final class CacheFiles {
    public static final CacheFiles INSTANCE = new CacheFiles();

    private CacheFiles() {}

    public static File getResultDir(Context context) {
        File dir = new File(context.getCacheDir(), "aging_module_result_dir");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getResultGifFile(Context context) {
        return new File(context.getCacheDir(), "ag_result.gif");
    }

    public static File[] listResultFiles(Context context) {
        // listFiles returns null if the folder can't be read, and that null reaches the caller;
        // otherwise sorting by file name sets the frame order.
        File[] files = getResultDir(context).listFiles();
        if (files != null) {
            Arrays.sort(files);
        }
        return files;
    }

    public static void clearFolder(File folder) {
        if (!folder.exists()) {
            // A missing folder is created rather than cleared, so it exists afterwards.
            folder.mkdirs();
            return;
        }
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}

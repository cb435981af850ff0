/*
 * Reads the app's label and icon from the package manager, and derives a folder name from the
 * label by removing spaces.
 */
package ads2;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** The app's name, icon and the folder its media is saved under. */
public final class AppInfo {
    private AppInfo() {
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /** The app's folder name under DCIM: its name without spaces. */
    public static String getFolderName(Context context) {
        // Only plain spaces are removed: a label of "My Photo App" gives "MyPhotoApp".
        return getAppName(context).replace(" ", "");
    }

    /** The app's folder under the public DCIM folder, as a path relative to DCIM. */
    public static String getAppDir(Context context) {
        return getFolderName(context);
    }

    public static Drawable getAppIcon(Context context) {
        return context.getApplicationInfo().loadIcon(context.getPackageManager());
    }
}

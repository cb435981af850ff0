package util;

import android.content.Context;
import android.content.pm.PackageManager;

/** Which cameras the device declares. */
public final class CameraSupport {
    private CameraSupport() {
    }

    public static boolean hasFrontCamera(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT);
    }

    public static boolean hasBackCamera(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }
}

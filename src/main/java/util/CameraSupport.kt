/*
 * Both checks ask the package manager; FEATURE_CAMERA means a camera facing away from the screen.
 */
package util

import android.content.Context
import android.content.pm.PackageManager

/** Which cameras the device has. */
object CameraSupport {

    @JvmStatic
    fun hasFrontCamera(context: Context): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)

    @JvmStatic
    fun hasBackCamera(context: Context): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)
}

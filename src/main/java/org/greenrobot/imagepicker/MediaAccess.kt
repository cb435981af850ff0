/*
 * Chooses the media permission to request for a MediaType and classifies what has been granted.
 * permissions is what the activity asks for, and the has* functions read the current grants.
 * Partial access means that on API 34 or later only the user-selected permission is held.
 */
package org.greenrobot.imagepicker

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import org.greenrobot.imagepicker.builder.type.MediaType

/**
 * Media permissions by API level: READ_EXTERNAL_STORAGE before 33, READ_MEDIA_IMAGES or
 * READ_MEDIA_VIDEO from 33, and from 34 also READ_MEDIA_VISUAL_USER_SELECTED, granted alone when
 * the user allows only some photos or videos (partial access).
 */
internal object MediaAccess {

    private fun fullPermission(type: MediaType): String = when {
        // Before API 33 a single storage permission covers images and video, so type does not
        // matter.
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> Manifest.permission.READ_EXTERNAL_STORAGE
        type == MediaType.VIDEO -> Manifest.permission.READ_MEDIA_VIDEO
        else -> Manifest.permission.READ_MEDIA_IMAGES
    }

    fun permissions(type: MediaType): Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            arrayOf(fullPermission(type), Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        } else {
            arrayOf(fullPermission(type))
        }

    private fun granted(context: Context, permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun hasFullAccess(context: Context, type: MediaType) = granted(context, fullPermission(type))

    /**
     * Partial access requires the full permission to be missing, so it and hasFullAccess never
     * both hold; hasAccess is true in either case.
     */
    fun hasPartialAccess(context: Context, type: MediaType) =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && !hasFullAccess(context, type) &&
            granted(context, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)

    fun hasAccess(context: Context, type: MediaType) =
        hasFullAccess(context, type) || hasPartialAccess(context, type)
}

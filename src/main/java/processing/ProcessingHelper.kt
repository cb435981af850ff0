package processing

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import ads2.RemoteConfigHelper

/**
 * Asks for the notification permission at the place that remote config names
 * (`notify_permission_check_place`: "splash", "tutorial_start", "tutorial_end" or "home"), after
 * that place has been reached `notify_permission_skip_count` times, then goes on with the caller's
 * block. Work that needs the permission waits for it through [run].
 */
object ProcessingHelper {
    private val whenGranted = mutableListOf<() -> Unit>()

    /** Runs [block] now if notifications may be posted, else as soon as the permission is granted. */
    fun run(block: () -> Unit) {
        if (isGranted()) block() else whenGranted.add(block)
    }

    @JvmStatic
    fun runAt(activity: ComponentActivity, place: String, block: () -> Unit) {
        if (isGranted() || place != RemoteConfigHelper.getString(activity, "notify_permission_check_place") || skip(activity, place)) {
            block()
            return
        }
        val launcher = activity.activityResultRegistry.register("notification_permission_$place", ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                whenGranted.toList().forEach { it() }
                whenGranted.clear()
            }
            block()
        }
        launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    @JvmStatic
    fun runOnce(activity: ComponentActivity, place: String, block: () -> Unit) = runAt(activity, place, block)

    /** The home screen's place; a context that is no activity runs [block] at once. */
    @JvmStatic
    @JvmOverloads
    fun runWhenReady(context: Context, recheck: Boolean = false, force: Boolean = false, block: () -> Unit) {
        if (context is ComponentActivity) runAt(context, "home", block) else block()
    }

    private fun isGranted(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
        ContextCompat.checkSelfPermission(app.extensions.AppContextHolder.context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED

    /** Counts the visits to [place]; true while fewer than the skip count have been made. */
    private fun skip(context: Context, place: String): Boolean {
        val prefs = context.getSharedPreferences("processing_helper", Context.MODE_PRIVATE)
        val visits = prefs.getLong(place, 0L)
        prefs.edit().putLong(place, visits + 1).apply()
        return visits < RemoteConfigHelper.getLong(context, "notify_permission_skip_count")
    }
}

/*
 * Shared helpers kept in one object: a main-thread handler, a single background thread, and a weak
 * reference to the last created or resumed activity. register keeps that reference current, and it
 * must be called before currentActivity or requestPermissions can find an activity. Permission
 * requests go through that activity's result registry. Every answer notifies the access listeners
 * before onGranted runs or the refusal message shows, so screens can refresh their media access.
 */
package ads2

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.extensions.AppContextHolder
import java.lang.ref.WeakReference
import java.util.concurrent.Executors

/**
 * Runs work on the main thread or in the background, knows the activity on screen, and asks for
 * runtime permissions from it: the granted work runs, a refusal shows the caller's message.
 */
object ThreadUtil {
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A single thread: tasks queue up and run one at a time, in the order they were submitted.
     */
    private val background = Executors.newSingleThreadExecutor()
    private val accessListeners = mutableListOf<() -> Unit>()
    /**
     * Held weakly, so this reference alone does not keep an activity in memory.
     */
    private var current = WeakReference<Activity>(null)
    /**
     * A counter that makes each result-registry key unique, so repeated requests do not replace
     * one another's callbacks.
     */
    private var requests = 0

    /** Follows the activities of [app], so that [currentActivity] knows the one on screen. */
    @JvmStatic
    fun register(app: Application) = app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { current = WeakReference(activity) }
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) { current = WeakReference(activity) }
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        // Cleared only when the destroyed activity is the one held, since a newer activity may
        // already be current.
        override fun onActivityDestroyed(activity: Activity) { if (current.get() === activity) current.clear() }
    })

    @JvmStatic
    fun currentActivity(): Activity? = current.get()

    @JvmStatic
    fun runOnMainThread(block: () -> Unit) {
        // Runs the block inline when already on the main thread, so it finishes before the call
        // returns; otherwise it is queued.
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }

    @JvmStatic
    fun runInBackground(block: () -> Unit) {
        background.execute(block)
    }

    /** Read access to the photos and videos on this Android version. */
    @JvmStatic
    fun getMediaPermissions(): List<String> = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        else -> listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /** Read access to the audio files on this Android version. */
    @JvmStatic
    fun getAudioPermissions(): List<String> = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> listOf(Manifest.permission.READ_MEDIA_AUDIO)
        else -> listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /**
     * Checks against the application context, so it works with no activity on screen. An empty
     * list counts as granted.
     */
    fun hasPermissions(permissions: List<String>): Boolean = permissions.all {
        ContextCompat.checkSelfPermission(AppContextHolder.context, it) == PackageManager.PERMISSION_GRANTED
    }

    /** On Android 14, the user let the app see only the photos and videos they chose. */
    @JvmStatic
    fun isPartialAccessGranted(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
        hasPermissions(listOf(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)) &&
        !hasPermissions(getMediaPermissions())

    /** [listener] runs after each permission answer, when the media access may have changed, until [owner] is destroyed. */
    @JvmStatic
    fun addAccessChangeListener(owner: LifecycleOwner, listener: () -> Unit) {
        // Listeners run in the order they were added. The observer removes a listener on
        // ON_DESTROY, so a new owner must register it again.
        accessListeners.add(listener)
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) accessListeners.remove(listener)
        })
    }

    /** Asks the activity on screen for [permissions]; runs [onGranted] once all are granted, else shows [message]. */
    @JvmStatic
    @JvmOverloads
    fun requestPermissions(permissions: List<String>, message: Int = 0, onGranted: () -> Unit) {
        val activity = currentActivity()
        // When everything is already granted, onGranted runs at once without notifying the access
        // listeners. When permissions are missing and the current activity is not a
        // ComponentActivity, neither onGranted nor the message happens.
        if (hasPermissions(permissions)) {
            onGranted()
        } else if (activity is ComponentActivity) {
            // Registering with a key, rather than through registerForActivityResult, works after
            // the activity has started. The keys go thread_util_permissions_0,
            // thread_util_permissions_1 and so on.
            val key = "thread_util_permissions_" + requests++
            activity.activityResultRegistry.register(key, ActivityResultContracts.RequestMultiplePermissions()) { result ->
                accessListeners.toList().forEach { it() }
                // An empty result, as from a cancelled request, counts as refused; the isNotEmpty
                // check is needed because all() is true on an empty map.
                if (result.isNotEmpty() && result.values.all { it }) {
                    onGranted()
                } else if (message != 0) {
                    // A message of 0 means no dialog, so a refusal with the default message shows
                    // nothing.
                    AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
                }
            }.launch(permissions.toTypedArray())
        }
    }

    /** Asks [activity] for the media permissions; runs [onGranted] once granted, else shows [message]. */
    @JvmStatic
    fun showPermissionDialog(activity: Activity?, message: Int, onGranted: () -> Unit) {
        // The given activity replaces the tracked one, so the request is launched from it.
        if (activity != null) current = WeakReference(activity)
        requestPermissions(getMediaPermissions(), message, onGranted)
    }
}

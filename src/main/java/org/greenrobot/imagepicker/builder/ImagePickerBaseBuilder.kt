/*
 * Holds the options of one pick as fields with private setters, changed only through chainable
 * methods that return the builder itself. The launch methods pass the builder and a camera flag to
 * ImagePickerActivity.start. Only start() honours cameraOnly(): startGallery, pickImage and
 * openGalleryBackground always open the gallery, and the other three always open the camera.
 */
package org.greenrobot.imagepicker.builder

import android.content.Context
import android.net.Uri
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import imagepicker.R
import org.greenrobot.imagepicker.ImagePickerActivity
import org.greenrobot.imagepicker.builder.type.MediaType

/**
 * Options of one pick and the calls that start it. The picker screen reads the options; the
 * callback gets each chosen Uri (one, or each of a multi-selection in the order chosen) and is not
 * called when the user cancels or refuses access. A caller that has a lifecycle gets them once it is
 * started again, so it may navigate or show a dialog from the callback.
 */
open class ImagePickerBaseBuilder(private val context: Context) {
    var mediaType: MediaType = MediaType.IMAGE
        private set
    /** start() opens the camera instead of the gallery. */
    var isCameraOnly: Boolean = false
        private set
    /** The gallery shows a camera tile first (photos only). */
    var showCamera: Boolean = true
        private set
    var isMultiSelect: Boolean = false
        private set
    /** Kept as asked; the tree has no crop screen, so picks come back uncropped. */
    var isCropEnabled: Boolean = false
        private set
    /** String shown as the picker's title; 0 shows the default title. */
    var selectionHintRes: Int = 0
        private set
    var maxCount: Int = DEFAULT_MAX_COUNT
        private set
    /** Message shown at maxCount; null shows maxCountMessageRes. */
    var maxCountMessage: String? = null
        private set
    /**
     * These display options have no setter, so they are the same for every pick.
     */
    val maxCountMessageRes: Int = R.string.mn_ip_max_count
    val albumCountFormat: String = "%d"
    val cameraIconRes: Int = android.R.drawable.ic_menu_camera
    val cameraBackgroundRes: Int = R.drawable.mn_ip_bg_camera
    val isPlayIconEnabled: Boolean = true

    /**
     * Video picks never get the camera tile, whatever showCamera says.
     */
    val isCameraEnabled: Boolean
        get() = showCamera && mediaType == MediaType.IMAGE

    val isCheckboxEnabled: Boolean
        get() = isMultiSelect

    /** Back to the defaults: a single photo from the gallery, with the camera tile. */
    fun prepare(): ImagePickerBaseBuilder = apply {
        // Resets every settable option, so calling prepare first keeps options set earlier on this
        // builder from carrying over; the fixed display options are untouched.
        mediaType = MediaType.IMAGE
        isCameraOnly = false
        showCamera = true
        isMultiSelect = false
        isCropEnabled = false
        selectionHintRes = 0
        maxCount = DEFAULT_MAX_COUNT
        maxCountMessage = null
    }

    fun gallery(): ImagePickerBaseBuilder = apply {
        isCameraOnly = false
        showCamera = true
    }

    fun galleryOnly(): ImagePickerBaseBuilder = apply {
        isCameraOnly = false
        showCamera = false
    }

    /** The gallery without the camera tile; withLimit = false lifts the multi-selection limit. */
    fun galleryFeatureOnly(withLimit: Boolean = true): ImagePickerBaseBuilder = apply {
        galleryOnly()
        // Without a limit maxCount becomes Int.MAX_VALUE, which no selection reaches.
        maxCount = if (withLimit) DEFAULT_MAX_COUNT else Int.MAX_VALUE
    }

    /**
     * Only sets the flag that start() reads; showCamera and the media type stay as they were.
     */
    fun cameraOnly(): ImagePickerBaseBuilder = apply { isCameraOnly = true }

    fun onlyVideo(): ImagePickerBaseBuilder = apply { mediaType = MediaType.VIDEO }

    fun crop(enabled: Boolean): ImagePickerBaseBuilder = apply { isCropEnabled = enabled }

    fun selectionHint(hintRes: Int): ImagePickerBaseBuilder = apply { selectionHintRes = hintRes }

    fun showCamera(show: Boolean): ImagePickerBaseBuilder = apply { showCamera = show }

    /** The same option as showCamera. */
    fun setOption(show: Boolean): ImagePickerBaseBuilder = showCamera(show)

    fun multiSelect(enabled: Boolean): ImagePickerBaseBuilder = apply { isMultiSelect = enabled }

    /** The camera if cameraOnly() was asked, else the gallery. */
    fun start(callback: (Uri) -> Unit) = launch(isCameraOnly, callback)

    fun startGallery(callback: (Uri) -> Unit) = launch(false, callback)

    fun pickImage(callback: (Uri) -> Unit) = launch(false, callback)

    fun openGalleryBackground(callback: (Uri) -> Unit) = launch(false, callback)

    fun startCamera(callback: (Uri) -> Unit) = launch(true, callback)

    fun captureImage(callback: (Uri) -> Unit) = launch(true, callback)

    fun openCameraBackground(callback: (Uri) -> Unit) = launch(true, callback)

    private fun launch(camera: Boolean, callback: (Uri) -> Unit) {
        // A context that is a LifecycleOwner, such as a ComponentActivity, gets its callback
        // deferred through whenStarted. Other contexts, an application context among them, get
        // each Uri as soon as the picker delivers it.
        val lifecycle = (context as? LifecycleOwner)?.lifecycle
        ImagePickerActivity.start(context, this, camera,
            if (lifecycle == null) callback else { uri -> whenStarted(lifecycle) { callback(uri) } })
    }

    private fun whenStarted(lifecycle: Lifecycle, action: () -> Unit) {
        // If the owner is already started, the action runs now. Otherwise one observer runs it at
        // the next onStart, removing itself first so it fires once; if the owner is never started
        // again, the action never runs. Each Uri of a multi-selection adds its own observer, and
        // they run in the order added.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return action()
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                lifecycle.removeObserver(this)
                action()
            }
        })
    }

    private companion object {
        const val DEFAULT_MAX_COUNT = 10
    }
}

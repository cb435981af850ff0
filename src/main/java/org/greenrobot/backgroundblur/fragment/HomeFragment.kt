/*
 * Lets the user pick a photo by camera or, after an interstitial, from the gallery, then shows it
 * with a blurred background under a segmentation overlay and exports the combined result.
 * loadImage reads imageUri, scales the bitmap to the area measured in the first layout pass, shows
 * it and hands it to SegmenterProcessor. The processor callback keeps the unblurred bitmap, blurs
 * it at the seek bar level and sets the overlay. loadImage is retried from view creation, the
 * layout pass, onResume and picker results, and returns early until a URI and a nonzero width both
 * exist.
 */
package org.greenrobot.backgroundblur.fragment

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.SeekBar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import ads2.AdUtils
import ads2.BitmapUtils
import com.bumptech.glide.Glide
import analytics.AnalyticsLogger
import app.extensions.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.backgroundblur.BackgroundBlurActivity
import org.greenrobot.imagepicker.builder.ImagePicker
import res.Dimens
import res.Drawables
import screens.HomeBinding
import segmentation.SegmenterProcessor
import ui.ClickBinder
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.max

class HomeFragment : Fragment() {
    
    /**
     * Null between onDestroyView and the next onCreateView; requireBinding throws in that window.
     */
    private var binding: HomeBinding? = null
    
    private var imageUri: Uri? = null
    /**
     * Width and height of the area the image is scaled into, 0 until the first layout pass; they
     * are saved and restored with the state.
     */
    private var imageMaxWidth = 0
    private var imageMaxHeight = 0
    private var imageProcessor: SegmenterProcessor? = null
    /**
     * Unblurred bitmap from the processor callback; applyBlur always starts from it, so moving the
     * seek bar never stacks blur on blur.
     */
    private var previewBitmap: Bitmap? = null

    /**
     * Fixed to screen mode, so loadImage always scales and getTargetSize always returns the
     * measured area.
     */
    private val sizeMode = PREFERENCE_SIZE_SCREEN
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HomeBinding.inflate(inflater, container, false)
        // Results are dropped when AdUtils.isFragmentGone reports true; otherwise the image
        // reloads and the tutorial is hidden.
        val imageListener : (Uri) -> Unit = {
            if (!AdUtils.isFragmentGone(this)) {
                imageUri = it
                loadImage()
                requireBinding().tutorialLayout.root.visibility = View.GONE
            }
        }
        ClickBinder.bind(requireBinding().tvCamera) {
            ImagePicker.with(it.context)
                .openCameraBackground(imageListener)
        }
        
        ClickBinder.bind(requireBinding().tvGallery) {
            val activity = (activity as BackgroundBlurActivity)
            // The gallery picker opens only from the interstitial callback, never directly.
            activity.showInterstitialThen {
                ImagePicker.with(it.context)
                    .galleryOnly().galleryFeatureOnly(withLimit = false).openGalleryBackground(imageListener)
            }
        }
        ClickBinder.bind(requireBinding().tvSave) {
            AnalyticsLogger.get(AppContextHolder)
                .logEvent("finish_edit_background_blur", null)
            shareBlurredImage()
        }
        
        ClickBinder.bind(requireBinding().ivBack) {
            activity?.finish()
        }
        requireBinding().tvBlurDensity.text = requireBinding().seekBlurDensity.progress.toString()
        requireBinding().seekBlurDensity.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                requireBinding().tvBlurDensity.text = progress.toString()
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }
            // The blur is recomputed only when the drag ends, while onProgressChanged just updates
            // the label; the default radius applies only if seekBar is null.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                applyBlur(seekBar?.progress ?: DEFAULT_BLUR_RADIUS)
            }
        })
        
        // A fresh processor must exist before loadImage; on first creation this load returns early
        // because imageUri is still null and the width is still 0.
        initProcessor()
        loadImage()

        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable(STATE_KEY_IMAGE_URI)
            imageMaxWidth = savedInstanceState.getInt(STATE_KEY_IMAGE_MAX_WIDTH)
            imageMaxHeight = savedInstanceState.getInt(STATE_KEY_IMAGE_MAX_HEIGHT)

            requireBinding().tutorialLayout.root.visibility = View.GONE
        } else {
            requireBinding().tutorialLayout.root.visibility = View.VISIBLE
            Glide.with(this).load(Drawables.mn_bb_animate_stot).into(requireBinding().tutorialLayout.ivAnimatedTut)
        }

        (activity as? BackgroundBlurActivity)?.let {
            // A URI from the launching intent overrides any restored one on every view creation
            // and hides the tutorial.
            // Taken directly: the listener drops results while the view is not created yet, and the
            // layout pass below loads the image.
            it.imageUri?.let { uri ->
                imageUri = uri
                requireBinding().tutorialLayout.root.visibility = View.GONE
            }
        }
        // The area is measured after layout, when root and controlLayout have real sizes.
        requireBinding().root.viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

                override fun onGlobalLayout() {
                    // Removed first, so the measurement and reload run once per view.
                    requireBinding().root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    imageMaxWidth = requireBinding().root.width
                    // Example: a 2000 px root, a 500 px control layout and a 40 px padding
                    // dimension give 2000 - 500 + 40 = 1540.
                    imageMaxHeight = requireBinding().root.height
                        .minus(requireBinding().controlLayout.height)
                        .plus(activity?.resources?.getDimension(Dimens.mn_bb_control_top_padding)?.toInt() ?: 0)

                    if (sizeMode == PREFERENCE_SIZE_SCREEN) {
                        loadImage()
                    }
                }
            })
        return requireBinding().root
    }

    override fun onDestroy() {
        super.onDestroy()
        imageProcessor?.release()
    }

    /**
     * The processor is released with the view as well as with the fragment; onResume creates a new
     * one when the view comes back.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        imageProcessor?.release()
        binding = null
    }


    /**
     * Each resume rebuilds the processor and reruns segmentation on the current image.
     */
    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume")
        initProcessor()
        loadImage()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(STATE_KEY_IMAGE_URI, imageUri)
        outState.putInt(STATE_KEY_IMAGE_MAX_WIDTH, imageMaxWidth)
        outState.putInt(STATE_KEY_IMAGE_MAX_HEIGHT, imageMaxHeight)
    }

    private fun loadImage() {
        Log.d(TAG, "Try reload and detect image")
        try {
            val imageUri = imageUri ?: return
            // Without a measured width, scaling would divide by zero, so loading waits for the
            // layout pass.
            if (sizeMode == PREFERENCE_SIZE_SCREEN && imageMaxWidth == 0) {
                return
            }
            val context = context ?: return
            var imageBitmap = BitmapUtils.loadBitmap(context.contentResolver, imageUri) ?: return

            if (sizeMode != PREFERENCE_SIZE_ORIGINAL) {
                val targetedSize = getTargetSize()
                // The larger ratio makes the image fit inside the target. Example: 4000x3000 into
                // 1080x1540 gives max(3.70, 1.95) = 3.70, so 1080x810. Smaller images are scaled
                // up: 540x400 gives 0.5, so 1080x800.
                val scaleFactor =
                    max(imageBitmap.width / targetedSize.first.toFloat(), imageBitmap.height / targetedSize.second.toFloat())
                imageBitmap = Bitmap.createScaledBitmap(
                    imageBitmap,
                    (imageBitmap.width / scaleFactor).toInt(),
                    (imageBitmap.height / scaleFactor).toInt(),
                    true
                )
            }

            // The unblurred image shows at once, and the processor callback later replaces it with
            // the blurred one.
            requireBinding().preview.setImageBitmap(imageBitmap)
            imageProcessor?.run {
                this.processBitmap(imageBitmap)
            } ?: Log.e(TAG, "Null imageProcessor, please check adb logs for imageProcessor creation error")


        } catch (e: IOException) {
            Log.e(TAG, "Error retrieving saved image")
            // Clearing the URI stops later calls from retrying a source that failed to read; only
            // IOException is caught here.
            imageUri = null
        }
    }

    /**
     * Does nothing until the processor has delivered a bitmap; a radius of 0 shows the unblurred
     * bitmap.
     */
    private fun applyBlur(blurRadius: Int) {
        previewBitmap?.let {
            val temp = if (blurRadius > 0) BitmapUtils.blurBitmap(it, 1f, blurRadius) else it
            requireBinding().preview.setImageBitmap(temp)
        }
    }

    private fun initProcessor() {
        imageProcessor?.release()
        // Replacing the processor releases the previous one first, so each fragment holds one
        // active processor.
        imageProcessor = SegmenterProcessor { originBitmap, overlayBitmap ->
            previewBitmap = originBitmap
            applyBlur(requireBinding().seekBlurDensity.progress)
            requireBinding().previewOverlay.setImageBitmap(overlayBitmap)
        }
    }

    private fun requireBinding() = binding!!

    private fun getTargetSize(): Pair<Int, Int> {
            return when(sizeMode) {
                PREFERENCE_SIZE_SCREEN -> Pair(imageMaxWidth, imageMaxHeight)
                else -> throw IllegalStateException("Unknown size")
            }
    }

    /**
     * Exports exactly what is on screen, the current blurred preview with the overlay on top, and
     * returns silently if either image view is not showing a BitmapDrawable.
     */
    private fun shareBlurredImage() {
        val previewDrawable = requireBinding().preview.drawable
        val overlayDrawable = requireBinding().previewOverlay.drawable
        
        val previewBitmap = (previewDrawable as? BitmapDrawable)?.bitmap
        val overlayBitmap = (overlayDrawable as? BitmapDrawable)?.bitmap
        
        if (previewBitmap == null || overlayBitmap == null) return

        // Create a new bitmap that contains both layers combined
        val combinedBitmap = Bitmap.createBitmap(
            previewBitmap.width,
            previewBitmap.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(combinedBitmap)
        canvas.drawBitmap(previewBitmap, 0f, 0f, null)
        // The overlay is drawn at the origin, and any part outside the preview's size is cut off.
        canvas.drawBitmap(overlayBitmap, 0f, 0f, null)
        
        val context = context ?: return

        // A single fixed file name, so each export overwrites the previous one in the cache
        // directory.
        val tempFile = File(context.cacheDir, "bg_blur_share_tmp.png")

        // Runs in the view's lifecycle scope, so it is cancelled if the view is destroyed. The PNG
        // is written on the IO dispatcher before the dialog is shown with the file path.
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                FileOutputStream(tempFile).use { fos ->
                    combinedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                }
            }

            try {
                val dialog = ShareDialogFragment().apply {
                    arguments = bundleOf("image_path" to tempFile.absolutePath)
                }
                dialog.show(childFragmentManager, "share_dialog")
            } catch (_: Exception) {

            }
        }
    }

    companion object {
        const val TAG = "QW_HomeFragment"
        private const val STATE_KEY_IMAGE_URI = "org.greenrobot.backgroundblur.KEY_IMAGE_URI"
        private const val STATE_KEY_IMAGE_MAX_WIDTH = "org.greenrobot.backgroundblur.KEY_IMAGE_MAX_WIDTH"
        private const val STATE_KEY_IMAGE_MAX_HEIGHT = "org.greenrobot.backgroundblur.KEY_IMAGE_MAX_HEIGHT"
        private const val PREFERENCE_SIZE_SCREEN = "w:screen"
        private const val PREFERENCE_SIZE_ORIGINAL = "w:original"
        /**
         * Used only as the fallback when the seek bar reference is null on release.
         */
        private const val DEFAULT_BLUR_RADIUS = 20
    }
}

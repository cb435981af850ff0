/*
 * Lets the user pick a background-removal result for an image whose Uri arrives in the fragment
 * arguments, shown in a drawable image view once the view exists. A result comes by one of two
 * routes. Finishing a drawn selection crops the image to the selection's bounds and masks it
 * locally. The process button reloads the image with Glide, scales it to the view's size and hands
 * it to a SegmenterProcessor whose callback returns the masked bitmap. Either route navigates to
 * the result destination with that bitmap under "resultBitmap", while the host activity's loading
 * container is shown only during segmentation.
 */
package org.greenrobot.background_remover.editor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.databinding.FragmentEditorBinding
import app.segment.SegmenterProcessor
import shape.ShapeType
import shape.ShapeViewModel
import ads2.AdUtils
import ads2.BitmapUtils
import mask.PathMaskUtils
import res.StringIds
import res.ViewIds
import kotlin.math.max
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import org.greenrobot.background_remover.BackgroundRemoverActivity

/**
 * A simple [Fragment] subclass.
 */
class EditorFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; bindingObj relies on that window.
     */
    private var binding: FragmentEditorBinding? = null
    private var imageUri: Uri? = null
    private val viewModel by viewModels<ShapeViewModel>()
    /**
     * Holds the processor most recently built by createProcessor, so onDestroyView can close it.
     */
    private var processor: SegmenterProcessor? = null

    /**
     * A new processor is built on each process click; its callback hides the activity's loading
     * overlay on both success and error.
     */
    private fun createProcessor(): SegmenterProcessor {
        val processor = SegmenterProcessor(object : SegmenterProcessor.SegmentationCallback {
            override fun onSegmented(source: Bitmap?, masked: Bitmap?) {
                // Only the masked bitmap is passed on; the source bitmap is ignored.
                findNavController().navigate(
                    ViewIds.result,
                    /*args*/Bundle().apply {
                        putParcelable("resultBitmap", masked)
                    })
                (activity as BackgroundRemoverActivity).binding.loadingContainer.visibility =
                    View.GONE
            }

            override fun onError(error: String) {
                (activity as BackgroundRemoverActivity).binding.loadingContainer.visibility =
                    View.GONE
                Toast.makeText(
                    requireContext(),
                    getString(StringIds.br_general_exception),
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
        // Overwrites any earlier processor reference, so onDestroyView closes only the one held
        // here.
        this.processor = processor
        return processor
    }

    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroyView.
     */
    private val bindingObj get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // API 33 and above use the typed getParcelable; older releases cast the result, giving
            // null if the stored value is not a Uri.
            imageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("image_uri", Uri::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("image_uri") as? Uri
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEditorBinding.inflate(inflater, container, false)
        return bindingObj.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closed together with the view because its callback touches views and navigation.
        processor?.close()
        binding = null
    }

    /**
     * The bound views map to actions as follows: titleText starts processing, subtitleText selects
     * circle, actionText selects freehand and nextText selects square.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindingObj.lifecycleOwner = viewLifecycleOwner
        bindingObj.setViewModel(viewModel)
        bindingObj.titleText.setOnClickListener { onProcessClick(it) }
        bindingObj.subtitleText.setOnClickListener { onCircleClick(it) }
        bindingObj.actionText.setOnClickListener { onFreehandClick(it) }
        bindingObj.nextText.setOnClickListener { onSquareClick(it) }

        // With no Uri in the arguments nothing is loaded and the view stays empty.
        imageUri?.let { loadImage(it) }
    }

    /**
     * Any failure while loading is only logged, so the view stays blank without a message.
     */
    private fun loadImage(uri: Uri) {
        try {
            // the drawn selection replaces this bitmap with its cropped part
            var itemBitmap: Bitmap? = BitmapUtils.loadBitmap(requireContext().contentResolver, uri)
            if (itemBitmap != null) {
                bindingObj.freehandView.setImage(ImageSource.bitmap(itemBitmap))
                // A non-null snapshot of the original, so each later selection crops from the full
                // image rather than from a previous crop.
                val loadedBitmap: Bitmap = itemBitmap!!
                // itemBitmap is captured by this listener, so an empty path reuses whatever bitmap
                // the previous drawing left there, or the original on the first one.
                bindingObj.freehandView.setOnDrawFinishedListener { path ->
                    try {
                        if (!path.isEmpty) {
                            val bounds = path.let { p: Path ->
                                RectF(0F, 0F, 0F, 0F).also { p.computeBounds(it, true) }
                            }

                            // Bounds are clamped to the bitmap. For example, bounds of (-10.5, 20,
                            // 1200, 300) on a 1000×800 image give left 0, top 20, right 1000 and
                            // bottom 300, so the crop is 1000×280. A zero or negative size makes
                            // createBitmap throw, and the catch below shows a toast.
                            val left = max(bounds.left.toInt(), 0)
                            val top = bounds.top.toInt().coerceAtLeast(0)
                            val right = bounds.right.toInt().coerceAtMost(loadedBitmap.width)
                            val bottom = bounds.bottom.toInt().coerceAtMost(loadedBitmap.height)

                            // From here on, itemBitmap holds the cropped region of the loaded
                            // bitmap, copied only where it is immutable, so the canvas can draw on it.
                            itemBitmap =
                                Bitmap.createBitmap(loadedBitmap, left, top, right - left, bottom - top)
                                    .let { if (it.isMutable) it else it.copy(Bitmap.Config.ARGB_8888, true) }

                            // first apply the crop mask
                            val matrix = Matrix()
                            // Shifting by (-left, -top) puts the path into the cropped bitmap's
                            // coordinates; the path passed in is changed in place.
                            matrix.postTranslate(-left.toFloat(), -top.toFloat()) //move path to upper left
                            path.transform(matrix) //modify given path to match new coordinate
                            val paint = Paint()
                            val canvas = Canvas(itemBitmap!!)
                            // SRC_IN keeps source pixels only where the destination already has
                            // alpha.
                            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                            canvas.drawBitmap(itemBitmap!!, 0F, 0F, paint)
                        }
                        itemBitmap?.let {
                            // The masking works on the shifted path when the path was not empty,
                            // or on the untouched path otherwise.
                            val segmentedBitmap =
                                PathMaskUtils.applyPathMask(it, path, 512)
                            // Skips navigation when the fragment is no longer in a usable state.
                            if (AdUtils.isFragmentGone(this@EditorFragment)) return@setOnDrawFinishedListener
                            findNavController().navigate(
                                ViewIds.result,
                                /*args*/Bundle().apply {
                                    putParcelable("resultBitmap", segmentedBitmap)
                                })
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Toast.makeText(
                            requireContext(),
                            getString(StringIds.br_general_exception),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                // Freehand is the selector whenever an image loads, whatever mode was chosen
                // before.
                bindingObj.freehandView.setSelectorType(ShapeType.Freehand)
            }
        } catch (e: Exception) {
            Log.e("BgRemoverEditor", "getBitmapFromContentUri failed.", e)
        }
    }

    /**
     * Each shape handler sets the selector type and raises exactly one of the four view-model
     * flags while clearing the other three.
     */
    private fun onCircleClick(v: View) {
        bindingObj.freehandView.setSelectorType(ShapeType.Circle)
        viewModel.firstState.setValue(false)
        viewModel.fourthState.setValue(true)
        viewModel.trueState.setValue(false)
        viewModel.thirdState.setValue(false)
    }

    private fun onFreehandClick(v: View) {
        bindingObj.freehandView.setSelectorType(ShapeType.Freehand)
        viewModel.firstState.setValue(false)
        viewModel.fourthState.setValue(false)
        viewModel.trueState.setValue(true)
        viewModel.thirdState.setValue(false)
    }

    private fun onSquareClick(v: View) {
        bindingObj.freehandView.setSelectorType(ShapeType.Square)
        viewModel.firstState.setValue(false)
        viewModel.fourthState.setValue(false)
        viewModel.trueState.setValue(false)
        viewModel.thirdState.setValue(true)
    }

    /**
     * Raises firstState, shows the loading overlay and starts an asynchronous reload of the image.
     */
    private fun onProcessClick(v: View) {
        viewModel.firstState.setValue(true)
        viewModel.fourthState.setValue(false)
        viewModel.trueState.setValue(false)
        viewModel.thirdState.setValue(false)
        (activity as BackgroundRemoverActivity).binding.loadingContainer.visibility =
            View.VISIBLE
        // The view's size is read now; the Glide callback later uses these values as the target
        // bounds.
        val destWidth: Int = bindingObj.freehandView.width
        val destHeight: Int = bindingObj.freehandView.height
        Glide.with(this@EditorFragment).asBitmap().load(imageUri)
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {}

                // A failed load only hides the overlay, with no message.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    (activity as? BackgroundRemoverActivity)?.binding?.loadingContainer?.visibility =
                        View.GONE
                }

                override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                    submitScaledBitmap(bitmap, transition)
                }

                fun submitScaledBitmap(
                    imageBitmap: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    try {
                        // The larger ratio fits the whole image inside the view while keeping its
                        // aspect. For example, a 2000×1000 image in a 1000×1000 view gives a scale
                        // of max(2, 1) = 2, so the bitmap becomes 1000×500. An image smaller than
                        // the view gets a scale below 1 and is enlarged.
                        val scale = max(
                            imageBitmap.width / destWidth.toFloat(),
                            imageBitmap.height / destHeight.toFloat()
                        )
                        val scaledBitmap = Bitmap.createScaledBitmap(
                            imageBitmap,
                            (imageBitmap.width / scale).toInt(),
                            (imageBitmap.height / scale).toInt(),
                            true
                        )
                        // The result comes back through the callbacks set in createProcessor, not
                        // from this call.
                        createProcessor().segment(
                            scaledBitmap
                        )
                    } catch (e: Exception) {
                        (activity as? BackgroundRemoverActivity)?.binding?.loadingContainer?.visibility =
                            View.GONE
                        // The context may be gone by the time Glide delivers, so the toast is
                        // skipped in that case.
                        context?.let {
                            Toast.makeText(
                                it,
                                getString(StringIds.br_general_exception),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            })
    }

    companion object
}

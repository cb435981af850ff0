/*
 * Shows an image passed in the arguments inside the resizer view, lets the user reset the edit,
 * and saves the result as a PNG before moving to the share screen. onCreateView reads the
 * image_uri argument and starts loadImage, which decodes and downscales off the main thread, hands
 * the bitmap to the view, then may show a demo dialog. The binding is set in onCreateView and
 * cleared in onDestroyView, so it can only be used between those calls. onViewCreated wires the
 * clicks, and saveAndNavigate writes the file on IO before navigating.
 */
package org.greenrobot.bodyresizer.fragment

import ads2.AdUtils
import ads2.BitmapUtils
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import databinding.FragmentHomeBinding
import ui.ClickBinder
import navigation.NavigationHelper
import helpers.ContextChecks
import helpers.OutputFiles
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import resources.NavIds
import java.io.File
import java.io.IOException
import kotlin.math.min

class HomeFragment : Fragment() {

    private var binding: FragmentHomeBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val requireBinding get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        val imageUri: Uri? = arguments?.let {
            // API 33 adds a typed getParcelable; older versions use the untyped form, where the
            // safe cast turns a non-Uri value into null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getParcelable("image_uri", Uri::class.java) else
                it.getParcelable<Parcelable>("image_uri") as? Uri
        }
        if (imageUri != null) {
            loadImage(imageUri)
        }
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClicks()
    }

    private fun setupClicks() {
        ClickBinder.bind(requireBinding.ivReset) {
            requireBinding.resetDialog.visibility = View.VISIBLE
        }

        ClickBinder.bind(requireBinding.ivResetDialogClose) {
            requireBinding.resetDialog.visibility = View.GONE
        }

        ClickBinder.bind(requireBinding.tvStartOver) {
            requireBinding.bodyResizerView.reset()
            requireBinding.resetDialog.visibility = View.GONE
        }

        ClickBinder.bind(requireBinding.btnNext) {
            saveAndNavigate()
        }
    }

    private fun loadImage(uri: Uri) {
        val resolver = requireContext().contentResolver
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val bitmap = withContext(Dispatchers.IO) {
                    // If decoding returns null, the block yields null, and that null is still
                    // passed to setBitmap.
                    val rawBitmap = BitmapUtils.loadBitmap(resolver, uri) ?: return@withContext null
                    // Scale down to fit the maximum size, never up
                    val scaleFactor = min(MAX_WIDTH / rawBitmap.width, MAX_HEIGHT / rawBitmap.height).coerceAtMost(1f)
                    val scaledWidth = (rawBitmap.width * scaleFactor).toInt()
                    val scaledHeight = (rawBitmap.height * scaleFactor).toInt()
                    Bitmap.createScaledBitmap(rawBitmap, scaledWidth, scaledHeight, true)
                }
                // Throws CancellationException if the view was destroyed during decoding, so the
                // cleared binding is never touched.
                ensureActive()
                requireBinding.bodyResizerView.setBitmap(bitmap)
                showDemoDialog()
            } catch (e: IOException) {
                Log.e("BodyResizer", "getBitmapFromContentUri failed.", e)
            }
        }
    }

    private fun saveAndNavigate() {
        // Nothing is saved or navigated when the view holds no bitmap.
        val bitmap = requireBinding.bodyResizerView.getBitmap() ?: return
        val file: File = OutputFiles.getOutputFile(requireContext())
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                file.outputStream().use {
                    // PNG is lossless, so the quality value 90 is ignored.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, it)
                }
            }
            // Skips navigation if the view's lifecycle ended while the file was being written.
            ensureActive()
            NavigationHelper.navigate(
                findNavController(),
                NavIds.nav_home,
                NavIds.shareFragment
            )
        }
    }

    private fun showDemoDialog() {
        // Ensures the dialog is not shown on a fragment that is no longer usable.
        if (AdUtils.isFragmentGone(this)) return
        context?.let {
            if (ContextChecks.isDemoAllowed(it))
                DemoDialogFragment().show(childFragmentManager, "demo_dialog")
        }
    }

    companion object {
        /**
         * Pixel limits for loaded images, kept as Float so the division in loadImage is a
         * fraction.
         */
        const val MAX_WIDTH = 1080f
        const val MAX_HEIGHT = 1440f
    }
}

/*
 * Lets the user paint a mask over an image passed in the fragment arguments, uploads the image and
 * mask for object removal, and opens a result screen once the processed image arrives. The image
 * URI is read in onCreate, loaded into originalImage in setupListeners, read back as a bitmap for
 * upload, and put into the navigation bundle. The remove button runs processImage, which writes
 * both bitmaps to the cache directory and hands them to the view model. The view model's result
 * LiveData then drives saveResultImage, which extracts a zip and calls openResult. The binding
 * exists only between onCreateView and onDestroyView, and requireBinding throws outside that
 * window.
 */
package org.greenrobot.object_remover.ui.edit

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Toast
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.databinding3.EditFragmentBinding
import app.files.DownloadCache
import app.removal.upload.RemovalViewModel
import ads2.AdUtils
import okhttp3.ResponseBody
import util.ErrorReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import messaging.MessageDispatcher
import galnorio.R
import galnorio.NavIds
import org.greenrobot.fcmcommon.FcmRegistry
import navigation.NavigationHelper
import java.io.File

class EditFragment : Fragment() {

    /**
     * Cleared in onDestroyView so the fragment does not hold the view hierarchy after its view is
     * gone.
     */
    private var binding: EditFragmentBinding? = null
    private val viewModel: RemovalViewModel by viewModels()
    private var imageUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The typed getParcelable overload exists only from API 33. Older releases use the
            // untyped call with a safe cast, so a value of another type gives null instead of
            // throwing. A missing argument also leaves imageUri null.
            imageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("imageUri", Uri::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable("imageUri") as? Uri
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EditFragmentBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@EditFragment
            setViewModel(this@EditFragment.viewModel)
        }
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run after onCreateView, because setupListeners calls requireBinding.
        setupListeners()
        observeViewModel()
    }

    private fun requireBinding(): EditFragmentBinding =
        binding!!

    private fun observeViewModel() {
        // Every error value shows the same generic string, and the emitted message itself is not
        // used.
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), R.string.orm_unknown_error, Toast.LENGTH_LONG).show()
        }

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so
        // saveResultImage never runs without a view.
        viewModel.result.observe(viewLifecycleOwner) {
            saveResultImage(it)
        }

        MessageDispatcher.messages().observe(viewLifecycleOwner) { message ->
            viewModel.onRunMessage(message)
        }
    }

    private fun setupListeners() = with(requireBinding()) {
        removeButton.setOnClickListener {
            processImage()
        }

        redoButton.setOnClickListener {
            filterImage.clearMask()
        }

        // Progress is passed straight to the brush, including programmatic changes, since fromUser
        // is not checked.
        brushSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                filterImage.setBrushSize(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                Log.e("", "start tracking")
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                Log.e("", "stop tracking")
            }
        })

        backButton.setOnClickListener { // handle back button click event
            // popBackStack returns false when there is nothing to pop, and the host activity is
            // then finished instead.
            if (!findNavController().popBackStack()) {
                activity?.finish()
            }
        }

        // Both the disk and the memory cache are skipped, so the image is decoded from the URI
        // each time.
        Glide.with(requireActivity()).load(imageUri).diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true).into(originalImage)
        Log.e("EditOriginalUri", imageUri.toString())
    }

    private fun processImage() {
        viewLifecycleOwner.lifecycleScope.launch {
            // A detached fragment has no context, and the coroutine then ends without doing
            // anything.
            val ctx = context ?: return@launch
            val deviceToken = FcmRegistry.getDeviceToken(ctx)
            // A missing token aborts before any bitmap is read or file written.
            if (deviceToken == null) {
                showMessage("Firebase token is missing.")
                return@launch
            }
            // The bitmap comes from the drawable Glide placed in originalImage, so it is null if
            // the load has not finished or has failed.
            val originalBitmap = requireBinding().originalImage.drawable?.toBitmap()
            if (originalBitmap == null) {
                showMessage("Can not get bitmap from original image!")
                return@launch
            }
            val maskBitmap = requireBinding().filterImage.getBWBitmap()
            if (maskBitmap == null) {
                showMessage("Can not get bitmap from mask image!")
                return@launch
            }

            Log.e("Original height", originalBitmap.height.toString())
            Log.e("Mask height", maskBitmap.height.toString())
            Log.e("Original width", originalBitmap.width.toString())
            Log.e("Mask width", maskBitmap.width.toString())

            // Writing runs off the main thread. The file names are fixed, so each run overwrites
            // the previous upload files in cacheDir.
            withContext(Dispatchers.IO) {
                val originalFile = File(ctx.cacheDir, "orm_upload_org.jpg")
                originalFile.outputStream().use {
                    originalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, it)
                }

                val maskFile = File(ctx.cacheDir, "orm_upload_mask.jpg")
                maskFile.outputStream().use {
                    maskBitmap.compress(Bitmap.CompressFormat.JPEG, 90, it)
                }

                viewModel.startRemoval(originalFile, maskFile, deviceToken, ctx.packageName)
            }
        }
    }

    private fun saveResultImage(result: ResponseBody) {
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    // requireContext throws if the fragment has detached by now; the catch below
                    // logs that along with extraction failures.
                    val dstDir = DownloadCache.INSTANCE.getDownloadDir(requireContext())
                    val uri = DownloadCache.INSTANCE.extractZip(result.byteStream(), dstDir)
                    // A null URI from extractZip ends the flow without navigation or any message.
                    uri?.let { openResult(it) }
                } catch (e: Exception) {
                    e.message?.let { Log.e("OBJECT_REMOVER_TAG", it) }
                    e.cause?.message?.let { Log.e("OBJECT_REMOVER_TAG", it) }
                }
            }
        }
    }

    private fun openResult(imageUri: Uri) {
        viewLifecycleOwner.lifecycleScope.launch {
            // openResult is called from the IO block in saveResultImage, so this switches to
            // Main before checking the fragment and using the NavController.
            withContext(Dispatchers.Main) {
                // Stops here if the fragment is already gone, so requireContext and
                // findNavController are not called on a detached fragment.
                if (AdUtils.isFragmentGone(this@EditFragment)) return@withContext
                val downloads = DownloadCache.INSTANCE.listDownloads(requireContext())
                // The listing only guards navigation; the URI passed to the next screen is still
                // the one returned by extractZip.
                if (downloads.isNullOrEmpty()) {
                    ErrorReporter.report("download folder is either empty or contains no files")
                } else {
                    Log.d("OBJECT_REMOVER_TAG", "Download complete")
                    val navController = findNavController()
                    NavigationHelper.navigate(
                        navController,
                        NavIds.ormNavFragmentEdit,
                        NavIds.action_ormNavFragmentEdit_to_ormNavFragmentResult,
                        Bundle().apply {
                            // The parameter imageUri shadows the field, so the original image must
                            // be named through this@EditFragment, while the next line uses the
                            // extracted result.
                            putParcelable("originalImageUri", this@EditFragment.imageUri)
                            putParcelable("resultImageUri", imageUri)
                        }
                    )
                }
            }
        }
    }

    /**
     * Messages go to ErrorReporter and are not shown on screen.
     */
    private fun showMessage(s: String) {
        ErrorReporter.report(s)
    }
}

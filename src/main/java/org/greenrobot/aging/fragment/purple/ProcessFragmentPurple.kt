/*
 * Runs one remote image-effect job and shows its progress screen, using the model and image URI
 * held in a view model shared across the activity. uploadImage fetches upload parameters,
 * re-encodes the picture as JPEG, uploads it, sends a RunRequest and keeps that request in
 * RunViewModel. observeRunResult reads EventBus results and acts only on those matching the stored
 * request: it downloads and unzips the result archive, builds a GIF and moves to the share screen.
 * A main-thread timer runs from upload start until a matching result arrives. Most failures show a
 * toast and navigate up while the fragment is still present.
 */
package org.greenrobot.aging.fragment.purple

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import databinding.ProcessFragmentPurpleBinding
import app.events.EventBus
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.RunResult
import navigation.NavigationHelper
import aging.api.EffectApiHolder
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.greenrobot.aging.model.AgingModel
import org.greenrobot.aging.model.RunRequest
import org.greenrobot.fcmcommon.FcmRegistry
import res.R
import app.gif.CacheFiles
import app.gif.GifWriter
import ads2.BitmapUtils
import ads2.AdUtils
import viewmodel.OnboardingViewModel
import viewmodel.RunViewModel

class ProcessFragmentPurple : Fragment() {
    private var _binding: ProcessFragmentPurpleBinding? = null

    /**
     * The owner is the fragment itself, so runViewModel is scoped to this fragment, while
     * dataViewModel uses the activity's store and is shared with other fragments of that activity.
     */
    private val owner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { this }
    private val runViewModel by createViewModelLazy(RunViewModel::class,
        { owner.viewModelStore },
        { (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty },
        { (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory })
    private val dataViewModel by createViewModelLazy(OnboardingViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory })

    /**
     * Bound to the main looper, so onTimeout runs on the UI thread and can show toasts and
     * navigate.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val timeoutRunnable = Runnable { onTimeout() }

    /**
     * Does nothing when no timeout is pending.
     */
    private fun cancelTimeout() {
        handler.removeCallbacks(timeoutRunnable)
    }

    /**
     * Cancelling first means repeated starts leave at most one pending timeout callback.
     */
    private fun startTimeout() {
        cancelTimeout()

        // Give up after 75 seconds
        handler.postDelayed(timeoutRunnable, 75 * 1000L)
    }

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Runs on the IO dispatcher; the target folder is cleared only after a successful response, so
     * a failed request leaves its old contents in place.
     */
    private suspend fun downloadFile(url: String, targetFolder: File) = withContext(Dispatchers.IO) {
        val downloadService = EffectApiHolder.getService()
        val response = downloadService.downloadFile(url)
        if (!response.isSuccessful) {
            throw IllegalStateException("Download response error: ${response.errorBody()?.string()}")
        }
        CacheFiles.clearFolder(targetFolder)
        unzipTo(response.body()!!, targetFolder)
    }

    private fun unzipTo(
        body: ResponseBody,
        targetDir: File
    ) {
        ZipInputStream(BufferedInputStream(body.byteStream())).use { input ->
            val buffer = ByteArray(1024)
            var length: Int
            var entry = input.nextEntry
            while (entry != null) {
                length = entry.size.toInt()
                val filename = entry.name
                // Canonical paths resolve ".." segments, so an entry named "a/../../x" under base
                // /cache/result becomes /cache/x and is rejected.
                val canonicalBasePath = targetDir.canonicalPath
                val destFile = File(targetDir, filename)
                val canonicalDestFilePath = destFile.canonicalPath
                // The separator is appended so that a sibling such as /cache/result2 does not pass
                // the prefix test against /cache/result.
                if (canonicalDestFilePath != canonicalBasePath
                    && !canonicalDestFilePath.startsWith(canonicalBasePath + File.separator)) {
                    throw SecurityException("Zip Path Traversal Vulnerability detected")
                }
                if (entry.isDirectory) {
                    destFile.mkdirs()
                } else {
                    FileOutputStream(destFile).use { out ->
                        do {
                            // The zip stream's read returns only bytes of the current entry and -1
                            // at its end, which ends this copy loop.
                            val count = input.read(buffer)
                            if (count == -1) break
                            out.write(buffer, 0, count)
                        } while (true)
                    }
                }
                entry = input.nextEntry
            }
        }
    }

    /**
     * Launched in the view lifecycle scope, so the coroutine is cancelled when the view is
     * destroyed.
     */
    private fun uploadImage(model: AgingModel, uri: Uri) {
        viewLifecycleOwner.lifecycleScope.launch {
            startTimeout()
            try {
                val service = EffectApiHolder.getService()
                val params = withContext(Dispatchers.IO) {
                    val response = service.getUploadPrams()
                    if (!response.isSuccessful) {
                        throw IllegalStateException(response.errorBody()?.string())
                    }
                    response.body()!!
                }
                Log.d(tag, "Upload Params: $params")
                // Returns silently if the fragment has lost its context; the pending timeout is
                // then removed by onDestroyView.
                val ctx = context ?: return@launch
                val token = FcmRegistry.getDeviceToken(ctx)
                val packageName = ctx.packageName
                withContext(Dispatchers.IO) {
                    val bitmap = BitmapUtils.loadBitmap(ctx.contentResolver, uri) ?: throw IllegalStateException("null bitmap from uri")
                    // Fixed name in the cache folder, so each run overwrites the previous
                    // temporary image.
                    val file = File(ctx.cacheDir, "aging_upload_tmp.jpg")
                    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                    file.inputStream().use { inputStream ->
                        val contentType = "image/*"
                        val data = inputStream.readBytes()
                        val requestContentType = "application/octet".toMediaTypeOrNull()
                        val requestBody = RequestBody.create(requestContentType, data)
                        service.s3Upload(contentType, params.url, requestBody)
                        // The request is stored before runEffect is sent, because observeRunResult
                        // matches incoming events against its app, destUrl and src fields.
                        runViewModel.request = RunRequest(
                            "portraitstylizer",
                            "mix",
                            params.inputId,
                            model.url,
                            false,
                            packageName!!,
                            token!!,
                        )
                        val request = runViewModel.request!!
                        service.runEffect(request)
                        Log.d(tag, "Run api started successfully: ${runViewModel.request!!}")
                    }
                }
            } catch (e: Exception) {
                // Any exception from parameter fetch, bitmap loading, upload or run start ends
                // here; the timeout stays pending until a result or navigation removes it.
                Log.e(tag, "", e)
                // The toast and navigation are skipped when the fragment is already leaving the
                // screen.
                if (!AdUtils.isFragmentGone(this@ProcessFragmentPurple)) {
                    Toast.makeText(
                        requireContext(),
                        R.string.ag_msg_unknown_error,
                        Toast.LENGTH_LONG
                    ).show()
                    findNavController().navigateUp()
                }
            }
        }
    }

    private fun observeRunResult() {
        // Both locations are resolved once, when observation starts, and reused for every matching
        // event.
        val unzipFolder: File = CacheFiles.getResultDir(requireContext())
        val resultGif = CacheFiles.getResultGifFile(requireContext())

        // Events are ignored when no request is stored (for example after a timeout cleared it) or
        // when any of the three compared fields differ.
        EventBus.messages.observe(viewLifecycleOwner) { event: RunResult ->
            val request = runViewModel.request
            if (request != null
                && request.app == event.app
                && request.destUrl == event.destUrl
                && request.src == event.src) {
                // Any matching event stops the timer, whether it reports success or failure.
                cancelTimeout()
                val downloadUrl = event.downloadUrl
                // Success also needs a download URL; a "success" status without one falls to the
                // error branch below.
                if (event.status == "success" && downloadUrl != null) {
                    // Download the file
                    viewLifecycleOwner.lifecycleScope.launch {
                        try {
                            downloadFile(downloadUrl, unzipFolder)
                            if (!AdUtils.isFragmentGone(this@ProcessFragmentPurple)) {
                                val resultFiles = CacheFiles.listResultFiles(requireContext())
                                // A missing or empty listing means the archive unpacked no result
                                // files, which is treated as a download error.
                                if (resultFiles == null || resultFiles.isEmpty()) {
                                    throw IllegalStateException("download folder is either empty or contains no files")
                                }
                                Log.d(tag, "Download complete")
                                GifWriter.createGif(resultFiles, resultGif)
                                NavigationHelper.navigate(findNavController(),
                                    R.id.navProcessFragmentPurple,
                                    R.id.action_navProcessFragmentPurple_to_navShareFragmentPurple)
                            }
                        } catch (e: Exception) {
                            Log.e(tag, "", e)
                            // Makes sure the toast and navigation happen on the main thread.
                            withContext(Dispatchers.Main) {
                                if (!AdUtils.isFragmentGone(this@ProcessFragmentPurple)) {
                                    Toast.makeText(
                                        requireContext(),
                                        R.string.ag_msg_error_downloading_result,
                                        Toast.LENGTH_LONG
                                    ).show()
                                    findNavController().navigateUp()
                                }
                            }
                        }
                    }
                } else {
                    // The event message may be null, in which case the toast reads "Error: null".
                    var message = event.message
                    if ("local variable 'shape' referenced before assignment" == message) {
                        // Show the no-face message for this known failure text
                        message = getString(R.string.ag_msg_no_face_detected)
                    }
                    Toast.makeText(requireContext(), "Error: $message", Toast.LENGTH_LONG).show()
                    findNavController().navigateUp()
                }
            }
        }
    }

    /**
     * Both steps run on the main thread, and the upload coroutine suspends at its first IO switch,
     * so the observer is registered before the run request is sent.
     */
    private fun startProcessing() {
        val model = dataViewModel.model
        val uri = dataViewModel.uri
        if (model != null && uri != null) {
            uploadImage(model, uri)
            observeRunResult()
        } else {
            Toast.makeText(
                requireContext(),
                R.string.ag_some_data_missing,
                Toast.LENGTH_LONG
            ).show()
            findNavController().navigateUp()
        }
    }

    /**
     * Fires only if no matching result arrived within the delay set in startTimeout.
     */
    private fun onTimeout() {
        if (AdUtils.isFragmentGone(this)) {
            //suppress error when user is leaving the screen
            return
        }
        Toast.makeText(requireContext(), R.string.ag_msg_process_timeout, Toast.LENGTH_LONG).show()
        // Clearing the request makes observeRunResult ignore any result that arrives late.
        runViewModel.request = null
        findNavController().navigateUp()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = ProcessFragmentPurpleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops a pending timeout from firing after the view is gone.
        cancelTimeout()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Clears the shared loading flag each time this screen resumes.
        dataViewModel.setLoading(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a recreated view starts a new upload and run.
        startProcessing()
    }

    companion object {
        /**
         * Log tag used for every message in this screen.
         */
        private const val tag = "AGING_TAG"
    }
}

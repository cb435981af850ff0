/*
 * Runs a chosen photo through a remote effect service and shows progress until the result is
 * ready. onViewCreated reads the model and image Uri from the activity-scoped OnboardingViewModel.
 * uploadImage fetches upload parameters, uploads a JPEG copy, stores a RunRequest in RunViewModel
 * and starts the run. observeRunResult waits on EventBus for an event matching that request, then
 * downloads and unzips the result, builds a GIF and opens the share screen. A 75-second
 * main-thread timeout covers the whole wait; a matching event or destroying the view cancels it.
 */
package org.greenrobot.aging.fragment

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
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.events.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.NavigationHelper
import aging.api.EffectApiHolder
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.greenrobot.aging.AgingActivity
import org.greenrobot.aging.R
import org.greenrobot.aging.model.AgingModel
import org.greenrobot.aging.model.RunRequest
import org.greenrobot.fcmcommon.FcmRegistry
import app.gif.CacheFiles
import app.gif.GifWriter
import ads2.AdUtils
import ads2.BitmapUtils
import viewmodel.OnboardingViewModel
import viewmodel.RunViewModel
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipInputStream

class ProcessFragment : Fragment() {

    /**
     * Holds the current RunRequest. observeRunResult matches events against it, and onTimeout
     * nulls it so that later events for the abandoned run are ignored.
     */
    private val runViewModel by viewModels<RunViewModel>()
    /**
     * Activity-scoped, so the model and image picked on earlier screens are readable here.
     */
    private val inputViewModel by activityViewModels<OnboardingViewModel>()

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * One shared Runnable instance, so removeCallbacks in cancelTimeout removes exactly the
     * callback that startTimeout posted.
     */
    private val timeoutRunnable = Runnable { onTimeout() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.ag_fragment_process, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the pending timeout so it cannot fire against a view that no longer exists.
        cancelTimeout()
    }

    override fun onStart() {
        super.onStart()
        (activity as? AgingActivity)?.hideHeader()
    }

    override fun onStop() {
        super.onStop()
        (activity as? AgingActivity)?.showHeader()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val model = inputViewModel.model
        val uri = inputViewModel.uri
        // Both values are required; if either is missing nothing is uploaded or observed, and the
        // user is sent back.
        if (model != null && uri != null) {
            uploadImage(model, uri)
            // Registered right after the upload is launched; events arriving before the request is
            // stored fail the null check and are dropped.
            observeRunResult()
        } else {
            Toast.makeText(requireContext(), R.string.ag_some_data_missing, Toast.LENGTH_LONG).show()
            findNavController().navigateUp()
        }
    }

    private fun cancelTimeout() {
        mainHandler.removeCallbacks(timeoutRunnable)
    }

    private fun uploadImage(model: AgingModel, uri: Uri) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Armed before the first network call, so the 75 seconds also cover upload and run
            // start, not only waiting for the result.
            startTimeout()
            try {
                val service = EffectApiHolder.getService()
                val params = withContext(Dispatchers.IO) {
                    val uploadParamsResponse = service.getUploadPrams()
                    if (!uploadParamsResponse.isSuccessful) {
                        throw IllegalStateException(uploadParamsResponse.errorBody()?.string())
                    }

                    uploadParamsResponse.body()!!
                }

                Log.d("AGING_TAG", "Upload Params: $params")

                // If the fragment detached while parameters were fetched, the coroutine ends here
                // without an error message.
                val ctx = context ?: return@launch
                val deviceToken = FcmRegistry.getDeviceToken(ctx)
                val pName = ctx.packageName

                withContext(Dispatchers.IO) {
                    val bitmap = BitmapUtils.loadBitmap(ctx.contentResolver, uri) ?: throw IllegalStateException("null bitmap from uri")
                    // Fixed name in the cache dir, so each upload overwrites the previous
                    // temporary file.
                    val tmp = File(ctx.cacheDir, "aging_upload_tmp.jpg")
                    FileOutputStream(tmp).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                    FileInputStream(tmp).use {
                        // The whole JPEG is read into memory as the request body.
                        val requestBody = RequestBody.create("application/octet".toMediaTypeOrNull(), it.readBytes())
                        service.s3Upload("image/*", params.url, requestBody)

                        // Stored before runEffect is called, so the observer can match a result
                        // event against this request.
                        runViewModel.request = RunRequest(
                            "portraitstylizer",
                            "mix",
                            params.inputId,
                            model.url,
                            false,
                            pName!!,
                            deviceToken!!
                        )
                        service.runEffect(runViewModel.request!!)
                        Log.d("AGING_TAG", "Run api started successfully: ${runViewModel.request!!}")
                    }
                }
            } catch (e: Exception) {
                Log.e("AGING_TAG", "", e)
                // The error UI is shown only while the fragment is still attached; otherwise the
                // failure is just logged.
                if (!AdUtils.isFragmentGone(this@ProcessFragment)) {
                    Toast.makeText(requireContext(), R.string.ag_msg_unknown_error, Toast.LENGTH_LONG)
                        .show()
                    findNavController().navigateUp()
                }
            }
        }
    }

    private fun observeRunResult() {
        val resultDir = CacheFiles.getResultDir(requireContext())
        val resultGif = CacheFiles.getResultGifFile(requireContext())

        EventBus.messages.observe(viewLifecycleOwner) { event ->
            // Only handle results that belong to the current request
            val request = runViewModel.request
            // Events are accepted only when app, destUrl and src all equal the current request's,
            // so results of other runs are skipped.
            if (request == null || request.app != event.app || request.destUrl != event.destUrl || request.src != event.src) {
                return@observe
            }

            // Any matching event, success or failure, ends the timeout.
            cancelTimeout()
            if (event.status == "success" && event.downloadUrl != null) {
                viewLifecycleOwner.lifecycleScope.launch {
                    try {
                        downloadFile(event.downloadUrl, resultDir)

                        // The download and unzip may finish after the user has left, so navigation
                        // is skipped in that case.
                        if (AdUtils.isFragmentGone(this@ProcessFragment)) return@launch

                        val files = CacheFiles.listResultFiles(requireContext())
                        // An empty result folder is treated like a failed download and goes to the
                        // error path below.
                        if (files.isNullOrEmpty()) throw IllegalStateException("download folder is either empty or contains no files")
                        Log.d("AGING_TAG", "Download complete")

                        GifWriter.createGif(files, resultGif)

                        NavigationHelper.navigate(findNavController(), R.id.processFragment, R.id.action_processFragment_to_shareFragment)
                    } catch (e: Exception) {
                        Log.e("AGING_TAG", "", e)
                        // Toast and navigation run on the main thread, and only if the fragment is
                        // still attached.
                        withContext(Dispatchers.Main) {
                            if (!AdUtils.isFragmentGone(this@ProcessFragment)) {
                                Toast.makeText(requireContext(), R.string.ag_msg_error_downloading_result, Toast.LENGTH_LONG)
                                    .show()
                                findNavController().navigateUp()
                            }
                        }
                    }
                }

            } else {
                // This exact server message is replaced by the localized no-face-detected text;
                // any other message is shown as is, and a null one appears as "null".
                val msg = if (event.message == "local variable 'shape' referenced before assignment") {
                    getString(R.string.ag_msg_no_face_detected)
                } else event.message
                Toast.makeText(requireContext(), "Error: $msg", Toast.LENGTH_LONG).show()
                findNavController().navigateUp()
            }
        }
    }

    /**
     * Clears destDir only after a successful response, so leftover frames from an earlier run are
     * never listed with the new ones.
     */
    private suspend fun downloadFile(url: String, destDir: File) = withContext(Dispatchers.IO) {
        val response = EffectApiHolder.getService().downloadFile(url)
        if (!response.isSuccessful) {
            throw IllegalStateException("Download response error: ${response.errorBody()?.string()}")
        }

        CacheFiles.clearFolder(destDir)
        unzip(
            response.body()!!,
            destDir
        )
    }

    private fun startTimeout() {
        cancelTimeout()
        // 75_000 ms is 75 seconds. Calling cancelTimeout first keeps at most one timeout pending.
        mainHandler.postDelayed(timeoutRunnable, 75_000)
    }

    private fun onTimeout() {
        if (AdUtils.isFragmentGone(this)) return

        Toast.makeText(requireContext(), R.string.ag_msg_process_timeout, Toast.LENGTH_LONG).show()
        // Clearing the request makes observeRunResult ignore a late result for this run.
        runViewModel.request = null
        findNavController().navigateUp()
    }

    private fun unzip(body: ResponseBody, destDir: File) {
        // Entries are streamed one at a time straight from the response body, without writing the
        // archive to disk.
        ZipInputStream(BufferedInputStream(body.byteStream())).use { zipIn ->
            val buffer = ByteArray(1024)

            while (true) {
                val entry = zipIn.nextEntry ?: break
                val size = entry.size
                val entryName = entry.name
                // Canonical paths resolve ".." segments, so each entry's resolved target can be
                // compared with the destination directory.
                val destPath = destDir.canonicalPath
                val destFile = File(destPath, entryName)
                val entryPath = destFile.canonicalPath

                // Prevent Zip Path Traversal Internal Storage Vulnerability
                if (entryPath != destPath && !entryPath.startsWith(destPath + File.separator)) {
                    throw SecurityException("Zip Path Traversal Vulnerability detected")
                }

                if (entry.isDirectory) {
                    destFile.mkdirs()
                } else {
                    FileOutputStream(destFile).use { out ->
                        var readLength: Int
                        // Copies in 1024-byte chunks until read returns -1, which marks the end of
                        // the current entry, not of the whole archive.
                        while (zipIn.read(buffer).also { readLength = it } != -1) out.write(buffer, 0, readLength)
                    }
                }
            }
        }
    }

    companion object
}

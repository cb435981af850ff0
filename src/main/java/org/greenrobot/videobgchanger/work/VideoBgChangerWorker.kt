/*
 * Replaces the background of the workspace input video. doWork splits the video into JPEG frames
 * and audio, runs each frame through the segmenter, and writes the results as PNG frames. It then
 * fetches or copies the chosen background photo or video and has VideoProcessor compose the final
 * clip, which is saved to the gallery. Every step reads the fixed VideoWorkspace paths the
 * previous step wrote, so the steps must run in this order. Errors are reported through
 * ResultNotifier, and doWork returns success once it finishes, even after an error.
 */
package org.greenrobot.videobgchanger.work

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.media.VideoProcessor
import app.media.VideoWorkspace
import app.api.BgAssetServiceProvider
import okhttp3.ResponseBody
import org.greenrobot.videobgchanger.api.BgAssetService
import app.nav.StringRes
import vision.segmentation.SegmenterProcessor
import ui.ResultNotifier
import ads2.AppInfo
import ads2.BitmapUtils
import ads2.GalleryUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.ExecutionException

class VideoBgChangerWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    /**
     * One segmenter instance is reused for every frame of the run.
     */
    private val segmenter = SegmenterProcessor()

    override suspend fun doWork(): Result {
        val inputVideoFile = VideoWorkspace.INSTANCE.inputVideoFile(applicationContext)
        val inputFramesDir = VideoWorkspace.INSTANCE.inputFramesDir(applicationContext)
        val inputAudioFile = VideoWorkspace.INSTANCE.audioFile(applicationContext)
        val outputFramesDir = VideoWorkspace.INSTANCE.outputFramesDir(applicationContext)
        val outputVideoFile = VideoWorkspace.INSTANCE.outputVideoFile(applicationContext)
        // Declared var because a remote background video may be swapped for a cached file returned
        // by resolveVideoFile.
        var bgVideoFile = VideoWorkspace.INSTANCE.bgVideoTmpFile(applicationContext)
        val bgPhotoFile = VideoWorkspace.INSTANCE.bgPhotoTmpFile(applicationContext)

        try {
            withContext(Dispatchers.Default) {
                // Removes frames left by an earlier run, so the listFiles call below sees only
                // this video's frames.
                VideoWorkspace.INSTANCE.clearFolder(inputFramesDir)

                logProgress("Extracting frames...")
                val videoResult = VideoProcessor.INSTANCE.extractAudioAndFrames(
                    inputVideoFile, inputFramesDir, inputAudioFile
                )
                if (videoResult != VideoProcessor.ComposeResult.SUCCESS) {
                    showErrorMessage(StringRes.mn_vbc_error_decomposing_video)
                    // This leaves only the withContext block: doWork still returns success after
                    // the error notice.
                    return@withContext
                }
                // An optional "audio_uri" overwrites the audio file that extraction just wrote, so
                // composing uses that track instead.
                val audioUriString = inputData.getString("audio_uri")
                if (audioUriString != null) {
                    copyUriStream(Uri.parse(audioUriString), inputAudioFile)
                }

                VideoWorkspace.INSTANCE.clearFolder(outputFramesDir)
                // Output frames keep each input frame's base name, so the frames match by name
                // rather than by listing order.
                val frameFiles = inputFramesDir.listFiles()
                frameFiles?.forEachIndexed { index, inputFileJpg ->
                    val inputFrame = BitmapFactory.decodeFile(inputFileJpg.absolutePath)
                    try {
                        // The count is 1-based: the third of 120 frames logs "Processing frame 3 /
                        // 120".
                        logProgress("Processing frame", Pair(index + 1, frameFiles.size))
                        val resultFrame = segmenter.segment(inputFrame)
                        // For example, a frame "a.jpg" becomes "a.png" in the output frames
                        // folder.
                        writeFramePng(resultFrame, inputFileJpg.nameWithoutExtension)
                    } catch (e: ExecutionException) {
                        Log.e(
                            TAG,
                            "Segmentation failed at file: with ${inputFileJpg.name}",
                            e
                        )
                        showErrorMessage(StringRes.mn_vbc_error_segmentation)
                        return@withContext
                    } catch (e: InterruptedException) {
                        Log.e(
                            TAG,
                            "Segmentation interrupted at file: with ${inputFileJpg.name}",
                            e
                        )
                        // Unlike a segmentation failure, an interruption ends the block without
                        // showing any error.
                        return@withContext
                    }
                }

                logProgress("Generating video...")
                // A type id of 0, which is also the default when the key is absent, selects a
                // background video; any other value selects a photo.
                val bgMediaTypeId = inputData.getInt("bg_media_type", 0)
                // Without "bg_media_uri" the block ends silently, with no error notice and no
                // output.
                val bgMediaUri = inputData.getString("bg_media_uri")?.let { Uri.parse(it) } ?: return@withContext
                val bgVideoResult = if (bgMediaTypeId != 0) {
                    // Remote photos are downloaded as-is, while local ones are decoded and
                    // re-encoded as JPEG into the same temp file.
                    if (bgMediaUri.scheme == "http" || bgMediaUri.scheme == "https") {
                        downloadFile(bgMediaUri.toString(), bgPhotoFile)
                    } else {
                        writeBitmapJpeg(bgMediaUri, bgPhotoFile)
                    }
                    VideoProcessor.INSTANCE.composeWithPhoto(
                        inputVideoFile,
                        outputFramesDir,
                        inputAudioFile,
                        bgPhotoFile,
                        outputVideoFile
                    )
                } else {
                    if (bgMediaUri.scheme == "http" || bgMediaUri.scheme == "https") {
                        // Remote videos go through resolveVideoFile, which may return a cached
                        // file instead of the temp file.
                        bgVideoFile = resolveVideoFile(bgMediaUri, bgVideoFile)
                    } else {
                        copyUriStream(bgMediaUri, bgVideoFile)
                    }
                    VideoProcessor.INSTANCE.composeWithVideo(
                        inputVideoFile,
                        outputFramesDir,
                        inputAudioFile,
                        bgVideoFile,
                        outputVideoFile
                    )
                }
                if (bgVideoResult != VideoProcessor.ComposeResult.SUCCESS) {
                    showErrorMessage(StringRes.mn_vbc_error_video_generation)
                    return@withContext
                }

                // The gallery folder is the app directory joined with the module name string.
                val outputDir = AppInfo.getAppDir(applicationContext) +
                        File.separator +
                        applicationContext.getString(StringRes.mn_vbc_module_name)
                val uri = GalleryUtils.instance.saveVideo(applicationContext, outputVideoFile, outputDir)
                if (uri != null)
                    showResultUri(uri)
                else
                    showErrorMessage(StringRes.mn_vbc_unknown_error_changing_background)
            }
        } catch (e: Exception) {
            // Any exception from the steps above, including the IllegalStateException that
            // downloadFile throws, ends with the generic error message.
            showErrorMessage(StringRes.mn_vbc_unknown_error_changing_background)
        }
        return Result.success()
    }

    /**
     * With a progress pair the log line has the form "message done / total"; without one it is the
     * plain message.
     */
    private fun logProgress(message: String, progress: Pair<Int, Int>? = null) {
        val formatted = if (progress != null) {
            "$message ${progress.first} / ${progress.second}"
        } else {
            message
        }
        Log.d(TAG, formatted)
    }

    /**
     * A failed HTTP response throws with the error body's text. A successful response with no body
     * writes nothing and leaves the target as it was.
     */
    private suspend fun downloadFile(url: String, targetFile: File) {
        val service = BgAssetServiceProvider.getService()
        val response = service.downloadFile(url)
        if (response.isSuccessful) {
            response.body()?.let { body ->
                saveResponseBody(body, targetFile.absolutePath)
            }
        } else {
            throw IllegalStateException(response.errorBody()?.string())
        }
    }

    // Reuses an already downloaded file named after the last path segment.
    private suspend fun resolveVideoFile(uri: Uri, fallback: File): File {
        // Only a plain single name passes this check. An empty segment, "." or "..", or any name
        // that File reduces to something else, falls back to the fixed temp file.
        val fileName = uri.lastPathSegment?.takeIf {
            it.isNotEmpty() && it != "." && it != ".." && File(it).name == it
        }
        if (fileName == null) {
            downloadFile(uri.toString(), fallback)
            return fallback
        }
        val target = VideoWorkspace.INSTANCE.bgFile(applicationContext, fileName)
        // An existing file is reused without checking its contents. Partial downloads do not stay
        // behind because saveResponseBody deletes them on IOException.
        if (target.exists()) {
            return target
        }
        Log.d(TAG, "Downloading file from: $uri")
        downloadFile(uri.toString(), target)
        return target
    }

    /**
     * Compresses at JPEG quality 90. If loadBitmap yields null, the target is still opened and
     * therefore left empty.
     */
    private fun writeBitmapJpeg(uri: Uri, target: File) {
        val bitmap = BitmapUtils.loadBitmap(applicationContext.contentResolver, uri)
        FileOutputStream(target).use { out ->
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 90, out)
        }
    }

    /**
     * If the resolver returns no stream, the target is not touched.
     */
    private fun copyUriStream(uri: Uri, target: File) {
        applicationContext.contentResolver.openInputStream(uri)?.use { input ->
            FileOutputStream(target).use { output ->
                copyStream(input, output)
            }
        }
    }

    private fun copyStream(input: InputStream, output: OutputStream) {
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        var bytesRead: Int
        // The loop ends when read returns -1 at end of stream; it would also stop on a 0-byte
        // read.
        while (input.read(buffer).also { bytesRead = it } > 0) {
            output.write(buffer, 0, bytesRead)
        }
    }

    /**
     * PNG is lossless, so the quality value of 100 has no effect on the output.
     */
    private fun writeFramePng(bitmap: Bitmap, name: String) {
        val outputDir = VideoWorkspace.INSTANCE.outputFramesDir(applicationContext)
        val targetFile = java.io.File(outputDir, "$name.png")
        java.io.FileOutputStream(targetFile).use { fos ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
        }
    }

    /**
     * On IOException the partial file is deleted and the error is only logged, so callers carry on
     * without the file.
     */
    private fun saveResponseBody(body: ResponseBody, path: String) {
        try {
            val inp: InputStream = body.byteStream()
            inp.use { input ->
                FileOutputStream(path).use { output ->
                    copyStream(input, output)
                }
            }
        } catch (e: IOException) {
            Log.e(TAG, "Error downloading file", e)
            try {
                File(path).delete()
            } catch (ex: Exception) {
                Log.e(TAG, "", ex)
            }
        }
    }

    private fun showResultUri(uri: Uri) {
        ResultNotifier.showResult(applicationContext, uri)
    }

    private fun showErrorMessage(code: Int) {
        // The code is a string resource id that ResultNotifier uses for the message.
        ResultNotifier.showError(applicationContext, code)
    }

    companion object {
        private const val TAG = "VideoBgChangerWorker"
    }
}

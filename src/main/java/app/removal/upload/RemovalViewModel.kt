/*
 * Runs a remote object-removal job in stages. The stages are: fetch two upload slots, upload the
 * original image and the mask, send a run request carrying the push token and sender name, then
 * wait for a message passed to onRunMessage that names the edited image to download. Each stage
 * starts the next from its own coroutine, and any failed step posts an error and ends the chain.
 * The slot fields link the stages. fetchParams fills them, and clearing them on success or timeout
 * makes later messages be ignored. A 75-second main-looper timeout starts with the chain, and the
 * first incoming message cancels it.
 */
package app.removal.upload

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.RemovalApi
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.ObjectRemoverMessage
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.greenrobot.object_remover.data.remote.RunRequest
import org.greenrobot.object_remover.data.remote.UploadParams

class RemovalViewModel : ViewModel() {

    private val api = RemovalApi()

    private val _error = MutableLiveData<String>()
    val errorMessage: LiveData<String> get() = _error

    /**
     * Set to true only by onTimeout.
     */
    private val _timeout = MutableLiveData<Boolean>()

    private val _result = MutableLiveData<ResponseBody>()
    val result: LiveData<ResponseBody> get() = _result

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = _loading

    /**
     * These four are assigned in startRemoval, so startUpload and sendRunRequest can read them
     * only after that call. Reading them earlier would throw UninitializedPropertyAccessException.
     */
    private lateinit var originalFile: File
    private lateinit var maskFile: File
    private lateinit var fcmToken: String
    private lateinit var packageName: String

    /**
     * Null means no run is awaiting a result. The inputId of maskSlot is the key that onRunMessage
     * compares incoming messages against.
     */
    private var maskSlot: UploadParams? = null
    private var imageSlot: UploadParams? = null

    /**
     * The handler is bound to the main looper, so onTimeout runs on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val timeoutRunnable = Runnable { onTimeout() }

    /**
     * Calling this again overwrites the stored inputs and restarts the timeout, because
     * startTimeout cancels any pending callback first.
     */
    fun startRemoval(originalFile: File, maskFile: File, fcmToken: String, packageName: String) {
        this.originalFile = originalFile
        this.maskFile = maskFile
        this.fcmToken = fcmToken
        this.packageName = packageName

        fetchParams()
    }

    fun onRunMessage(message: ObjectRemoverMessage) {
        cancelTimeout()
        // Only a message whose maskId matches the current mask slot is handled; after clearParams
        // (timeout or earlier success) any message is dropped.
        if (maskSlot == null || message.maskId != maskSlot?.inputId) {
            _loading.postValue(false)
            return
        }
        // A success needs both the "success" status and a non-null imagePath; any other
        // combination is reported as an error. The slots are cleared before the download, so a
        // repeated success message for the same maskId fails the check above.
        if (message.status == "success" && message.imagePath != null) {
            clearParams()

            viewModelScope.launch {
                try {
                    withContext(Dispatchers.IO) {
                        val response = api.download(message.imagePath)
                        if (!response.isSuccessful) {
                            reportError("Can not download image", response.message())
                            return@withContext
                        }

                        // postValue is used because this runs on an IO thread.
                        _result.postValue(response.body())
                        _loading.postValue(false)
                    }
                } catch (e: Exception) {
                    reportError("Something went wrong!", e.message)
                }
            }
        } else {
            reportError("Something went wrong!", message.error)
            return
        }
    }

    private fun startTimeout() {
        cancelTimeout()
        // 75_000 ms is 75 seconds. Cancelling first keeps at most one pending timeout callback.
        handler.postDelayed(timeoutRunnable, 75_000L)
    }

    private fun onTimeout() {
        _loading.postValue(false)
        _timeout.postValue(true)
        // With the slots cleared, a message that arrives after the timeout is dropped by
        // onRunMessage.
        clearParams()
    }

    private fun cancelTimeout() {
        handler.removeCallbacks(timeoutRunnable)
    }

    private fun clearParams() {
        maskSlot = null
        imageSlot = null
    }

    // Requests two upload slots, one after the other, then starts the upload.
    private fun fetchParams() {
        // The timeout covers the whole chain, including the wait for the result message, not just
        // this request.
        startTimeout()

        viewModelScope.launch {
            try {
                _loading.postValue(true)
                withContext(Dispatchers.IO) {
                    val inputResponse = api.fetchParams()
                    val isInputSuccessful = inputResponse.isSuccessful || inputResponse.isSuccessful
                    if (!isInputSuccessful) {
                        reportError("Something went wrong!", inputResponse.message())
                        return@withContext
                    }

                    val uploadResponse = api.fetchParams()
                    if (!uploadResponse.isSuccessful && !uploadResponse.isSuccessful) {
                        reportError("Something went wrong!", inputResponse.message())
                        return@withContext
                    }

                    // Both slots are stored only after both fetches succeed. The first response
                    // becomes the mask slot and the second becomes the image slot.
                    maskSlot = inputResponse.body()
                    imageSlot = uploadResponse.body()
                    startUpload()
                }
            } catch (e: Exception) {
                reportError("Something went wrong!", e.message)
            }
        }
    }

    // The original image goes to the second slot, the mask to the first one.
    private fun startUpload() {
        if (imageSlot == null || maskSlot == null) {
            reportError("Params are not ready!", null)
            return
        }

        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    // Each file is read fully into memory. `use` closes the stream even on the
                    // early return, and a failed image upload stops before the mask file is
                    // opened.
                    FileInputStream(originalFile).use { inputStream ->
                        val requestBody = inputStream.readBytes().toRequestBody("application/octet".toMediaTypeOrNull())
                        val response = api.uploadImage(imageSlot!!.url, requestBody)
                        if (!response.isSuccessful) {
                            reportError("Something went wrong!", response.message())
                            return@withContext
                        }
                    }

                    FileInputStream(maskFile).use { inputStream ->
                        val requestBody = inputStream.readBytes().toRequestBody("application/octet".toMediaTypeOrNull())
                        val response = api.uploadImage(maskSlot!!.url, requestBody)
                        if (!response.isSuccessful) {
                            reportError("Something went wrong!", response.message())
                            return@withContext
                        }
                    }

                    // This point is reached only when both uploads succeeded.
                    sendRunRequest()
                }
            } catch (e: Exception) {
                reportError("Something went wrong!", e.message)
            }
        }
    }

    private fun sendRunRequest() {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    // The mask slot's inputId sent as maskId here is the same value onRunMessage
                    // later matches.
                    val request = RunRequest(
                        app = "lamacleaner",
                        inputId = imageSlot!!.inputId,
                        maskId = maskSlot!!.inputId,
                        registrationToken = fcmToken,
                        notificationSender = packageName
                    )
                    // A successful response only means the job was accepted; the edited image
                    // comes later through onRunMessage.
                    val response = api.runRequest(request)
                    if (!response.isSuccessful) {
                        reportError("Something went wrong!", response.message())
                        return@withContext
                    }
                }

            } catch (e: Exception) {
                reportError("Something went wrong!", e.message)
            }
        }
    }

    /**
     * The user-facing message is posted as given, and the detail is logged only when it is
     * non-null.
     */
    private fun reportError(message: String, throwableMessage: String?) {
        _loading.postValue(false)
        _error.postValue(message)
        throwableMessage?.let { Log.e("OBJECT_REMOVER_TAG", it) }
    }
}

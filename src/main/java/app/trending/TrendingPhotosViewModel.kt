/*
 * Fetches the trending photo list from BgAssetServiceProvider once, at construction and off the
 * main thread. It reports progress through the loading and failure flags inherited from
 * BaseViewModel.
 */
package app.trending

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.BgAssetServiceProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.videobgchanger.api.TrendingPhoto

/** The server's trending background photos, fetched once per view model like the trending videos. */
class TrendingPhotosViewModel : BaseViewModel() {

    private val mutablePhotos = MutableLiveData<List<TrendingPhoto>?>()

    val photos: LiveData<List<TrendingPhoto>?> = mutablePhotos

    init {
        viewModelScope.launch {
            // photos becomes null on an error response, on an exception, or on a successful
            // response with no body; only the first two set loadFailed.
            mutablePhotos.value = fetchPhotos()
        }
    }

    private suspend fun fetchPhotos(): List<TrendingPhoto>? = withContext(Dispatchers.IO) {
        var photoList: List<TrendingPhoto>? = null
        try {
            val response = BgAssetServiceProvider.getService().getPhotos()
            if (response.isSuccessful) {
                photoList = response.body()
            } else {
                Log.e("TrendingPhotosViewModel", "Error loading trending photos: ${response.errorBody()?.string()}")
                // Uses postValue rather than setValue because this runs on an IO thread.
                errorState().postValue(true)
            }
        } catch (e: Exception) {
            Log.e("TrendingPhotosViewModel", "Failure loading trending photos", e)
            errorState().postValue(true)
        } finally {
            // Runs on every path, so loading always ends as false, even after an exception.
            loadingState().postValue(false)
        }
        photoList
    }
}

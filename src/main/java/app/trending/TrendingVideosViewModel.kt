/*
 * Fetches trending videos once, when the view model is created, and exposes them as read-only
 * LiveData. The request runs on the IO dispatcher; HTTP errors and exceptions are logged and flag
 * the inherited error state, and the inherited loading state is cleared whatever the outcome.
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

class TrendingVideosViewModel : BaseViewModel() {

    private val mutableVideos = MutableLiveData<List<Video>?>()

    val videos: LiveData<List<Video>?> = mutableVideos

    init {
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so assigning value directly is allowed; null
            // here means the fetch failed.
            mutableVideos.value = fetchVideos()
        }
    }

    /**
     * Function to perform a network request to backend api to fetch videos.
     * @return List of trending videos in case of success, null otherwise
     */
    private suspend fun fetchVideos(): List<Video>? {
        return withContext(Dispatchers.IO) {
            var videoList: List<Video>? = null

            try {
                val response = BgAssetServiceProvider.getService().getVideos()
                if (response.isSuccessful) {
                    videoList = response.body()
                } else {
                    Log.e("TrendingVideosViewModel", "Error loading trending videos: ${response.errorBody()?.string()}")
                    // postValue is needed because this runs on an IO thread, not the main thread.
                    errorState().postValue(true)
                }
            } catch (ignore: Exception) {
                Log.e("TrendingVideosViewModel", "Failure loading trending videos", ignore)
                errorState().postValue(true)
            } finally {
                // Runs after success, HTTP error and exception alike, so loading never stays set.
                loadingState().postValue(false)
            }

            return@withContext videoList
        }
    }
}

/*
 * Reads image rows from MediaStore on Dispatchers.IO and publishes them as LiveData; construction
 * starts the first read.
 */
package app.trending

import android.app.Application
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.videobgchanger.media.Media

/** The gallery's photos for the background picker (the gallery tab, despite the name); loadPhotos reads them again. */
class TrendingPhotoViewModel(application: Application) : AndroidViewModel(application) {

    private val mutablePhotos = MutableLiveData<List<Media>>()

    val photos: LiveData<List<Media>> = mutablePhotos

    init {
        loadPhotos()
    }

    fun loadPhotos() {
        // Each call starts its own coroutine, which is cancelled when the view model is cleared.
        // If two reads overlap, the one that finishes last sets the list.
        viewModelScope.launch {
            mutablePhotos.value = withContext(Dispatchers.IO) {
                // Media type 1 marks these entries as photos.
                getApplication<Application>().contentResolver.readMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)
            }
        }
    }
}

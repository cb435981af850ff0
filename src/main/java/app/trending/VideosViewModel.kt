/*
 * Reads video rows from MediaStore on Dispatchers.IO and exposes them as LiveData; construction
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

/** The gallery's videos for the background picker; refresh reads them again. */
class VideosViewModel(application: Application) : AndroidViewModel(application) {

    private val mutableMediaList = MutableLiveData<List<Media>>()

    val mediaList: LiveData<List<Media>> = mutableMediaList

    init {
        refresh()
    }

    fun refresh() {
        // Each refresh call launches its own coroutine, and when calls overlap, whichever finishes
        // last sets the list. All of them are cancelled when the view model is cleared.
        viewModelScope.launch {
            mutableMediaList.value = withContext(Dispatchers.IO) {
                // Media type 0 marks these entries as videos; a denied read publishes an empty
                // list.
                getApplication<Application>().contentResolver.readMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 0)
            }
        }
    }
}

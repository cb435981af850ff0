package ri

import android.app.Application
import android.content.ContentUris
import android.provider.MediaStore
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.videobgchanger.media.Audio

/** The device's audio files, by name, for the sound picker. */
class AudioViewModel(application: Application) : AndroidViewModel(application) {

    private val mutableAudios = MutableLiveData<List<Audio>>()

    val audios: LiveData<List<Audio>> = mutableAudios

    fun loadAudios() {
        viewModelScope.launch {
            mutableAudios.value = withContext(Dispatchers.IO) { readAudios() }
        }
    }

    private fun readAudios(): List<Audio> {
        val collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        val audios = mutableListOf<Audio>()
        try {
            getApplication<Application>().contentResolver.query(
                collection,
                arrayOf(MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DISPLAY_NAME),
                null, null, "${MediaStore.Audio.Media.DISPLAY_NAME} ASC"
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    audios.add(Audio(ContentUris.withAppendedId(collection, cursor.getLong(0)), cursor.getString(1)))
                }
            }
        } catch (e: SecurityException) {
            Log.w("AudioViewModel", "No access to the audio files", e)
        }
        return audios
    }
}

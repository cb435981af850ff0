/*
 * Exposes the background list as LiveData that stays unset until the request ends. The request
 * starts in init, so creating the view model starts the load.
 */
package backgrounds

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.BackgroundsApiHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.background_remover.addtext.BgModel

/** Fetches the background list once; a failed call posts null, which the screens show as a fetch error. */
class HomeViewModel : ViewModel() {
    private val _backgrounds = MutableLiveData<List<BgModel>?>()
    val backgrounds: LiveData<List<BgModel>?> = _backgrounds

    init {
        viewModelScope.launch {
            // Assigned on viewModelScope's main dispatcher after withContext returns, so setting
            // value directly is allowed. A non-2xx response and a thrown exception both end as
            // null.
            _backgrounds.value = withContext(Dispatchers.IO) {
                try {
                    val service = BackgroundsApiHolder.INSTANCE.service
                    val response = service.getBackgrounds()
                    if (response.isSuccessful) response.body() else null
                } catch (e: Exception) {
                    Log.e("BgRemoverHome", "Backgrounds fetch failed", e)
                    null
                }
            }
        }
    }
}

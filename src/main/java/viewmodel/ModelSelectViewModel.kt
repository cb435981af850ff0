/*
 * loadModels raises loading and fetches the group's list off the main thread inside
 * viewModelScope. It then sets models or loadFailed, and clears loading in finally whatever the
 * outcome. selectModel only records the pick for the screen to observe.
 */
package viewmodel

import aging.api.AgingModelHolder
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.AgeGroup
import org.greenrobot.aging.model.AgingModel

/**
 * The aging models of one age group, fetched from the aging server, and the one picked among them.
 * A failed fetch sets [loadFailed] until the screen has told the user.
 */
class ModelSelectViewModel : ViewModel() {
    private val loadingData = MutableLiveData(false)
    private val loadFailedData = MutableLiveData(false)
    private val modelsData = MutableLiveData<List<AgingModel>>()
    private val selected = MutableLiveData<AgingModel>()
    val loading: LiveData<Boolean> get() = loadingData
    val loadFailed: LiveData<Boolean> get() = loadFailedData
    val models: LiveData<List<AgingModel>> get() = modelsData
    val selectedModel: LiveData<AgingModel> get() = selected

    fun loadModels(ageGroup: AgeGroup) {
        loadingData.value = true
        viewModelScope.launch {
            try {
                // withContext runs the call on the IO pool and resumes on the scope's main
                // dispatcher, so the LiveData writes below stay on the main thread.
                val response = withContext(Dispatchers.IO) {
                    AgingModelHolder.INSTANCE.service.getModels(ageGroup.category)
                }
                val body = response.body()
                // A non-2xx code or an empty body takes the exception path: HTTP 500 logs "models:
                // HTTP 500", sets loadFailed and leaves models at its old list.
                if (!response.isSuccessful || body == null) {
                    throw IllegalStateException("models: HTTP ${response.code()}")
                }
                modelsData.value = body
            } catch (e: Exception) {
                Log.e("AGING_TAG", "Model list failed", e)
                loadFailedData.value = true
            } finally {
                loadingData.value = false
            }
        }
    }

    fun resetLoadFailed() {
        loadFailedData.value = false
    }

    fun selectModel(model: AgingModel) {
        selected.value = model
    }
}

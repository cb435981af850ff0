/*
 * Keeps the chosen action in LiveData, starting at GIF. select updates it, observers follow the
 * change, and the choice outlives configuration changes.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Which form of the aging result the share screen shows and shares: the GIF or one photo. */
class ShareViewModel : ViewModel() {
    enum class Action { GIF, PHOTO }

    private val action = MutableLiveData(Action.GIF)
    val selectedAction: LiveData<Action> get() = action

    fun select(value: Action) {
        action.value = value
    }
}

/*
 * Shares each posted RunResult through one app-wide LiveData; post uses setValue, so callers must
 * be on the main thread.
 */
package app.events

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import model.RunResult

object EventBus {
    val messages: LiveData<RunResult> = MutableLiveData<RunResult>()

    fun post(msg: RunResult) {
        (messages as MutableLiveData<RunResult>).value = msg
    }
}

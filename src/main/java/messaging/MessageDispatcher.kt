/*
 * A process-wide LiveData relay. dispatch posts each message, and observers of messages() receive
 * it on the main thread.
 */
package messaging

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import model.ObjectRemoverMessage

/** Hands the object remover's pushed run messages to whichever screen observes them. */
object MessageDispatcher {
    private val messages = MutableLiveData<ObjectRemoverMessage>()

    /** Callable from any thread: FCM delivers off the main thread. */
    fun dispatch(message: ObjectRemoverMessage) {
        // postValue keeps only the newest value until the main thread runs, so of two quick
        // dispatches only the second may arrive.
        messages.postValue(message)
    }

    @JvmStatic
    fun messages(): LiveData<ObjectRemoverMessage> = messages
}

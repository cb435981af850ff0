/*
 * Plain fields hold premium, the photo and the chosen background for reading on demand. The five
 * screen flags never reach views directly: each setter calls update, which recomputes
 * saveButtonVisible and footerVisible from all of them together. coverVisible follows setLoading
 * as it is. The save click leaves through SingleEvent, which delivers it once rather than
 * replaying it.
 */
package unnamed

import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import org.greenrobot.background_remover.addtext.BgModel
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The background remover's activity-wide state: premium, the photo, the backgrounds and the chosen
 * one, and what the purple toolbar shows for the screen on top.
 */
class BackgroundViewModel : ViewModel() {
    private var premiumGranted = false
    private var adWatched = false
    private var imageUri: Uri? = null
    private var selectedBackground: BgModel? = null
    /**
     * A plain public list: screens share it by reference, and nothing is notified when it changes.
     */
    val backgrounds = mutableListOf<BgModel>()

    private var paused = false
    private var processing = false
    private var resultVisible = false
    private var doneVisible = true
    private var textEditorClosed = true

    val coverVisible = MutableLiveData(false)
    val saveButtonVisible = MutableLiveData(false)
    val footerVisible = MutableLiveData(true)
    private val finishEdit = SingleEvent<Unit>()

    fun setPremiumGranted(granted: Boolean) {
        premiumGranted = granted
    }

    fun setAdWatched(watched: Boolean) {
        adWatched = watched
    }

    /** Premium from the launching intent or from the Get Pro screen: saves need no ad. */
    fun isPremium() = premiumGranted || adWatched

    fun getImageUri() = imageUri

    fun setImageUri(uri: Uri?) {
        imageUri = uri
    }

    fun getSelectedBackground() = selectedBackground

    fun setSelectedBackground(background: BgModel?) {
        selectedBackground = background
    }

    fun setLoading(loading: Boolean) {
        coverVisible.value = loading
    }

    fun setPaused(paused: Boolean) {
        this.paused = paused
        update()
    }

    /** Home and editor report themselves on top this way; the result screen does through setResultVisible. */
    fun setResumed(resumed: Boolean) {
        // true means home or the editor is on top, so resultVisible turns false and the save
        // button hides.
        resultVisible = !resumed
        update()
    }

    fun setProcessing(processing: Boolean) {
        this.processing = processing
        update()
    }

    fun setResultVisible(visible: Boolean) {
        resultVisible = visible
        update()
    }

    fun setDoneVisible(visible: Boolean) {
        doneVisible = visible
        update()
    }

    fun setTextEditorClosed(closed: Boolean) {
        textEditorClosed = closed
        // Closing the text editor also brings doneVisible back; opening it leaves doneVisible as
        // it was.
        if (closed) doneVisible = true
        update()
    }

    private fun update() {
        // All three must hold: the result on top, Done allowed and the text editor closed. Any
        // false hides the save button.
        saveButtonVisible.value = resultVisible && doneVisible && textEditorClosed
        footerVisible.value = !paused && !processing
    }

    fun onSaveClick() {
        finishEdit.value = Unit
    }

    /** Fires once per save click, not again for an observer that comes back later. */
    fun finishEditEvent(): LiveData<Unit> = finishEdit

    private class SingleEvent<T> : MutableLiveData<T>() {
        private val pending = AtomicBoolean(false)

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            // The first observer to receive a pending value clears the flag; a later subscriber
            // sees the stored value, but it is dropped.
            super.observe(owner) { if (pending.compareAndSet(true, false)) observer.onChanged(it) }
        }

        override fun setValue(value: T?) {
            pending.set(true)
            super.setValue(value)
        }
    }
}

/*
 * Keeps two LiveData flags behind read-only views; subclasses change them through loadingState and
 * errorState.
 */
package app.trending

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Loading and load-failure flags of a server list: loading until the call ends, failed once it fails. */
open class BaseViewModel : ViewModel() {

    /**
     * Starts true, so an observer that attaches before the first call finishes sees the loading
     * state.
     */
    private val mutableLoading = MutableLiveData(true)
    private val mutableLoadFailed = MutableLiveData(false)

    val loading: LiveData<Boolean> = mutableLoading
    val loadFailed: LiveData<Boolean> = mutableLoadFailed

    protected fun loadingState(): MutableLiveData<Boolean> = mutableLoading

    protected fun errorState(): MutableLiveData<Boolean> = mutableLoadFailed

    /** The failure was shown: a view created later does not show it again. */
    fun onLoadFailShown() {
        // Uses setValue, so this must run on the main thread.
        mutableLoadFailed.value = false
    }
}

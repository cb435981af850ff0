/*
 * Holds one nullable RunRequest; it stays null until a screen sets it.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import org.greenrobot.aging.model.RunRequest

/** The run the process screen started, kept to tell its result among the effect server's messages. */
class RunViewModel : ViewModel() {
    var request: RunRequest? = null
}

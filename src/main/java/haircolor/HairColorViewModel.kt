/*
 * One boolean in a ViewModel, false until something sets it. setPremiumGranted only assigns it, so
 * it does the same as writing isPremium directly, and the value lasts across configuration changes
 * along with the ViewModel.
 */
package haircolor

import androidx.lifecycle.ViewModel

/**
 * The hair colour screens' one premium flag, held by the activity: set from the "premium_granted"
 * extra and by a purchase in the rewarded dialog, read by the save screens.
 */
class HairColorViewModel : ViewModel() {
    var isPremium = false

    fun setPremiumGranted(granted: Boolean) {
        isPremium = granted
    }
}

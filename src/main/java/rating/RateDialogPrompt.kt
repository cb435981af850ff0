package rating

import androidx.fragment.app.FragmentActivity
import org.greenrobot.rate.RateDialogController

/** Shows the rate dialog on [activity] unless the user has already rated high enough. */
class RateDialogPrompt(private val activity: FragmentActivity) {
    fun show() {
        RateDialogController.createForActivity(activity) { _, _, _ -> }.prompt(false)
    }
}

package org.greenrobot.rate

import ads2.RemoteConfigHelper
import android.content.Context
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

@Suppress("DEPRECATION")
class RateDialogController private constructor(
    private val context: Context?,
    private val fragmentManager: FragmentManager?,
    // Required
    private val listener: RateListener,
    private val lightMode: Boolean
) {
    /**
     * Uses 4 when there is no context. Otherwise it takes the remote value.
     */
    private val minRateForStoreRedirect: Int = if (context != null) loadMinRateForStoreRedirect() else 4

    private fun showDialog() {
        // An unattached fragment has no manager to show the dialog in.
        val fragmentManager = this.fragmentManager ?: return listener.onRateDialogResult(false, false, 0)

        try {

            // The concrete fragment is loaded by name, so it can come from another module. When
            // the class is absent, the listener gets a negative result.
            val dialogFragment = Class.forName("org.greenrobot.rate.RateDialogFragment").newInstance()

            // Only the bottom-sheet variant receives lightMode.
            if (dialogFragment is BaseRateBottomSheetDialogFragment) {
                val bottomSheet: BaseRateBottomSheetDialogFragment = dialogFragment
                bottomSheet.listener = listener
                bottomSheet.minRateForStoreRedirect = minRateForStoreRedirect
                bottomSheet.lightMode = lightMode

                bottomSheet.show(fragmentManager, "rate_dialog")
            } else {
                // Throws ClassCastException when the class is neither base type; that is caught
                // below.
                val fragment = dialogFragment as BaseRateDialogFragment
                fragment.setListener(listener)
                fragment.setMinRateForStoreRedirect(minRateForStoreRedirect)

                fragment.show(fragmentManager, "rate_dialog")
            }

        } catch (e: ClassNotFoundException) {
            Log.e("QW_RateDialog", "Account module is missing in dependencies", e)
            // The listener is told (false, false, 0) on every failure path, so a caller waiting
            // for a result is not left hanging.
            listener.onRateDialogResult(false, false, 0)

        } catch (e: ClassCastException) {
            Log.e("QW_RateDialog", "RateDialogFragment not inheriting BaseRateDialogFragment", e)
            listener.onRateDialogResult(false, false, 0)
        }
    }

    private fun showDialogOrFallback(shouldShowDialog: Boolean) {

        if (shouldShowDialog)
        {
            showDialog()
        }
        else
        {
            listener.onRateDialogResult(false, false, 0)
        }
    }

    private fun isEligibleToRate(): Boolean {

        val ctx = context

        // Eligible only while the stored rating is below the threshold. With threshold 4, a
        // previous 3 is eligible and a previous 4 is not. With no context it is never eligible.
        return ctx != null && RatePrefs.instance.getPreviousRate(ctx) < minRateForStoreRedirect
    }

    private fun loadMinRateForStoreRedirect(): Int {

        val minRate = RemoteConfigHelper.getLong(
            context,
            "rate_min_for_store_redirect"
        ).toInt()

        // A remote value of zero or below falls back to 4.
        return if (minRate > 0) {
            minRate
        } else {
            4
        }
    }

    private fun isDueForPrompt(counter: Int, period:Int, initialDelay:Int ): Boolean {

        // Example: initialDelay 3, period 5 prompts at counters 3, 8, 13. The period must be
        // nonzero, or % throws ArithmeticException.
        return isEligibleToRate() && counter >= initialDelay && (counter - initialDelay) % period == 0
    }

    /**
     * Track Event.
     *
     * @param tag Tag to track.
     * @param period Dialog will be presented every "period" times of tracking.
     * @param initialDelay The first time the dialog is presented after "initialDelay" calls.
     */
    fun trackEvent(tag: String, period: Int, initialDelay: Int) {

        // With no context, nothing is counted and the listener is not called.
        context?.let {
            val counter = TagCounter.instance.increment(tag)

            var remotePeriod = RemoteConfigHelper.getLong(
                it,
                "rate_period"
            ).toInt()

            // Remote values override the caller's arguments only when positive.
            val effectivePeriod = if (remotePeriod > 0) {
                remotePeriod
            } else {
                period
            }

            var remoteInitialDelay = RemoteConfigHelper.getLong(
                it,
                "rate_initial_delay"
            ).toInt()

            val effectiveInitialDelay = if (remoteInitialDelay > 0) {
                remoteInitialDelay
            } else {
                initialDelay
            }

            showDialogOrFallback(isDueForPrompt(counter, effectivePeriod, effectiveInitialDelay))
        }
    }

    /**
     * Manually call this method to show the rate app dialog.
     */
    fun prompt(bypassPeriodicCheck: Boolean) {
        // The bypass skips only the eligibility check. A failed dialog still reports (false,
        // false, 0).
        showDialogOrFallback(bypassPeriodicCheck || isEligibleToRate())
    }

    companion object {

        /**
         * Creates a controller attached to a [Fragment].
         */
        fun create(fragment: Fragment, listener: RateListener): RateDialogController {

            val context = fragment.context
            // childFragmentManager ties the dialog to this fragment. The context is null if the
            // fragment is unattached, which disables tracking and eligibility, and then it has no
            // child manager either.
            val fm = if (context != null) fragment.childFragmentManager else null

            return RateDialogController(context, fm, listener, false)
        }

        fun createForActivity(fragmentActivity: FragmentActivity, listener: RateListener): RateDialogController {

            val fm = fragmentActivity.supportFragmentManager
            return RateDialogController(fragmentActivity, fm, listener, false)
        }

        /**
         * Allows users to programmatically reset the count of events. Will restart the count for any
         * trackEvent with a given tag.
         */
        fun resetCounters() {
            // Clears the counts for every tag, not just one.
            TagCounter.Companion.instance.clear()
        }

        /** A new launch: the trackEvent counts start again. */
        fun onSplashCreated() = resetCounters()
    }
}

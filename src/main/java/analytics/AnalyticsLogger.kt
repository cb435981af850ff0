/*
 * Wraps a Firebase Analytics instance obtained from the holder's context. Each get call builds a
 * new wrapper.
 */
package analytics

import android.os.Bundle
import app.extensions.AppContextHolder
import com.google.firebase.analytics.FirebaseAnalytics

/** Logs the app's analytics events through Firebase Analytics. */
class AnalyticsLogger private constructor(private val analytics: FirebaseAnalytics) {
    fun logEvent(name: String, params: Bundle?) = analytics.logEvent(name, params)

    companion object {
        @JvmStatic
        fun get(holder: AppContextHolder) = AnalyticsLogger(FirebaseAnalytics.getInstance(holder.context))
    }
}

/*
 * Wraps a listener so that taps are timed per view, in a WeakHashMap keyed by the view.
 */
package ui

import android.os.SystemClock
import android.view.View
import java.util.WeakHashMap

/** Click listeners that ignore a second tap on the same view landing within [INTERVAL_MS] of the first. */
object ClickBinder {
    private const val INTERVAL_MS = 500L
    private val lastClicks = WeakHashMap<View, Long>()

    @JvmStatic
    fun bind(view: View, listener: View.OnClickListener) {
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            val last = lastClicks[it]
            // A dropped tap leaves the stored time alone: taps at 1000, 1300 and 1500 ms run the
            // first and the last.
            if (last == null || now - last >= INTERVAL_MS || now < last) {
                lastClicks[it] = now
                listener.onClick(it)
            }
        }
    }
}

package ui

import android.os.SystemClock
import android.view.View

/** Click listeners that ignore a second tap landing within [INTERVAL_MS] of the first. */
object ClickBinder {
    private const val INTERVAL_MS = 500L
    private var lastClick = 0L

    @JvmStatic
    fun bind(view: View, listener: View.OnClickListener) {
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (now - lastClick >= INTERVAL_MS || now < lastClick) {
                lastClick = now
                listener.onClick(it)
            }
        }
    }
}

/*
 * Keeps both values in the private static_notification_prefs file; the switch reads as on until
 * the user turns it off.
 */
package org.greenrobot.staticnotification

import android.content.Context

/** The Settings switch's state and the number of times the notification was shown. */
class StaticNotificationPrefs private constructor() {
    private fun prefs(context: Context) =
        context.getSharedPreferences("static_notification_prefs", Context.MODE_PRIVATE)

    fun isEnabled(context: Context): Boolean = prefs(context).getBoolean("enabled", true)

    fun setEnabled(context: Context, enabled: Boolean) {
        prefs(context).edit().putBoolean("enabled", enabled).apply()
    }

    /** Adds one to the count and returns the new count. */
    fun incrementOpenCount(context: Context): Int {
        // Reading and writing are separate steps: a first call reads 0, then stores and returns 1,
        // and the next returns 2.
        val count = prefs(context).getInt("open_count", 0) + 1
        prefs(context).edit().putInt("open_count", count).apply()
        return count
    }

    companion object {
        val instance = StaticNotificationPrefs()
    }
}

/*
 * Stores two strings in a private preferences file. update writes both in one edit with apply, and
 * the getters return an empty string when nothing has been stored yet.
 */
package notification

import android.content.Context

/**
 * The reminder's title and text, chosen when the work is scheduled and read when the worker runs,
 * perhaps in a later process; so they are kept in preferences.
 */
object NotificationContent {
    private fun prefs(context: Context) =
        context.getSharedPreferences("periodic_notification_content", Context.MODE_PRIVATE)

    fun update(context: Context, title: String, text: String) {
        // apply writes to disk in the background, but reads made afterwards in the same process
        // already see the new values.
        prefs(context).edit().putString("title", title).putString("text", text).apply()
    }

    fun getTitle(context: Context): String = prefs(context).getString("title", "")!!

    fun getText(context: Context): String = prefs(context).getString("text", "")!!
}

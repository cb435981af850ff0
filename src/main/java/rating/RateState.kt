package rating

import android.content.Context

/** Whether the first-run rate prompt has been shown. */
object RateState {
    private fun prefs(context: Context) =
        context.getSharedPreferences("rate_state", Context.MODE_PRIVATE)

    fun isRated(context: Context): Boolean = prefs(context).getBoolean("rated", false)

    fun markRated(context: Context) {
        prefs(context).edit().putBoolean("rated", true).apply()
    }
}

/*
 * Keeps the rating in the private rate_prefs file under previous_rate. A write replaces it and is
 * saved asynchronously through apply, and all callers share one instance.
 */
package org.greenrobot.rate

import android.content.Context

/** The last rating the user gave in the rate dialog (0 before any). */
class RatePrefs private constructor() {
    private fun prefs(context: Context) =
        context.getSharedPreferences("rate_prefs", Context.MODE_PRIVATE)

    fun getPreviousRate(context: Context): Int = prefs(context).getInt("previous_rate", 0)

    fun setPreviousRate(context: Context, rate: Int) {
        prefs(context).edit().putInt("previous_rate", rate).apply()
    }

    companion object {
        val instance = RatePrefs()
    }
}

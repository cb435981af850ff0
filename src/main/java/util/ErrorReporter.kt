/*
 * Keeps one context in a static field, which attach sets and report reads. While nothing is
 * attached, report falls back to AppContextHolder.context.
 */
package util

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Toast
import app.extensions.AppContextHolder

/**
 * Shows a short message to the user (a toast) on the context last attached; the image picker
 * attaches its screen. With no context attached the application context shows it.
 */
object ErrorReporter {
    @SuppressLint("StaticFieldLeak")
    private var context: Context? = null

    fun attach(context: Context) {
        // Only the application context is stored, so the field never holds an activity.
        this.context = context.applicationContext
    }

    fun report(message: String) {
        Toast.makeText(context ?: AppContextHolder.context, message, Toast.LENGTH_SHORT).show()
    }
}

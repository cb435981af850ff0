package util

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.widget.Toast

/**
 * Shows a short message to the user (a toast) on the context last attached; the image picker
 * attaches its screen. With no context attached the message only goes to the log.
 */
object ErrorReporter {
    @SuppressLint("StaticFieldLeak")
    private var context: Context? = null

    fun attach(context: Context) {
        this.context = context.applicationContext
    }

    fun report(message: String) {
        val context = context
        if (context == null) {
            Log.w("ErrorReporter", message)
        } else {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
}

/*
 * Holds one process-wide Context; reading it before assignment throws
 * UninitializedPropertyAccessException.
 */
package app.extensions

import android.content.Context

/** The application context, for code that runs without one of its own; set by the application. */
object AppContextHolder {
    lateinit var context: Context
}

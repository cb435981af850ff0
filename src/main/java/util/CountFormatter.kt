/*
 * Formats through String.format with Locale.getDefault, so the digits follow the user's locale.
 */
package util

import java.util.Locale

/** Writes a count into a format string such as "%d", in the user's locale. */
object CountFormatter {
    fun format(format: String, count: Int): String = String.format(Locale.getDefault(), format, count)
}

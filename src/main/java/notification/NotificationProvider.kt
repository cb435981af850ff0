/*
 * One method that returns a builder bound to the given channel, for the caller to finish and post.
 */
package notification

import android.content.Context
import androidx.core.app.NotificationCompat

/** Builds the periodic reminder; the caller adds icon, priority and tap intent. */
interface NotificationProvider {
    fun createBuilder(context: Context, channelId: String): NotificationCompat.Builder
}

/*
 * Reads the stored title and text again on every call. The text goes both in the collapsed line
 * and in BigTextStyle, so long text shows in full when the notification is expanded.
 */
package notification

import android.content.Context
import androidx.core.app.NotificationCompat

/** The reminder with the title and text last stored by [NotificationContent]. */
class DefaultNotificationProvider : NotificationProvider {
    override fun createBuilder(context: Context, channelId: String): NotificationCompat.Builder {
        val text = NotificationContent.getText(context)
        return NotificationCompat.Builder(context, channelId)
            .setContentTitle(NotificationContent.getTitle(context))
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
    }
}

/*
 * showResult and showError build the title and text from string resources and hand them to post.
 * post creates the channel where the platform has channels and shows the notification under one
 * fixed id. Because that id never changes, each new result or error replaces the one already
 * shown.
 */
package ui

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.R
import org.greenrobot.videobgchanger.VideoBgChangerActivity

/**
 * The video bg changer's notification when its background work ends: success (a tap opens the
 * completed works) or the error's message.
 */
object ResultNotifier {
    private const val CHANNEL_ID = "mn_vbc_channel_result"
    const val NOTIFICATION_ID = 7_301

    @JvmStatic
    fun showResult(context: Context, uri: Uri) {
        val intent = Intent(context, VideoBgChangerActivity::class.java)
            .putExtra("open_for_completed_work", true)
            .setData(uri)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Request code 0 with FLAG_UPDATE_CURRENT makes every success reuse one pending intent and
        // update its data and extras; FLAG_IMMUTABLE keeps the system from changing it.
        val pending = PendingIntent.getActivity(
            context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        post(context, context.getString(R.string.mn_vbc_notif_success_title), context.getString(R.string.mn_vbc_notif_success_text), pending)
    }

    @JvmStatic
    fun showError(context: Context, @StringRes message: Int) {
        post(context, context.getString(R.string.mn_vbc_notif_error_title), context.getString(message), null)
    }

    private fun post(context: Context, title: String, text: String, tap: PendingIntent?) {
        // NotificationChannel exists only from API 26; creating it again with the same id does not
        // add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID, context.getString(R.string.mn_vbc_channel_name), NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.description = context.getString(R.string.mn_vbc_channel_description)
            context.getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.mn_vbc_ic_button)
            .setContentTitle(title)
            .setContentText(text)
            .setAutoCancel(true)
            .setContentIntent(tap)
            .build()
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, notification)
    }
}

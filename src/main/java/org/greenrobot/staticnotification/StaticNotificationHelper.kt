/*
 * Shows and removes an ongoing, low-priority notification that opens the app. showNotification
 * reads the title, the rotating texts, the icons and the optional layouts from the
 * StaticNotificationModule instance. It advances a stored open count in StaticNotificationPrefs to
 * pick the text, then builds either a custom RemoteViews notification or a big-text one. Both
 * methods use id 20, so cancelNotification removes what showNotification posted, and each new show
 * replaces the last one.
 */
package org.greenrobot.staticnotification

import ads2.AdUtils.markLauncherIntent
import ads2.AppInfo
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.graphics.drawable.toBitmap

object StaticNotificationHelper {

    private fun createChannel(context: Context) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val name = context.getString(R.string.mn_sn_channel_name)

            val descriptionText =
                context.getString(R.string.mn_sn_channel_description)

            val channel = NotificationChannel(
                "app_easy_access_notification",
                name, importance
            ).apply {
                description = descriptionText
            }

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE)
                        as NotificationManager

            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun getLaunchIntent(context: Context): Intent? {

        var intent = context.packageManager
            .getLaunchIntentForPackage(context.packageName)

        return intent
    }

    fun cancelNotification(context: Context) {

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE)
                    as NotificationManager

        // The id must stay equal to the one used in showNotification, or the ongoing notification
        // cannot be removed.
        notificationManager.cancel(20)
    }

    fun showNotification(context: Context) {

        var module = StaticNotificationModule.getInstance()

        var titleRes = module.titleRes

        // A title resource of 0 means none was set, so an empty title is used instead of calling
        // getString(0).
        val title = if (titleRes == 0) {
            ""
        } else {
            context.getString(titleRes)
        }

        var text = ""

        // With no text resources the text stays empty and the stored count is not advanced.
        if (module.textResIds.isNotEmpty()) {

            var prefs = StaticNotificationPrefs.instance
            // Each call advances the stored count and wraps it into the list, so the texts cycle.
            // With 3 texts and a returned count of 7, 7 rem 3 = 1 picks the second text.
            var openCount = prefs.incrementOpenCount(context)
                .rem(module.textResIds.size.toLong())

            text = context.getString(module.textResIds[openCount.toInt()])
        }

        val iconRes = module.iconRes
        var largeIcon = AppInfo.getAppIcon(context).toBitmap()

        createChannel(context)

        var launchIntent = getLaunchIntent(context)
        // NEW_TASK lets the tap start an activity from a notification. CLEAR_TASK restarts the
        // app's task, and the boolean extra marks the launch as coming from this notification.
        if (launchIntent != null) {
            launchIntent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_CLEAR_TASK)

            markLauncherIntent(launchIntent)
            launchIntent.putExtra("static_notification_extra", true)
        }

        val pendingIntent = PendingIntent.getActivity(
            context, 0,
            launchIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // Ongoing stops the user from swiping the notification away, so it stays until
        // cancelNotification runs. The channel id must match the one created in createChannel.
        val builder = NotificationCompat.Builder(
            context,
                "app_easy_access_notification"
            )
            .setSmallIcon(iconRes)
            .setContentTitle(title)
            .setContentText(text)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setContentIntent(pendingIntent)
            .setOngoing(true)

        val textLayout = module.layoutRes

        // A layout resource of 0 means there is no custom view. In that case the notification uses
        // big-text style with the app icon as its large icon.
        if (textLayout != 0) {

            builder.setContent(RemoteViews(context.packageName, textLayout))

            val layout = module.bigLayoutRes

            if (layout != 0) {

                // DecoratedCustomViewStyle keeps the system header around the custom expanded
                // view. It is set only when an expanded layout exists, so a collapsed-only layout
                // shows as a plain custom content view.
                builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
                builder.setCustomBigContentView(RemoteViews(context.packageName, layout))
            }

        } else {

            builder.setStyle(NotificationCompat.BigTextStyle().bigText(text))
            builder.setLargeIcon(largeIcon)
        }

        with(NotificationManagerCompat.from(context))
            {
                notify(20, builder.build())
            }
    }

    private const val importance = NotificationManager.IMPORTANCE_LOW
}

/*
 * Posts a high-priority reminder notification that opens the app's launcher activity when tapped.
 * show first makes sure the channel exists, then builds a launch intent tagged with a boolean
 * extra and wraps it in a PendingIntent. It then asks the builder supplied by the
 * PeriodicNotification instance for the content, and adds the icon, priority and tap behaviour
 * itself.
 */
package org.greenrobot.periodicnotification

import ads2.AdUtils.markLauncherIntent
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

object PeriodicNotificationHelper {

    private fun createChannel(context: Context) {

        // Channels exist only from API 26. On older versions the priority set on the builder
        // decides how the notification is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val name = context.getString(R.string.mn_pn_channel_name)

            val descriptionText =
                context.getString(R.string.mn_pn_channel_description)

            // This id must match the channel id passed to createBuilder in show. Creating a
            // channel that already exists does not change its importance.
            val channel = NotificationChannel(
                "app_reminder_notification", name, importance
            ).apply {
                description = descriptionText
            }

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun getLaunchIntent(context: Context): Intent? {

        var intent = context.packageManager
            .getLaunchIntentForPackage(context.packageName)

        return intent
    }

    fun show(context: Context) {

        createChannel(context)

        // The elvis operator gives 0 when getInstance returns null or the instance has no icon
        // set.
        var iconRes = PeriodicNotification.getInstance()?.iconRes ?: 0

        var launchIntent = getLaunchIntent(context)
        if (launchIntent != null) {
            // NEW_TASK is needed to start an activity from outside one. CLEAR_TASK drops the app's
            // existing stack, so the tap restarts the app at the launcher activity.
            launchIntent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_CLEAR_TASK)

            markLauncherIntent(launchIntent)
            launchIntent.putExtra("periodic_notification_extra", true)
        }

        // Request code 0 with UPDATE_CURRENT makes every show call reuse one PendingIntent and
        // replace its extras. IMMUTABLE stops the receiver from altering it.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            context, 0,
            launchIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val builder = PeriodicNotification.getInstance()!!
            .notificationProvider.createBuilder(
                context,
                "app_reminder_notification"
            )
            .setSmallIcon(iconRes)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        with(NotificationManagerCompat.from(context))
        {
            // The id is fixed at 19, so each new show replaces the previous reminder rather than
            // adding another.
            notify(19, builder.build())
        }
    }

    private const val importance = NotificationManager.IMPORTANCE_HIGH
}

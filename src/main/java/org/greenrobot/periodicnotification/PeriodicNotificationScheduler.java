/*
 * Turns remote config values into a WorkManager schedule for the periodic notification. When the
 * enabled flag is on, it resolves the interval, title and text, stores the text through
 * NotificationContent and replaces any existing unique periodic job. When the flag is off, it
 * cancels that job.
 */
package org.greenrobot.periodicnotification;

import android.content.Context;
import android.util.Log;

import ads2.RemoteConfigHelper;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

import kotlin.text.StringsKt;

import notification.NotificationContent;

import text.TextDecoder;

public final class PeriodicNotificationScheduler {

    public static final PeriodicNotificationScheduler INSTANCE = new PeriodicNotificationScheduler();

    private PeriodicNotificationScheduler() {
    }

    public final void scheduleNotification(Context context) {

        boolean isNotifEnabled = RemoteConfigHelper.getBoolean(context, "periodic_notif_enabled");
        if (isNotifEnabled) {

            long days = RemoteConfigHelper.getLong(context, "periodic_notif_days");
            // Zero or negative values fall back to one day: 0 becomes 1, while 7 stays 7.
            if (days <= 0) {
                days = 1;
            }

            String title = TextDecoder.decode(RemoteConfigHelper.getString(context, "periodic_notif_title"));
            // A null or whitespace-only remote value falls back to the title resource of the
            // instance stored by init; the text below follows the same rule.
            if (title == null || StringsKt.isBlank(title)) {
                PeriodicNotification notification = PeriodicNotification.Companion.getInstance();
                title = context.getString(notification != null ? notification.getTitleRes() : 0);
            }

            String text = TextDecoder.decode(RemoteConfigHelper.getString(context, "periodic_notif_text"));
            if (text == null || StringsKt.isBlank(text)) {
                PeriodicNotification notification = PeriodicNotification.Companion.getInstance();
                text = context.getString(notification != null ? notification.getTextRes() : 0);
            }

            NotificationContent.INSTANCE.update(context, title, text);

            // Repeats every given number of days with a 15-minute flex window, so each run may
            // happen in the last 15 minutes of its period.
            PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(PeriodicNotificationWorker.class, days, TimeUnit.DAYS, 15L, TimeUnit.MINUTES).build();

            // The unique name together with CANCEL_AND_REENQUEUE makes each call replace the
            // previous schedule instead of adding another one, and the period starts over.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork("PeriodicNotificationUniqueWork", ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE, request);

            Log.d("QW_PeriodicNotification", "PeriodicNotification is enabled with days: " + days);
        } else {
            Log.d("QW_PeriodicNotification", "PeriodicNotification is disabled");
            try {
                WorkManager.getInstance(context).cancelUniqueWork("PeriodicNotificationUniqueWork");
            } catch (Exception ignored) {
                // Cancelling is best-effort; failures are ignored
            }
        }
    }
}

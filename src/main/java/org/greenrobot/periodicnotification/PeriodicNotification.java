/*
 * Holds the app-wide periodic notification setup: one instance, kept in a static field, carries
 * the title, text and icon resource ids and the notification provider. init first stores that
 * instance, then adds the periodic-notification defaults to the remote config overrides. It then
 * hands ProcessingHelper a ScheduleCallback, which schedules or cancels the work once remote
 * config is ready, and registers the activity listener that logs notification clicks. The instance
 * is set before scheduling because the scheduler reads its resource ids as fallback text.
 */
package org.greenrobot.periodicnotification;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import ads2.RemoteConfigHelper;
import app.extensions.AppContextHolder;
import analytics.AnalyticsLogger;
import notification.DefaultNotificationProvider;
import notification.NotificationProvider;
import notification.PeriodicNotificationDefaults;
import processing.ProcessingHelper;

public final class PeriodicNotification {

    public static final PeriodicNotification.Companion Companion = new PeriodicNotification.Companion();
    /**
     * Second name for the same Companion object; both fields refer to one instance.
     */
    public static final PeriodicNotification.Companion companion = Companion;
    private static PeriodicNotification instance;
    private static boolean enabled;
    private final int titleRes;
    private final int textRes;
    private final int iconRes;
    private final NotificationProvider notificationProvider;

    public final int getTitleRes() {
        return this.titleRes;
    }

    public final int getTextRes() {
        return this.textRes;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final NotificationProvider getNotificationProvider() {
        return this.notificationProvider;
    }

    private PeriodicNotification(int titleRes, int textRes, int iconRes, NotificationProvider notificationProvider) {
        this.titleRes = titleRes;
        this.textRes = textRes;
        this.iconRes = iconRes;
        this.notificationProvider = notificationProvider;
    }

    public static final class Companion {

        public static void initDefault(Companion companion, Application app, int titleRes, int textRes, int iconRes, NotificationProvider notificationProvider, int i, Object obj) {
            // Bit 16 of the mask marks the provider as omitted, so the default one is used
            if ((i & 16) != 0) {
                notificationProvider = new DefaultNotificationProvider();
            }
            companion.init(app, titleRes, textRes, iconRes, notificationProvider);
        }

        /**
         * Call once per process: each call replaces the stored instance and registers one more
         * lifecycle listener, and every registered listener logs a click on its own.
         */
        public final void init(Application app, int titleRes, int textRes, int iconRes, NotificationProvider notificationProvider) {
            PeriodicNotification.setInstance(new PeriodicNotification(titleRes, textRes, iconRes, notificationProvider));

            RemoteConfigHelper.addOverrides(PeriodicNotificationDefaults.INSTANCE.getDefaults());

            // The callback itself waits for remote config before it reads any periodic_notif
            // value.
            ProcessingHelper.INSTANCE.run(new ScheduleCallback(app));

            app.registerActivityLifecycleCallbacks(new ActivityLifecycleListener());
        }

        public final PeriodicNotification getInstance() {
            return PeriodicNotification.getInstance();
        }

        public final boolean isEnabled() {
            return PeriodicNotification.isEnabled();
        }

        /**
         * Logs the click only on a fresh creation. A non-null saved state means the activity is
         * being recreated from the same intent, for example after rotation, which would otherwise
         * log the same click again. The intent must carry the boolean extra set to true; a missing
         * extra reads as false.
         */
        public final void trackNotificationClick(Intent intent, Bundle savedInstance) {
            if (savedInstance == null) {
                if (intent != null && intent.getBooleanExtra("periodic_notification_extra", false)) {
                    AnalyticsLogger.get(AppContextHolder.INSTANCE).logEvent("periodic_notification_click", null);
                }
            }
        }


        private Companion() {
        }
    }

    public static final PeriodicNotification getInstance() {
        return PeriodicNotification.instance;
    }

    public static final boolean isEnabled() {
        return PeriodicNotification.enabled;
    }

    public static final void setInstance(PeriodicNotification instance) {
        PeriodicNotification.instance = instance;
    }
}

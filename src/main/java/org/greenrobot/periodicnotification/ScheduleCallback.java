/*
 * Kotlin no-argument function object that init passes to ProcessingHelper. When invoked, it waits
 * until remote config is ready and then asks the scheduler to schedule or cancel the notification
 * work.
 */
package org.greenrobot.periodicnotification;

import android.app.Application;

import ads2.RemoteConfigHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ScheduleCallback extends Lambda implements Function0 {
    final Application app;

    /**
     * The readiness flag passed by whenReady is ignored; scheduling runs either way.
     */
    private static final void reschedule(Application app, boolean it) {
        PeriodicNotificationScheduler.INSTANCE.scheduleNotification(app);
    }

    @Override
    public Object invoke() {
        this.doInvoke();
        return Unit.INSTANCE;
    }

    public final void doInvoke() {
        RemoteConfigHelper.whenReady((it) -> {
            reschedule(this.app, it);
        });
    }

    ScheduleCallback(Application application) {
        // Arity 0 matches Function0.
        super(0);
        this.app = application;
    }
}

/*
 * Background job that WorkManager runs once per period of the schedule built by
 * PeriodicNotificationScheduler; it shows the notification through PeriodicNotificationHelper
 * depending on the static enabled flag.
 */
package org.greenrobot.periodicnotification;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public final class PeriodicNotificationWorker extends Worker {

    private final Context context;

    public PeriodicNotificationWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
        this.context = appContext;
    }


    @Override
    public ListenableWorker.Result doWork() {
        if (!PeriodicNotification.Companion.isEnabled()) {
            PeriodicNotificationHelper.INSTANCE.show(this.context);
        }
        // Success is returned in every case, so WorkManager never retries a run.
        ListenableWorker.Result result = ListenableWorker.Result.success();
        return result;
    }
}

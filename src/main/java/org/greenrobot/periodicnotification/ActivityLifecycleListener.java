/*
 * Hands each created activity's launch intent and saved state to the periodic-notification click
 * tracker, so a tap on that notification is logged whichever activity it opens.
 * PeriodicNotification's init registers this listener on the application. The other lifecycle
 * callbacks do nothing.
 */
package org.greenrobot.periodicnotification;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstance) {
        PeriodicNotification.Companion.trackNotificationClick(activity.getIntent(), savedInstance);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }
}

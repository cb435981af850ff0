/*
 * Provides the process-wide RxJava scheduler for Android's main thread: a HandlerScheduler on the
 * main Looper posting messages that are not marked asynchronous. The holder class defers building
 * it until the init callable runs, and every getMainScheduler() call passes it through
 * RxAndroidPlugins so an installed override can replace it.
 */
package app.mainthread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;

public abstract class MainThreadSchedulers {
    public static Scheduler getMainScheduler() {
        return RxAndroidPlugins.onMainThreadScheduler(mainScheduler);
    }

    /**
     * initMainThreadScheduler calls the callable, or a registered init hook, once while this class
     * initializes.
     */
    private static final Scheduler mainScheduler = RxAndroidPlugins.initMainThreadScheduler(
            new Callable<Scheduler>() {
                @Override public Scheduler call() {
                    return MainSchedulerHolder.scheduler;
                }
            });

    private abstract static class MainSchedulerHolder {
        static final Scheduler scheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()),
                false);
    }
}

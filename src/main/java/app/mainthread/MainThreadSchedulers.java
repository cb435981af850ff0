package app.mainthread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

import xb.j_2;
import yb.a_2;

/**
 * The scheduler is created lazily. MainSchedulerHolder's static field is initialized only when the
 * Callable first reads it.
 */
public abstract class MainThreadSchedulers {
    public static j_2 getMainScheduler() {
        return a_2.e(mainScheduler);
    }

    private static final j_2 mainScheduler = a_2.d(
            new Callable<j_2>() {
                @Override public j_2 call() {
                    return MainSchedulerHolder.scheduler;
                }
            });

    /**
     * The JVM's class initialization makes this holder idiom thread-safe. false means posted
     * messages are not marked asynchronous.
     */
    private abstract static class MainSchedulerHolder {
        static final j_2 scheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()),
                false);
    }
}

package testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import ads2.ThreadUtil;
import kotlin.Unit;

/** Waiting for work that the screens hand to background threads. */
public final class BackgroundWork {
    private BackgroundWork() {
    }

    /** Runs the main looper until [done] holds, letting background threads work between; fails on time-out. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Holds the background thread busy while [action] runs on the main thread, then lets the work
     * queued meanwhile run; fails if that work threw, which ends the thread.
     */
    public static void whileBackgroundBusy(Runnable action) throws InterruptedException {
        CountDownLatch gate = new CountDownLatch(1);
        CountDownLatch done = new CountDownLatch(1);
        Thread[] workers = new Thread[2];
        ThreadUtil.runInBackground(() -> {
            workers[0] = Thread.currentThread();
            try {
                gate.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return Unit.INSTANCE;
        });
        action.run();
        gate.countDown();
        ThreadUtil.runInBackground(() -> {
            workers[1] = Thread.currentThread();
            done.countDown();
            return Unit.INSTANCE;
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertTrue("the held-back work threw", workers[0] == workers[1]);
    }
}

/*
 * Test helper that waits for background work by alternating short real sleeps of the test thread
 * with advancing Robolectric's main looper, until a condition holds.
 */
package testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Waiting for work that the screens hand to background threads. */
public final class BackgroundWork {
    private BackgroundWork() {
    }

    /** Runs the main looper until [done] holds, letting background threads work between; fails on time-out. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds: 5 s of real sleep and 25 s of looper time, after which the final
        // check fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }
}

/*
 * Gates a delegate executor behind one shared flag that shutdown sets and nothing clears.
 */
package segmentation;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

// Forwards work to the delegate until shut down; tasks already queued are skipped after shutdown.
public class ShutdownExecutor implements Executor {
    /**
     * AtomicBoolean makes a shutdown on one thread visible to the delegate's thread.
     */
    private final AtomicBoolean shutdownFlag = new AtomicBoolean();
    private final Executor delegate;

    public ShutdownExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    /**
     * Checked again at run time, so work queued before shutdown is dropped rather than run.
     */
    private void runIfNotShutdown(Runnable runnable) {
        if (this.shutdownFlag.get()) {
            return;
        }
        runnable.run();
    }

    @Override
    public void execute(final Runnable runnable) {
        // Returning early keeps new work off the delegate's queue once shutdown has been called.
        if (this.shutdownFlag.get()) {
            return;
        }
        this.delegate.execute(new Runnable() {
            public void run() {
                ShutdownExecutor.this.runIfNotShutdown(runnable);
            }
        });
    }

    public void shutdown() {
        this.shutdownFlag.set(true);
    }
}

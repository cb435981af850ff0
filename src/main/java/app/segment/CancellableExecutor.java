/*
 * Wraps an Executor so that, once shutdown is called, new tasks are dropped and tasks already
 * queued on the delegate skip running.
 */
package app.segment;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class CancellableExecutor implements Executor {
    private final AtomicBoolean shutdownFlag = new AtomicBoolean();
    private final Executor delegate;

    public CancellableExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    private void runIfNotShutdown(Runnable runnable) {
        if (shutdownFlag.get()) return;
        runnable.run();
    }

    @Override
    public void execute(Runnable command) {
        if (shutdownFlag.get()) return;
        // The flag is checked again at run time because shutdown can come after queuing.
        delegate.execute(() -> runIfNotShutdown(command));
    }

    public void shutdown() {
        shutdownFlag.set(true);
    }
}

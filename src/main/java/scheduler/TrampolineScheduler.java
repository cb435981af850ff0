/*
 * Runs RxJava work on the thread that submits it rather than on a pool. Direct scheduling runs the
 * task at once, sleeping first when a delay is given. A worker keeps a priority queue ordered by
 * due time and then submission count. The first schedule call on a worker drains that queue, while
 * calls made during the drain only enqueue, so nested tasks run after the current one instead of
 * recursing. Delayed worker tasks sleep on the draining thread until they are due, and they are
 * skipped once the worker is disposed.
 */
package scheduler;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.plugins.RxJavaPlugins;

public final class TrampolineScheduler extends Scheduler {
    private static final TrampolineScheduler INSTANCE = new TrampolineScheduler();

    TrampolineScheduler() {
    }

    public static TrampolineScheduler getInstance() {
        return INSTANCE;
    }

    @Override
    public Worker createWorker() {
        return new TrampolineWorker();
    }

    @Override
    public Disposable scheduleDirect(Runnable run) {
        RxJavaPlugins.onSchedule(run).run();
        // The task has already run, so there is nothing left to cancel.
        return EmptyDisposable.INSTANCE;
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        try {
            // Blocks the caller for the whole delay; for example, a 500 ms delay holds the calling
            // thread for 500 ms before running the task.
            unit.sleep(delay);
            RxJavaPlugins.onSchedule(run).run();
        } catch (InterruptedException ex) {
            // Restores the interrupt flag and reports the error. The task is skipped.
            Thread.currentThread().interrupt();
            RxJavaPlugins.onError(ex);
        }

        return EmptyDisposable.INSTANCE;
    }

    static final class SleepingRunnable implements Runnable {
        private final Runnable runnable;
        private final TrampolineWorker worker;
        private final long execTime;

        SleepingRunnable(Runnable runnable, TrampolineWorker worker, long execTime) {
            this.runnable = runnable;
            this.worker = worker;
            this.execTime = execTime;
        }

        public void run() {
            // disposed is checked both before and after the sleep, so disposing the worker while
            // this task waits stops it from running.
            if (!this.worker.disposed) {
                long now = this.worker.now(TimeUnit.MILLISECONDS);
                long execTime = this.execTime;
                // Example: with execTime 1500 and now 1200, the task sleeps 300 ms. If now is
                // already past execTime, it runs at once.
                if (execTime > now) {
                    try {
                        Thread.sleep(execTime - now);
                    } catch (InterruptedException ex) {
                        Thread.currentThread().interrupt();
                        RxJavaPlugins.onError(ex);
                        return;
                    }
                }

                if (!this.worker.disposed) {
                    this.runnable.run();
                }
            }
        }
    }

    static final class TimedRunnable implements Comparable<TimedRunnable> {
        final Runnable runnable;
        final long execTime;
        final int count;
        /**
         * Set by DisposeTask. The drain loop skips an entry with this flag set, which covers a
         * poll that happened before the removal.
         */
        volatile boolean disposed;

        TimedRunnable(Runnable runnable, Long execTime, int count) {
            this.runnable = runnable;
            this.execTime = execTime;
            this.count = count;
        }

        // Orders by execution time, then by submission order
        public int compare(TimedRunnable m1) {
            int result = ObjectHelper.compare(this.execTime, m1.execTime);
            return result == 0 ? ObjectHelper.compare(this.count, m1.count) : result;
        }

        @Override
        public int compareTo(TimedRunnable timedRunnable) {
            return compare(timedRunnable);
        }
    }

    static final class TrampolineWorker extends Worker {
        final PriorityBlockingQueue<TimedRunnable> queue = new PriorityBlockingQueue();
        /**
         * Counts enqueue calls the drainer has not yet accounted for. Only the call that moves it
         * up from 0 becomes the drainer.
         */
        private final AtomicInteger wip = new AtomicInteger();
        final AtomicInteger counter = new AtomicInteger();
        volatile boolean disposed;

        @Override
        public Disposable schedule(Runnable run) {
            return this.enqueue(run, this.now(TimeUnit.MILLISECONDS));
        }

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            // The absolute due time in milliseconds. It is both the queue key and the time the
            // SleepingRunnable waits for.
            long execTime = this.now(TimeUnit.MILLISECONDS) + unit.toMillis(delay);
            return this.enqueue(new SleepingRunnable(run, this, execTime), execTime);
        }

        @Override
        public boolean isDisposed() {
            return this.disposed;
        }

        @Override
        public void dispose() {
            this.disposed = true;
        }

        Disposable enqueue(Runnable runnable, long execTime) {
            if (this.disposed) {
                return EmptyDisposable.INSTANCE;
            } else {
                TimedRunnable timedRunnable = new TimedRunnable(runnable, execTime, this.counter.incrementAndGet());
                this.queue.add(timedRunnable);
                // Only the first caller drains the queue; nested calls just enqueue
                if (this.wip.getAndIncrement() == 0) {
                    // missed is how much the drainer subtracts from wip when the queue is empty.
                    // Example: the first call sets wip to 1, and a task enqueues two more,
                    // bringing wip to 3. After all three run, the first empty poll leaves wip at 2
                    // and the second leaves it at 0, ending the loop.
                    int missed = 1;

                    while (true) {
                        if (this.disposed) {
                            // Disposal drops every pending task without running it.
                            this.queue.clear();
                            break;
                        }

                        TimedRunnable polled = this.queue.poll();
                        if (polled == null) {
                            missed = this.wip.addAndGet(-missed);
                            if (missed == 0) {
                                break;
                            }
                        } else if (!polled.disposed) {
                            polled.runnable.run();
                        }
                    }

                    // By now the caller's own task has been polled, so an empty disposable is
                    // returned.
                    return EmptyDisposable.INSTANCE;
                } else {
                    // A nested call's task is still queued. Disposing it marks the task and
                    // removes it from the queue, so the drainer will not run it.
                    Runnable disposeTask = new DisposeTask(timedRunnable);
                    return Disposables.fromRunnable(disposeTask);
                }
            }
        }

        final class DisposeTask implements Runnable {
            final TimedRunnable timedRunnable;

            DisposeTask(TimedRunnable timedRunnable) {
                this.timedRunnable = timedRunnable;
            }

            public void run() {
                this.timedRunnable.disposed = true;
                TrampolineWorker.this.queue.remove(this.timedRunnable);
            }
        }
    }
}

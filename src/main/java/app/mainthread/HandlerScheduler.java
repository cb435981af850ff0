/*
 * RxJava Scheduler that runs work on the thread owning an Android Handler's Looper by posting
 * messages to it. scheduleDirect() posts a single task, while createWorker() yields a
 * HandlerWorker whose tasks are tagged with the worker so its dispose() can drop every pending one
 * at once. Each task is wrapped in ScheduledRunnable, which is both the message callback and the
 * Disposable handed back, and which routes exceptions to RxJavaPlugins.onError. When the
 * asynchronous flag is set, every posted message is marked asynchronous so the looper's
 * synchronization barriers do not hold it back.
 */
package app.mainthread;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;

final class HandlerScheduler extends Scheduler {
    private final Handler handler;
    private final boolean asynchronous;

    HandlerScheduler(Handler handler, boolean asynchronous) {
        this.handler = handler;
        this.asynchronous = asynchronous;
    }

    @Override public Scheduler.Worker createWorker() {
        return new HandlerWorker(handler, asynchronous);
    }

    @Override
    public io.reactivex.disposables.Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        if (run == null) throw new NullPointerException("run == null");
        if (unit == null) throw new NullPointerException("unit == null");

        // onSchedule lets an installed RxJava hook wrap or replace the task before it is posted.
        run = io.reactivex.plugins.RxJavaPlugins.onSchedule(run);

        ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
        // A message obtained with a callback makes the handler run scheduled directly instead of
        // calling handleMessage.
        Message message = Message.obtain(handler, scheduled);
        if (asynchronous) {
            message.setAsynchronous(true);
        }

        // toMillis truncates, so a delay of 1500 microseconds is posted as 1 ms.
        handler.sendMessageDelayed(message, unit.toMillis(delay));
        return scheduled;
    }

    private static final class ScheduledRunnable
            implements Runnable, io.reactivex.disposables.Disposable {
        private final Handler handler;
        private final Runnable runnable;

        private volatile boolean disposed;

        ScheduledRunnable(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        @Override
        public void dispose() {
            // removeCallbacks finds the message by this runnable, so it cancels the task only
            // before it starts; a running task is not interrupted.
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void run() {
            try {
                // Exceptions are caught so they reach the RxJava error hook instead of propagating
                // out of the Looper's dispatch.
                runnable.run();
            } catch (Throwable t) {
                io.reactivex.plugins.RxJavaPlugins.onError(t);
            }
        }
    }

    private static final class HandlerWorker extends Scheduler.Worker {
        private final Handler handler;
        private final boolean asynchronous;

        private volatile boolean disposed;

        HandlerWorker(Handler handler, boolean asynchronous) {
            this.handler = handler;
            this.asynchronous = asynchronous;
        }

        @Override
        public void dispose() {
            // Set before removing messages, so a concurrent schedule() that checks the flag
            // afterwards backs out.
            disposed = true;
            // Drops every pending message whose obj is this worker, which covers every task
            // schedule() has posted.
            handler.removeCallbacksAndMessages(this /* token */);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public io.reactivex.disposables.Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            if (run == null) throw new NullPointerException("run == null");
            if (unit == null) throw new NullPointerException("unit == null");

            // Once disposed, schedule() posts nothing and returns without touching the handler.
            if (disposed) {
                return io.reactivex.disposables.Disposables.disposed();
            }

            run = io.reactivex.plugins.RxJavaPlugins.onSchedule(run);

            ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

            Message message = Message.obtain(handler, scheduled);
            message.obj = this; // Used as token for batch disposal of this worker's runnables.
            if (asynchronous) {
                message.setAsynchronous(true);
            }

            handler.sendMessageDelayed(message, unit.toMillis(delay));

            // Re-check disposed state for removing in case we were racing a call to dispose().
            if (disposed) {
                // Removes the message just posted, which dispose() may have missed if it cleared
                // the queue before this message was enqueued.
                handler.removeCallbacks(scheduled);
                return io.reactivex.disposables.Disposables.disposed();
            }

            return scheduled;
        }
    }
}

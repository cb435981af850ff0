package ads2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * Tracks whether the *process* is in the foreground
 * and exposes Activity lifecycle events via a callback.
 */
public class ForegroundTracker {

    /**
     * Listener for per-activity lifecycle events.
     */
    public interface ActivityEventListener {
        void onDestroyed(Activity activity);
        void onResumed(Activity activity);
        void onPaused(Activity activity);
    }

    /**
     * Starts true before any process event arrives and is updated only by the process-level
     * observer below. The field is public and writable by anyone.
     */
    public boolean isForeground = true;

    private final ActivityEventListener callback;

    /**
     * Registered on the Application, so events arrive for every activity in the app, not only the
     * one passed to the constructor.
     */
    private final Application.ActivityLifecycleCallbacks activityCallbacks =
            new Application.ActivityLifecycleCallbacks() {
                @Override public void onActivityCreated(Activity a, Bundle b) {}
                @Override public void onActivityStarted(Activity a) {}
                @Override public void onActivityResumed(Activity a) {
                    callback.onResumed(a);
                }
                @Override public void onActivityPaused(Activity a) {
                    callback.onPaused(a);
                }
                @Override public void onActivityStopped(Activity a) {}
                @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
                @Override public void onActivityDestroyed(Activity a) {
                    callback.onDestroyed(a);
                }
            };

    private final DefaultLifecycleObserver lifecycleObserver =
            new DefaultLifecycleObserver() {
                @Override public void onStart(@NonNull LifecycleOwner owner) {
                    // Process-level start fires when the first activity starts. Stop fires only
                    // after all activities have stopped, following a short delay.
                    isForeground = true;
                }
                @Override public void onStop(@NonNull LifecycleOwner owner) {
                    isForeground = false;
                }
            };

    /**
     * Registers app-wide lifecycle listeners.
     *
     * @param app      current Activity (used to grab Application for registration)
     * @param callback listener for resume/pause/destroy
     */
    public ForegroundTracker(@NonNull Activity app, @NonNull ActivityEventListener callback) {
        this.callback = callback;
        app.getApplication().registerActivityLifecycleCallbacks(activityCallbacks);
        // Lifecycle observers must be added on the main thread. If the process is already started,
        // onStart is delivered immediately and sets the flag to true.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleObserver);
    }

    /**
     * Unregisters app-wide lifecycle listeners.
     *
     * @param app an Activity of the same Application used during registration
     */
    public void unregister(@NonNull Activity app) {
        // Pass an activity of the same Application; the same callback and observer objects are
        // removed, and the Application holds them until then.
        app.getApplication().unregisterActivityLifecycleCallbacks(activityCallbacks);
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(lifecycleObserver);
    }
}

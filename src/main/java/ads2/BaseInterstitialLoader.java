package ads2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

/**
 * Provides strategies for interstitial ads loader
 * - Show when loaded
 * - Discard when app goes to pause state
 * - Discard when timed out
 * - Provides pending requests
 */
public abstract class BaseInterstitialLoader implements ForegroundTracker.ActivityEventListener {
    /**
     * Loader of one interstitial ad. Subclasses call onAdLoaded, onAdFailed and onAdDismissed to
     * drive the state machine; show requests go through AdController.
     */
    private static final String TAG = "QW_BaseIntersLoader";

    /**
     * Listeners waiting on the current load. Each is notified once, when the load succeeds, fails
     * or times out, and is then dropped. Being a set, a listener equal to one already held is not
     * added twice.
     */
    private final Set pendingRequests = new HashSet<>();
    /**
     * When true, a dismissed ad starts the next load right away. A show request made while loading
     * gives up instead of waiting. onDestroyed keeps the loader attached.
     */
    protected boolean autoReload = true;
    // load timeout in milliseconds; the config value is in seconds
    protected int timeoutMs = 15000;
    // remote config key for the load timeout
    protected String timeoutKey = "inters_tut_timeout";
    private final String adName;
    private boolean showWhenLoaded = false;
    private LoadState loadState = LoadState.IDLE;
    // main handler to manage timeout
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    // callback will run once if the ad shown, failed, or timeout
    private Runnable pendingCallback;
    // callback will run if ad successfully shown
    private Runnable shownCallback;
    // activity the loader is attached to
    private Activity currentActivity;
    /**
     * Baselines for the elapsed times logged on load, on error and on display.
     */
    private long loadStartTime, loadedTime;
    private ForegroundTracker lifecycleTracker;

    /**
     * When true, the frequency check uses the open count from before this request's increment.
     */
    private boolean trialMode = false;
    private String pendingPlacement;

    protected BaseInterstitialLoader(String adName) {
        this.adName = adName;
    }

    protected abstract void onInitialize(Activity activity);

    protected final String currentActivityName() {
        return currentActivity == null ? "" : currentActivity.getClass().getSimpleName();
    }

    protected abstract void performLoad(Activity activity);

    protected abstract void onRelease();

    protected boolean isAdEnabledHere() {
        return true;
    }

    /**
     * Attaches the loader to the activity and starts loading when enabled.
     */
    public final AdController attach(Activity activity) {
        lifecycleTracker = new ForegroundTracker(activity, this);
        this.currentActivity = activity;

        // When loading is skipped the state stays IDLE, so every later show request just runs its
        // callback.
        if (shouldLoad(activity)) {
            Log.d(TAG, "Initializing: " + adName + " in " + activity.getClass().getSimpleName());
            onInitialize(activity);
            // The timeout is read before startLoading so that the first load already uses the
            // configured value.
            readTimeoutConfig(activity);
            startLoading();
        } else {
            Log.d(TAG, "Not loading: " + adName + ": launcher with extra or not enabled");
        }

        return new AdController();
    }

    /**
     * Reads the timeout from config. Non-positive values keep the current timeout.
     */
    private void readTimeoutConfig(Context context) {
        long timeout = RemoteConfigHelper.getLong(context, timeoutKey);
        // Example: a config value of 20 gives timeoutMs 20000.
        if (timeout > 0) {
            // timeout is in seconds
            // convert to millisecond
            timeoutMs = (int) timeout * 1000;
        }
    }

    /**
     * Starts loading ad
     */
    private void startLoading() {
        // Cleared so that a new load never auto-shows for a request that belonged to the previous
        // load.
        showWhenLoaded = false;
        loadState = LoadState.LOADING;

        // Scheduled before performLoad. A subclass that reports the result synchronously then
        // cancels this timeout; scheduling afterwards would leave a timeout pending behind a
        // finished load.
        scheduleTimeout();
        Log.d(TAG, "Loading new ad: " + adName);
        loadStartTime = System.currentTimeMillis();

        performLoad(currentActivity);
    }

    /**
     * Schedules the load timeout
     */
    private void scheduleTimeout() {
        // Removing first keeps at most one timeout queued, since posting the same runnable again
        // adds a second entry.
        cancelTimeout();
        // restart the timeout for this load
        mainHandler.postDelayed(timeoutRunnable, timeoutMs);
    }

    /**
     * Cancels the load timeout
     */
    private void cancelTimeout() {
        mainHandler.removeCallbacks(timeoutRunnable);
    }

    /**
     * Order matters: cancel the timeout, mark LOADED, show for any waiting request, then notify
     * observers.
     */
    protected final void onAdLoaded() {
        AdUtils.logElapsedTime(currentActivity, "Ad_Loaded_" + getAnalyticsName(), loadStartTime);
        loadedTime = System.currentTimeMillis();

        cancelTimeout();
        loadState = LoadState.LOADED;

        // if we have to show interstitial when ad loaded, do it now
        if (showWhenLoaded && !AdUtils.isActivityGone(currentActivity)) {
            // show only when the app state allows it
            if (canShowNow()) {
                showLoadedAd(pendingPlacement, currentActivity);
            } else {
                // The app is not resumed, so the waiting action continues without the ad. The ad
                // stays LOADED for a later request.
                runPendingCallback();
            }
        }

        // notify other observers
        notifyPendingRequests();
    }

    protected abstract String getAnalyticsName();

    /**
     * Called when the displayed ad is closed.
     */
    protected final void onAdDismissed() {
        // The pending callback runs before the reload, so the waiting action continues before the
        // next load begins.
        AdUtils.destroyAds();
        loadState = LoadState.IDLE;

        // the ad is closed, so run the pending callback once
        runPendingCallback();

        // now move onto reloading
        reloadIfNeeded();
    }

    protected final void onAdFailed() {
        // a failure after loading is handled like a close
        if (loadState == LoadState.LOADED) {
            onAdDismissed();
        } else {
            AdUtils.logElapsedTime(currentActivity, "Ad_Error_" + getAnalyticsName(), loadStartTime);

            // a failed ad is reloaded on the next show request
            cancelTimeout();
            loadState = LoadState.FAILED;

            // The callback only runs here if a show request was waiting for this load.
            if (showWhenLoaded && !AdUtils.isActivityGone(currentActivity)) {
                runPendingCallback();
            }

            // let observers know abort
            notifyPendingRequests();
        }
    }

    protected final void trackAdDisplayed() {
        AdUtils.logElapsedTime(currentActivity, "Ad_Displayed_" + getAnalyticsName(), loadedTime);
    }

    protected final void runShownCallback() {
        if (shownCallback != null) {
            shownCallback.run();
        }
    }

    /**
     * Debuggable builds read the ad flag as a plain boolean, while other builds query the remote
     * config object. A suppressed activity never loads.
     */
    public boolean shouldLoad(Activity activity) {
        if (AdUtils.isDebuggable(activity)) {
            return !isSuppressed(activity) && RemoteConfigHelper.getBoolean(activity, adName);
        } else {
            return !isSuppressed(activity) && (RemoteConfigHelper.getRemoteConfig().getValue(adName).getSource() != 2
                    || RemoteConfigHelper.getRemoteConfig().getBoolean(adName));
        }
    }

    /**
     * Display is refused under the same ads-ready condition that suppresses loading, or when the
     * ad's flag is off.
     */
    public boolean canDisplay() {
        if ((AdUtils.isAdsReady() && isAdEnabledHere())
                || !RemoteConfigHelper.getBoolean(currentActivity, adName)) {
            return false;
        }

        return true;
    }

    public boolean isSuppressed(Activity activity) {
        return ((AdUtils.isAdsReady() && isAdEnabledHere()) || AdUtils.isRestricted(activity));
    }

    private boolean canShowNow() {
        return !requiresResumedApp() || isAppResumed();
    }

    /*
    Return true if app has to be on resumed state to show the ad. If it is false, app can be pause
    or resumed state to show ad
    */
    protected boolean requiresResumedApp() {
        return true;
    }

    private boolean isAppResumed() {
        // With no tracker (never attached, or already released), the app counts as resumed.
        return lifecycleTracker == null || lifecycleTracker.isForeground;
    }

    @Override
    public final void onResumed(Activity activity) {

    }

    @Override
    public final void onPaused(Activity activity) {

    }

    @Override
    public final void onDestroyed(Activity activity) {
        // Destroy events from activities other than the attached one are ignored.
        if (activity == currentActivity) {
            // With auto reload on, the loader and its ad outlive this activity. Release only
            // happens when auto reload is off.
            if (autoReload) {
                return;
            }

            Log.d(TAG, "In " + activity.getClass().getSimpleName() + ": Ad Activity is destroyed");
            onRelease();

            if (lifecycleTracker != null) {
                lifecycleTracker.unregister(activity);
                lifecycleTracker = null;
            }
        }
    }

    /**
     * Shows the loaded ad if display is allowed; otherwise runs the pending callback.
     */
    private boolean showLoadedAd(String placement, Activity activity) {
        // When the ad is displayed, the pending callback is left for onAdDismissed to run after
        // close.
        boolean shown = false;
        if (canDisplay()) {

            displayAd(placement, activity);

            // This count is what the max_inters_display limit in showWithFrequencyCap is checked
            // against.
            AdSessionState.incrementInterstitialCount();
            shown = true;
        } else {
            Log.d(TAG, "Not showing Interstitial:" + adName + ", launcher with extra or not enabled");
            // run the callback
            runPendingCallback();
        }

        return shown;
    }

    protected abstract void displayAd(String placement, Activity activity);

    /**
     * Starts loading the next ad when auto reload is on
     */
    private void reloadIfNeeded() {
        if (autoReload) {
            startLoading();
        }
    }

    /**
     * Run the pending callback
     */
    private void runPendingCallback() {
        // Cleared after running, so a later close, failure or timeout does not repeat it.
        if (pendingCallback != null) {
            pendingCallback.run();
            pendingCallback = null;
        }
    }

    /**
     * Each listener hears one outcome per load. The next load starts with an empty set.
     */
    private void notifyPendingRequests() {
        for (Object object : pendingRequests) {
            AdClosedListener listener = (AdClosedListener) object;
            listener.onClosed();
        }

        pendingRequests.clear();
    }

    /**
     * This will run on Main thread
     */
    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            Log.d(TAG, "Inters loading timed out. Timeout: " + timeoutMs);
            // The load itself is not stopped. A later onAdLoaded or onAdFailed can still change
            // the state.
            loadState = LoadState.TIMEOUT;

            // loading took too long, let observers know
            notifyPendingRequests();

            // continue with the pending action without the ad
            if (showWhenLoaded && !AdUtils.isActivityGone(currentActivity)) {
                runPendingCallback();
            }
            showWhenLoaded = false;
        }
    };

    enum LoadState {IDLE, LOADING, LOADED, FAILED, TIMEOUT}

    public class AdController {
        /**
         * Reloads the ad if the last load failed
         */
        private void reloadIfFailed() {
            // Only FAILED triggers a reload here. A timed-out or idle loader is not reloaded by
            // show requests.
            if (loadState == LoadState.FAILED) {
                if (autoReload) {
                    Log.d(TAG, "Reloading failed ad: " + adName);

                    startLoading();
                }
            }
        }

        public AdController whenLoaded(AdClosedListener observable) {
            // Listeners wait only while loading. In any other state they are called back later on
            // the main thread, never synchronously.
            if (LoadState.LOADING.equals(loadState)) {
                pendingRequests.add(observable);
            } else {
                mainHandler.post(observable::onClosed);
            }

            return this;
        }

        public void setCurrentActivity(Activity activity) {
            currentActivity = activity;
        }

        /**
         * Show ad
         */
        private boolean tryShow(String tag, Activity activity, Runnable callback) {
            boolean isShown = false;

            currentActivity = activity;
            // A newer request replaces an earlier callback that has not run yet.
            pendingCallback = callback;
            if (loadState == LoadState.LOADED && canShowNow()) {
                // just show ad
                isShown = showLoadedAd(tag, activity);
            } else {
                // Without auto reload the request waits: the ad shows on load, or the callback
                // runs on failure or timeout.
                if (loadState == LoadState.LOADING) {
                    if (autoReload) {
                        Log.d(TAG, "Cannot show ad. It is still loading");
                        runPendingCallback();
                    } else {
                        showWhenLoaded = true;
                        pendingPlacement = tag;
                    }
                } else {
                    Log.d(TAG, "Cannot show ad. Loader state: " + loadState.name() +
                            ", App state: " + (isAppResumed() ? "Resume" : "Pause"));
                    runPendingCallback();
                    // reset and load again if failed
                    reloadIfFailed();
                }
            }

            return isShown;
        }

        public void showAdThenLaunch(String tag, Activity activity, String adConfigKey, Intent intent) {
            // A weak reference, so the deferred callback does not keep the activity alive while
            // the ad is up.
            WeakReference weakActivity = new WeakReference<>(activity);
            Runnable doAfterAd = () -> {
                Activity activity1 = (Activity) weakActivity.get();
                if (!AdUtils.isActivityGone(activity1)) {
                    // The intent starts only while the app is resumed. The calling activity is
                    // finished in both cases unless it is already gone.
                    if (isAppResumed()) {
                        activity1.startActivity(intent);
                    } else {
                        Log.d(TAG, "Not opening activity because app not in resume state: " + intent.getComponent().getShortClassName());
                    }
                    activity1.finish();
                }
            };
            if (RemoteConfigHelper.getBoolean(activity, adConfigKey)) {
                tryShow(tag, activity, doAfterAd);
            } else {
                doAfterAd.run();
            }
        }

        public void showMenuAd(String tag, Activity activity, String adConfigKey, Runnable runnable) {
            FirebaseAnalytics.getInstance(activity).logEvent("menu_click_with_inters_support", null);
            // With the flag off, the runnable runs at once and no ad is tried.
            if (RemoteConfigHelper.getBoolean(activity, adConfigKey)) {
                showWithFrequencyCap(tag, activity, runnable);
            } else {
                if (runnable != null)
                    runnable.run();
            }
        }

        /**
         * Shows the ad only on every n-th request and while under the display limit
         */
        private void showWithFrequencyCap(String tag, Activity activity, Runnable runnable) {
            long frequency = RemoteConfigHelper.getLong(currentActivity, "common_inters_frequency");
            // A non-positive frequency falls back to 3. The ad is then tried only when the count
            // is a multiple of 3 (3, 6, 9); every other request runs the runnable directly.
            if (frequency <= 0) {
                frequency = 3;
            }

            long trialCount;
            // Using the count from before the increment shifts which request lands on a multiple
            // by one.
            if (trialMode) {
                trialCount = AdSessionState.getOpenCount();
                AdSessionState.incrementOpenCount();
            } else {
                trialCount = AdSessionState.incrementOpenCount();
            }

            String message = null;
            if (trialCount % frequency != 0) {
                message = "inters display skipped for trial/frequency: " + (trialCount % frequency) + "/" + frequency;
            } else {
                long maxInters = RemoteConfigHelper.getLong(currentActivity, "max_inters_display");
                long interstitialDisplayed = AdSessionState.getInterstitialCount();
                // Example: with a limit of 2 and 2 ads already shown this session, the request is
                // skipped.
                if (interstitialDisplayed >= maxInters) {
                    message = "inters display skipped as " + maxInters + " inters displayed already";
                }
            }

            if (message == null) {
                // Rolls back this request's increment so that an unshown ad does not use up a
                // slot.
                if (!tryShow(tag, activity, runnable)) {
                    // the ad is not shown, remove count from open count
                    AdSessionState.decrementOpenCount();
                }
            } else {
                Log.d(TAG, message);
                if (runnable != null) {
                    runnable.run();
                }
            }
        }

        /**
         * Bypasses the frequency cap and display limit. Load state and canDisplay still apply.
         */
        public void forceShow(String tag, Activity activity, Runnable runnable) {
            tryShow(tag, activity, runnable);
            AdUtils.resumeAds();
        }

        public void showIfEnabled(String tag, Activity activity, String rcKey, Runnable runnable) {
            if (RemoteConfigHelper.getBoolean(activity, rcKey)) {
                forceShow(tag, activity, runnable);
            } else {
                if (runnable != null) {
                    runnable.run();
                }
            }
        }
    }
}

package ads2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.util.TypedValue;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.ref.WeakReference;

/**
 * Utility helpers for:
 * <ul>
 *   <li>Banner sizing (DP → PX) and height calculation</li>
 *   <li>Native ad style helpers</li>
 *   <li>Ad load/show state delegated to {@link AdSessionState}</li>
 *   <li>Activity/Fragment lifecycle checks</li>
 *   <li>Debug checks, restriction hooks, and Firebase analytics logging</li>
 * </ul>
 */
public abstract class AdUtils {

    /** Global toggle for debug behavior. */
    private static boolean debugEnabled = false;

    /**
     * Marks the intent with the {@code launcher_intent_extra} flag.
     *
     * @param intent {@link Intent} to annotate (no-op if null)
     */
    public static void markLauncherIntent(Intent intent) {
        if (intent != null) {
            // Only the presence of the extra set to true is added; a null intent is ignored.
            intent.putExtra("launcher_intent_extra", true);
        }
    }

    /**
     * Delegates to {@link AdSessionState#suppress()}.
     */
    public static void pauseAds() {
        AdSessionState.suppress();
    }

    /**
     * Converts density-independent pixels (DP) to device pixels (PX).
     *
     * <p><b>Formula:</b> {@link TypedValue#applyDimension(int, float, android.util.DisplayMetrics)}
     * with {@link TypedValue#COMPLEX_UNIT_DIP}.</p>
     *
     * @param context Any {@link Context}
     * @param dp      Value in density-independent pixels
     * @return Equivalent size in pixels, rounded to nearest integer
     */
    public static int dpToPx(Context context, int dp) {
        // For example, 50 dp at density 2.625 gives 131.25 px, which rounds to 131.
        return Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.getResources().getDisplayMetrics()
        ));
    }

    /**
     * Returns the simple class name of an Activity held by a {@link WeakReference}.
     *
     * @param activityRef Weak reference to an Activity
     * @return Simple class name of the activity if alive, otherwise an empty string
     */
    public static String getActivityName(WeakReference<Activity> activityRef) {
        // activityRef itself must not be null. Only the referenced activity may have been
        // collected.
        final Activity activity = activityRef.get();
        return (activity == null) ? "" : activity.getClass().getSimpleName();
    }

    /**
     * Provides a {@link NativeAdStyle.Margin} preset depending on {@link NativeAdType}:
     * one preset for {@link NativeAdType#NATIVE_LARGE}, another for all other types.
     *
     * @param adType The requested native ad format
     * @return Predefined margin container
     */
    public static NativeAdStyle.Margin getNativeAdSize(NativeAdType adType) {
        // Only NATIVE_LARGE gets the default margin; every other type, including null, gets a
        // zero-margin copy.
        return (adType == NativeAdType.NATIVE_LARGE) ? NativeAdStyle.Margin.factory.getDefault() : NativeAdStyle.Margin.factory.getZero();
    }

    /**
     * Resolves a target height for a given native ad layout from dimension resources.
     *
     * @param ctx    Context for resources
     * @param type   Desired native ad type
     * @return Height in pixels, or {@code -1} if type is unsupported
     */
    public static int getNativeAdHeight(Context ctx, NativeAdType type) {
        if (NativeAdType.NATIVE_BANNER.equals(type)) {
            // getDimension returns pixels as a float; the cast truncates rather than rounds.
            return (int) ctx.getResources().getDimension(R.dimen.qw_cmn_native_banner_height);
        }
        if (NativeAdType.NATIVE_LARGE.equals(type)) {
            return (int) ctx.getResources().getDimension(R.dimen.qw_cmn_native_large_height);
        }
        // Calling equals on the constant makes a null type fall through to here instead of
        // throwing.
        return -1;
    }

    /**
     * Delegates to {@link AdSessionState#isTimedOut()}.
     *
     * @return the session state's timeout flag
     */
    public static boolean isAdsLoaded() {
        return AdSessionState.isTimedOut();
    }

    /**
     * Delegates to {@link AdSessionState#isReady()}.
     *
     * @return the session state's ready flag
     */
    public static boolean isAdsReady() {
        return AdSessionState.isReady();
    }

    /**
     * Returns whether the current app build is debuggable.
     *
     * @param ctx Context
     * @return {@code true} if {@link android.content.pm.ApplicationInfo#FLAG_DEBUGGABLE} is set
     */
    public static boolean isDebuggable(Context ctx) {
        // FLAG_DEBUGGABLE is a single bit in flags, so a non-zero mask means it is set.
        return (ctx.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Checks whether the given activity is effectively gone and should not be used for UI, ads, or navigation.
     *
     * @param ctx {@link Context} (should be an {@link Activity} to be meaningful)
     * @return {@code true} if the activity is finishing/destroyed or if {@code ctx} is null
     */
    public static boolean isActivityGone(Context ctx) {
        // A null context is treated as gone; a non-Activity context, such as the application, is
        // treated as alive.
        if (ctx == null) return true;
        if (ctx instanceof Activity) {
            Activity a = (Activity) ctx;
            return a.isDestroyed() || a.isFinishing();
        }
        return false;
    }

    /**
     * Checks whether a {@link Fragment} is in a state where it can no longer be used.
     * Return {@code true} if the fragment is in the process of being removed,
     * has no attached {@link Activity}, is detached, is not added,
     * or if its view is null; return {@code false} otherwise.
     *
     * @param fragment the {@link Fragment} to evaluate; must not be {@code null}
     * @return {@code true} if the fragment should be treated as gone, {@code false} otherwise
     */
    public static boolean isFragmentGone(Fragment fragment) {
        // Any single condition marks the fragment as gone. fragment must not be null, because it
        // is dereferenced directly.
        return fragment.isRemoving() || fragment.getActivity() == null || fragment.isDetached() || !fragment.isAdded() || fragment.getView() == null;
    }

    /**
     * Indicates whether a UI flow from the given activity is restricted.
     *
     * @param activity Context/activity
     * @return always {@code false}
     */
    public static boolean isRestricted(Activity activity) {
        return false;
    }

    /**
     * Delegates to {@link AdSessionState#resetOpenCount()}.
     */
    public static void resumeAds() {
        AdSessionState.resetOpenCount();
    }

    /**
     * Sends an elapsed-time analytics event, clamped to the range 0..120000 ms.
     *
     * @param ctx              {@link Context} for Firebase access
     * @param eventName        Event key to record
     * @param loadTimeStampMs  Start time in epoch millis
     */
    public static void logElapsedTime(Context ctx, String eventName, long loadTimeStampMs) {
        final long now = System.currentTimeMillis();
        // Math.max clamps a start time in the future, for example after a clock change, to 0
        // instead of logging a negative value.
        final long rawElapsed = Math.max(0, now - loadTimeStampMs);
        // For example, a start 1500 ms ago logs 1500, and a start five minutes ago logs 120000.
        final long capped = Math.min(rawElapsed, 120000L);

        Bundle bundle = new Bundle();
        // The elapsed value is always sent under the key "time2", whatever eventName is.
        bundle.putLong("time2", capped);
        FirebaseAnalytics.getInstance(ctx).logEvent(eventName, bundle);
    }

    /**
     * Delegates to {@link AdSessionState#markTimestamp()}.
     */
    public static void destroyAds() {
        AdSessionState.markTimestamp();
    }

    /**
     * Returns whether the debug flag is set or the app build is debuggable.
     *
     * @param ctx Context
     * @return {@code true} if in debug mode or app is debuggable
     */
    public static boolean isAdsAllowed(Context ctx) {
        // Either the flag or a debuggable build is enough to allow ads.
        return debugEnabled || isDebuggable(ctx);
    }
}

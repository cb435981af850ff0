package ads2;

import android.app.Activity;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

/**
 * Template-method base for ad orchestration.
 *
 * <p>Responsibilities:
 * <ul>
 *   <li>Provide a common API to create interstitial requests and banner loaders.</li>
 *   <li>Lazily create/reuse interstitial and banner modules via subclass factories.</li>
 *   <li>Gate features via RemoteConfigHelper before creating/showing ads.</li>
 *   <li>Bind banner lifecycle to the host {@link LinearLayout}’s ViewTreeLifecycleOwner.</li>
 * </ul>
 *
 * <p>Lifecycle wiring for banners:
 * <ul>
 *   <li>We attach a {@link BannerLifecycleObserver} to the {@link androidx.lifecycle.Lifecycle}
 *       owned by the host {@link LinearLayout} (via {@link ViewTreeLifecycleOwner}).</li>
 *   <li>On {@code onResume}, the banner module's {@code onResume} is called with the layout and style.</li>
 *   <li>On {@code onDestroy}, the banner module's {@code onDestroy} is called with the layout.</li>
 * </ul>
 */
public abstract class BaseAdManager {

    /** Interstitial ad module instance (lazy + reusable). */
    private BaseInterstitialLoader.AdController interstitialModule;

    /** Banner ad module instance (lazy + reusable). */
    private BannerAds.BannerAdModule bannerModule;

    /* ========================================================================
     * Public API
     * ===================================================================== */

    /**
     * Creates a new interstitial request bound to this manager.
     *
     * @param key Remote Config key used to gate interstitial display.
     * @return A new {@link InterstitialProvider} to configure and show.
     */
    public final InterstitialProvider createInterstitialRequest(String key) {
        // Every call returns a fresh request. The shared module is fetched later, when the
        // request's createController runs.
        return new InterstitialRequest(key, this);
    }

    /**
     * Creates a banner loader that renders into the given layout when triggered.
     *
     * @param key Remote Config key used to gate banner display.
     * @return A {@link BannerAdLoader} that fans out to internal show logic.
     */
    public final BannerAdLoader createBannerLoader(String key) {
        // The key is captured once. Each invocation of the loader maps its arguments to (activity,
        // key, layout, style).
        return (a, l, s) -> showBanner(a, key, l, s);
    }

    /* ========================================================================
     * Internal showing logic
     * ===================================================================== */

    /**
     * Returns (and lazily creates) the interstitial ad module for this manager.
     * If the subclass provides none, an uncached {@link DummyInterstitialLoader} is used.
     * Sets the provided {@code activity} as the current activity in the module.
     *
     * @param act Current activity.
     * @return A {@link BaseInterstitialLoader.AdController} ready to display.
     */
    public final BaseInterstitialLoader.AdController getInterstitialModule(Activity act) {
        // If the factory returns null, the field stays null, so the factory is called again on
        // every later call.
        if (interstitialModule == null) {
            interstitialModule = createInterstitialModule(act);
        }
        BaseInterstitialLoader.AdController module = interstitialModule;
        if (module == null) {
            // The dummy loader is never cached, so showInterstitial still sees no module and runs
            // nextAction directly.
            module = new DummyInterstitialLoader().attach(act);
        }
        // The cached module is shared, so each call moves it to the latest activity.
        module.setCurrentActivity(act);
        return module;
    }

    /**
     * Creates the banner module if native ads and the given Remote Config key are enabled.
     *
     * @param act                Current activity.
     * @param enableRemoteConfig Remote Config key gate.
     */
    public final void preloadBanner(Activity act, String enableRemoteConfig) {
        // The global "native_all_enabled" switch is checked before the per-key gate; either one
        // being false skips creation.
        if (!RemoteConfigHelper.getBoolean(act, "native_all_enabled")) {
            Log.d("QW_BaseAdManager", "Native not loaded since RC param native_all_enabled is false");
            return;
        }
        if (!RemoteConfigHelper.getBoolean(act, enableRemoteConfig)) return;

        // The banner module is created at most once per manager. A null from the factory is
        // retried on the next preload.
        if (bannerModule == null) {
            bannerModule = createBannerModule(act);
        }
    }
    /**
     * Shows a banner if enabled by Remote Config and attempts
     * to create/reuse the banner module. Also wires lifecycle callbacks.
     *
     * @param act                Current activity (for app/activity access).
     * @param enableRemoteConfig Remote Config key gate.
     * @param linearLayout       Layout container hosting the creatives.
     * @param nativeAdStyle      Style to apply for native ad visuals.
     */
    public final void showBanner(Activity act, String enableRemoteConfig, LinearLayout linearLayout, NativeAdStyle nativeAdStyle) {

        if (!RemoteConfigHelper.getBoolean(act, enableRemoteConfig)) {
            BannerAds.hide(linearLayout);
            return;
        }
        // The per-key gate passed above, so this only adds the global switch check and lazy
        // creation.
        preloadBanner(act, enableRemoteConfig);
        if (bannerModule != null) {
            attachLifecycle(bannerModule, linearLayout, nativeAdStyle);
        } else {
            // Reached when the global switch is off or the factory returned null.
            BannerAds.hide(linearLayout);
        }
    }

    /**
     * Shows an interstitial ad for the given activity and tag via {@code showMenuAd(...)},
     * or runs {@code nextAction} directly if no module exists.
     *
     * @param adTag    Analytics/“where shown” tag.
     * @param activity Current activity.
     * @param showRcKey Remote Config gate for display.
     * @param nextAction Action to run after the ad.
     */
    public final void showInterstitial(@NonNull String adTag,@NonNull Activity activity,@NonNull String showRcKey, Runnable nextAction) {
        // Only a module cached by getInterstitialModule is used. This method never creates one, so
        // without an earlier getInterstitialModule call nextAction runs at once.
        if (interstitialModule != null) {
            interstitialModule.showMenuAd(adTag, activity, showRcKey, nextAction);
        } else if (nextAction != null) {
            nextAction.run();
        }
    }

    /* ========================================================================
     * Abstract factory methods (implemented by subclasses)
     * ===================================================================== */

    /**
     * Creates the interstitial ad module for this manager.
     *
     * @param act Current activity.
     * @return A {@link BaseInterstitialLoader.AdController}, or {@code null} to use a dummy loader.
     */
    protected abstract BaseInterstitialLoader.AdController createInterstitialModule(Activity act);

    /**
     * Creates the banner ad module for this manager.
     *
     * @param act Current activity.
     * @return A {@link BannerAds.BannerAdModule}, or {@code null} to disable banners.
     */
    protected abstract BannerAds.BannerAdModule createBannerModule(Activity act);

    /**
     * Binds banner lifecycle to the host layout’s lifecycle owner.
     *
     * @param module    Module instance to manage.
     * @param linearLayout Host container.
     * @param nativeAdStyle  Style to apply during resume.
     */
    private void attachLifecycle(BannerAds.BannerAdModule module, LinearLayout linearLayout, NativeAdStyle nativeAdStyle) {
        // Each call registers a new observer on the layout's owner; earlier ones are not removed
        // here.
        LifecycleOwner owner = ViewTreeLifecycleOwner.get(linearLayout);
        if (owner == null) return; // No Lifecycle available; safe no-op.

        DefaultLifecycleObserver observer =
                new BannerLifecycleObserver(module, linearLayout,nativeAdStyle);
        // Adding an observer to a lifecycle that is already resumed delivers onResume to it
        // immediately.
        owner.getLifecycle().addObserver(observer);
    }
}

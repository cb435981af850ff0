/*
 * Shows an interstitial through a BaseAdManager's module, gated by a Remote Config key:
 * createController fetches the module for an activity and caches it, and show forwards to that
 * cached module, so createController must run first.
 */
package ads2;

import android.app.Activity;

import androidx.annotation.NonNull;

public final class InterstitialRequest extends InterstitialProvider {

    private BaseInterstitialLoader.AdController interstitialModule;
    final BaseAdManager baseAdManager;

    InterstitialRequest(String showRemoteConfig, BaseAdManager baseAdManager) {
        super(showRemoteConfig);
        this.baseAdManager = baseAdManager;
    }

    @Override
    public BaseInterstitialLoader.AdController createController(Activity ctx) {
        // The manager sets ctx as the module's current activity and may return an uncached dummy
        // loader when no module exists.
        interstitialModule = baseAdManager.getInterstitialModule(ctx);
        return interstitialModule;
    }

    @Override
    public void show(@NonNull String adTag, @NonNull Activity activity, @NonNull Runnable nextAction) {
        interstitialModule.showMenuAd(adTag, activity, getShowRcKey(), nextAction);
    }
}

package ads2;

import android.app.Activity;

/**
 * Interstitial loader that never loads or shows a real ad.
 */
public class DummyInterstitialLoader extends BaseInterstitialLoader {

    public DummyInterstitialLoader() {
        super("_dummy_inters_loader_always_disabled");
    }

    @Override
    protected void onInitialize(Activity activity) {
    }

    @Override
    protected void onRelease() {
    }

    @Override
    public boolean shouldLoad(Activity activity) {
        // Always false, so callers never ask this loader to load.
        return false;
    }

    @Override
    protected void performLoad(Activity activity) {
        // Reports success at once, so anything waiting on a load is released.
        onAdLoaded();
    }

    @Override
    protected void displayAd(String adUnit, Activity activity) {
        // Reports dismissal at once, so the caller continues as if an ad had closed.
        onAdDismissed();
    }

    @Override
    protected String getAnalyticsName() {
        return "dummy_inters";
    }
}

package testing;

import android.app.Activity;

import ads2.BannerAds;
import ads2.BaseAdManager;
import ads2.BaseInterstitialLoader;

/** The app's ad manager with no ad module: interstitials go straight on, banners stay empty. */
public final class NoAds extends BaseAdManager {
    @Override
    protected BaseInterstitialLoader.AdController createInterstitialModule(Activity act) {
        return null;
    }

    @Override
    protected BannerAds.BannerAdModule createBannerModule(Activity act) {
        return null;
    }
}

/*
 * Supplies the exit screen's ads through one shared instance. It creates no interstitial
 * controller, and its banner slot is a large native ad drawn with exit_native_ad_layout, whose
 * revenue goes to MyApplication's reporting.
 */
package com.talvovo.android.cameraapp;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

import ads.NativeLoader;

import ads2.BannerAds;
import ads2.BaseAdManager;
import ads2.BaseInterstitialLoader;
import ads2.NativeAdType;

public final class ExitAds extends BaseAdManager {
    public static final ExitAds instance = new ExitAds();

    private ExitAds() {
    }

    private static final void reportRevenue(double revenue) {
        MyApplication.companion.reportRevenue(revenue);
    }

    @Override
    protected BaseInterstitialLoader.AdController createInterstitialModule(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // After the null check the activity is not used, and no interstitial controller is handed
        // back.
        return null;
    }

    @Override
    protected BannerAds.BannerAdModule createBannerModule(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Each revenue value from this ad goes to MyApplication.companion.reportRevenue, which
        // throws unless the application's onCreate has already run.
        return new NativeLoader("exit_native", "admost_native_id",
                NativeAdType.NATIVE_LARGE, R.layout.exit_native_ad_layout).withCallback(
                revenue -> reportRevenue(revenue)).load(activity);
    }
}

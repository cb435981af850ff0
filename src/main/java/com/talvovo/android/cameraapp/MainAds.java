/*
 * Supplies the main ads through one shared instance. These are an interstitial controller keyed by
 * admost_main_inters_enabled and admost_inters_id, and a native banner using
 * admost_native_banner_id. MyApplication gives each feature module an interstitial request and a
 * banner loader created from this instance. Both kinds of ad report revenue through
 * MyApplication.companion.reportRevenue.
 */
package com.talvovo.android.cameraapp;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

import ads.InterstitialLoader;
import ads.NativeLoader;

import ads2.BannerAds;
import ads2.BaseAdManager;
import ads2.BaseInterstitialLoader;
import ads2.NativeAdType;

public final class MainAds extends BaseAdManager {
    public static final MainAds instance = new MainAds();

    private MainAds() {
    }

    /**
     * Interstitial and native revenue have separate methods but make the same call, so both go to
     * the same tracking and logging.
     */
    private static final void reportInterRevenue(double revenue) {
        MyApplication.companion.reportRevenue(revenue);
    }

    private static final void reportNativeRevenue(double revenue) {
        MyApplication.companion.reportRevenue(revenue);
    }

    @Override
    protected BaseInterstitialLoader.AdController createInterstitialModule(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        return new InterstitialLoader("admost_main_inters_enabled", "admost_inters_id").withCallback(
                revenue -> reportInterRevenue(revenue)).attach(activity);
    }

    @Override
    protected BannerAds.BannerAdModule createBannerModule(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Unlike ExitAds, no layout resource is passed; only the banner ad type and the ad id are
        // given.
        return new NativeLoader("main_native", "admost_native_banner_id",
                NativeAdType.NATIVE_BANNER).withCallback(
                revenue -> reportNativeRevenue(revenue)).load(activity);
    }
}

/*
 * Application entry point that sets up shared state and services once per process. onCreate first
 * stores the instance and context. It then starts attribution, remote config, the ad SDK and
 * notifications, runs the startup task, and hands each feature module ads from MainAds, keyed by
 * that feature's own flag names. Revenue from every ad path comes in through
 * companion.reportRevenue, which sends it both to AdjustHelper, together with the cpm tier list,
 * and to AdRevenueLogger.
 */
package com.talvovo.android.cameraapp;

import android.app.Application;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import adjust.AdjustHelper;

import app.extensions.AppContextHolder;

import config.AppConfig;

import exitdialog.ExitDialogManager;

import galnorio.GalnoRioModule;

import org.greenrobot.aging.AgingModule;
import org.greenrobot.background_remover.BackgroundRemoverModule;
import org.greenrobot.backgroundblur.BackgroundBlurModule;
import org.greenrobot.body_editor.BodyEditorModule;
import org.greenrobot.bodyresizer.BodyResizerModule;
import org.greenrobot.fatface.FatFaceModule;
import org.greenrobot.haircolorchanger2.HairColorChangerModule;
import org.greenrobot.periodicnotification.PeriodicNotification;
import org.greenrobot.staticnotification.StaticNotificationModule;
import org.greenrobot.videobgchanger.VideoBgChangerModule;

import startup.StartupTask;

import ads.AdMostUtils;

import ads2.AdRevenueLogger;
import ads2.RemoteConfigHelper;
import ads2.ThreadUtil;

import java.util.List;

public final class MyApplication extends Application {
    /**
     * Entry point for other classes, such as the ad managers, that need the instance or want to
     * report revenue.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Null until onCreate runs; getInstance throws while it is still null.
     */
    private static MyApplication instance;
    /**
     * Two thresholds, 5 and 100, each paired with a string resource. The list is passed unchanged
     * to AdjustHelper on every revenue report.
     */
    private static final List cpmTiers = CollectionsKt.listOf(new Pair[]{TuplesKt.to(5, Integer.valueOf(R.string.adjust_cpm_5)), TuplesKt.to(100, Integer.valueOf(R.string.adjust_cpm_100))});

    public static final class Companion {
        /**
         * Its only job is to delegate to the private constructor; the companion field above passes
         * null for the marker.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Throws UninitializedPropertyAccessException when called before onCreate has stored the
         * instance, so the return null below is never reached.
         */
        public final MyApplication getInstance() {
            MyApplication instance = MyApplication.getStoredInstance();
            if (instance != null) {
                return instance;
            }
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            return null;
        }

        /**
         * Every value goes to both AdjustHelper and AdRevenueLogger. Calling this before onCreate
         * throws from getInstance, before either receives it.
         */
        public final void reportRevenue(double revenue) {
            AdjustHelper.INSTANCE.trackRevenue(getInstance(), revenue, getCpmTiers());
            AdRevenueLogger.logRevenue(revenue);
        }
    }

    public static final List getCpmTiers() {
        return cpmTiers;
    }

    public static final MyApplication getStoredInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any other setup, so revenue reported by anything started below can already
        // find the instance.
        instance = this;
        AppContextHolder.INSTANCE.setContext(this);
        ThreadUtil.register(this);

        // Attribution, remote config and the ad SDK start in this order, before any ad request or
        // loader is made from MainAds further down.
        AdjustHelper.INSTANCE.init(this, R.string.adjust_app_token, null);
        RemoteConfigHelper.init(this, AppConfig.INSTANCE.get());
        AdMostUtils.init2(this, "admost_app_id");
        PeriodicNotification.Companion.initDefault(PeriodicNotification.companion, this, R.string.periodic_notif_title, R.string.periodic_notif_text, R.drawable.notif_ic, null, 16, null);
        StaticNotificationModule.companion.init(this, R.string.static_notif_title, R.string.static_notif_text, R.drawable.notif_ic);

        // Runs after the SDKs and both notification modules are set up, and before any feature
        // module is configured.
        StartupTask.INSTANCE.run();

        // Each feature module gets an interstitial request and a banner loader from the same
        // MainAds instance, each built with that feature's own flag name.
        AgingModule.Companion.initDefault(AgingModule.companion, this, MainAds.instance.createInterstitialRequest("aging_inters_enabled"), MainAds.instance.createBannerLoader("aging_native_enabled"), null, 8, null);
        FatFaceModule.companion.init(MainAds.instance.createInterstitialRequest("fat_face_inters_enabled"), MainAds.instance.createBannerLoader("fat_face_native_enabled"));

        BodyEditorModule.Companion.initDefault(BodyEditorModule.companion, MainAds.instance.createInterstitialRequest("body_editor_inters_enabled"), MainAds.instance.createBannerLoader("body_editor_native_enabled"), R.string.menu_tattoo_editor, null, 8, null);
        VideoBgChangerModule.companion.init(this, MainAds.instance.createInterstitialRequest("video_bg_changer_inters_enabled"), MainAds.instance.createBannerLoader("video_bg_changer_native_enabled"), MainActivity.class);
        BackgroundRemoverModule.ModuleInitializer.initDefault(BackgroundRemoverModule.configurator, this, MainAds.instance.createInterstitialRequest("bg_remover_inters_enabled"), MainAds.instance.createBannerLoader("bg_remover_native_enabled"), null, 8, null);
        HairColorChangerModule.Companion.initDefault(HairColorChangerModule.companion, MainAds.instance.createInterstitialRequest("hair_color_changer_inters_enabled"), MainAds.instance.createBannerLoader("hair_color_changer_native_enabled"), null, 4, null);
        BackgroundBlurModule.companion.init(MainAds.instance.createInterstitialRequest("bg_blur_inters_enabled"), MainAds.instance.createBannerLoader("bg_blur_native_enabled"));
        GalnoRioModule.Companion.configure(MainAds.instance.createInterstitialRequest("object_remover_inters_enabled"), MainAds.instance.createBannerLoader("object_remover_native_enabled"));
        // The body resizer receives only a banner loader and no interstitial request.
        BodyResizerModule.accessor.init(MainAds.instance.createBannerLoader("body_resize_native_enabled"));

        // The exit dialog is set up last, after every feature module.
        ExitDialogManager.INSTANCE.init();
    }
}

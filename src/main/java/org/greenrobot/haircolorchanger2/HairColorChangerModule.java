/*
 * Process-wide holder for the hair-color feature's ad providers and its ModuleVersion. configure
 * or initDefault sets it, and requireInstance reads it, throwing until one of them has run.
 * startActivity uses the version to choose which activity class to launch, and the activities pull
 * the interstitial provider and banner loader from the held instance. Calling configure again
 * replaces the instance.
 */
package org.greenrobot.haircolorchanger2;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import ads2.BannerAdLoader;
import ads2.InterstitialProvider;
import ads2.Marker;

import admost.sdk.AdMostInterstitial;

import kotlin.enums.EnumEntries;
import app.enumentries.EnumEntriesFactory;

public final class HairColorChangerModule {
    private HairColorChangerModule(InterstitialProvider interstitials, BannerAdLoader nativeModule, ModuleVersion version) {
        this.interstitials = interstitials;
        this.nativeModule = nativeModule;
        this.version = version;
    }

    public static final Companion companion = new Companion();
    private static HairColorChangerModule instance;
    private final InterstitialProvider interstitials;
    private final BannerAdLoader nativeModule;
    private final ModuleVersion version;
    private Intent launchIntent;

    /**
     * Static shortcut to companion.requireInstance, with the same exception when unconfigured.
     */
    public static HairColorChangerModule getInstance() {
        return companion.requireInstance();
    }

    /**
     * Static shortcut to companion.startActivity.
     */
    public static void startActivity(Context context, Marker adConfig) {
        companion.startActivity(context, adConfig);
    }

    /**
     * configure names no rewarded ad source, so there is nothing to load: getRewardedAd stays null
     * and the save screens save at once.
     */
    public final void loadRewardedAd() {
    }

    public final AdMostInterstitial getRewardedAd() {
        return null;
    }

    public final InterstitialProvider getInterstitials() {
        return interstitials;
    }

    public final BannerAdLoader getNativeModule() {
        return nativeModule;
    }

    /**
     * Always null here, so callers must handle a missing config.
     */
    public final Marker getAdConfig() {
        return null;
    }

    public final Intent getLaunchIntent() {
        return launchIntent;
    }

    public final ModuleVersion getVersion() {
        return version;
    }

    public static final class Companion {
        private Companion() {
        }
        public final HairColorChangerModule requireInstance() {
            HairColorChangerModule module = HairColorChangerModule.instance;
            if (module == null) {
                throw new IllegalStateException("CosplayModule is not configured");
            }
            return module;
        }

        /**
         * When the bit with value 4 is set in n, DEFAULT replaces moduleVersion. For n = 4 the
         * stored version is DEFAULT whatever moduleVersion holds, while for n = 0 moduleVersion is
         * used as given and must be non-null or configure throws. The last argument is ignored.
         */
        public static void initDefault(Companion companion, InterstitialProvider interstitialProvider, BannerAdLoader bannerAdLoader, ModuleVersion moduleVersion, int n, Object object) {
            if ((n & 4) != 0) {
                moduleVersion = ModuleVersion.DEFAULT;
            }
            companion.configure(interstitialProvider, bannerAdLoader, moduleVersion);
        }

        /**
         * Rejects null arguments and replaces any earlier instance.
         */
        public final void configure(InterstitialProvider moduleInters, BannerAdLoader moduleNative, ModuleVersion version) {
            Intrinsics.checkNotNullParameter(moduleInters, "moduleInters");
            Intrinsics.checkNotNullParameter(moduleNative, "moduleNative");
            Intrinsics.checkNotNullParameter(version, "version");
            HairColorChangerModule.instance = new HairColorChangerModule(moduleInters, moduleNative, version);
        }

        public final void startActivity(Context context, Marker adConfig) {
            Intrinsics.checkNotNullParameter(context, "context");
            // requireInstance throws here, before any intent is built, if the module is
            // unconfigured; adConfig is not null-checked.
            HairColorChangerModule.applyConfig(this.requireInstance(), adConfig);

            // PURPLE launches HairColorChangerActivityPurple, and DEFAULT launches
            // HairColorChangerActivity.
            Intent intent = this.requireInstance().getVersion() == ModuleVersion.PURPLE ?
                    new Intent(context, HairColorChangerActivityPurple.class) :
                    new Intent(context, HairColorChangerActivity.class);

            // No FLAG_ACTIVITY_NEW_TASK is added, so context should be an Activity.
            context.startActivity(intent);
        }
    }

    /**
     * Selects which activity class startActivity opens.
     */
    public enum ModuleVersion {
        DEFAULT,
        PURPLE;

        private static final EnumEntries entries = EnumEntriesFactory.of(values());
    }

    private static void applyConfig(HairColorChangerModule mod, Marker config) {
    }
}

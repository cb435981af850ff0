/*
 * Holds the aging feature's dependencies in one static instance. Companion.init null-checks its
 * arguments, builds an AgingModule from the application, an interstitial provider, a banner loader
 * and a version, and stores it. Other code reaches the instance through requireModule, which
 * throws until init has run, so init must come first. openAgingActivity reads the stored version
 * to choose which activity to start. Building a module also registers a new AppEventListener with
 * FcmRegistry.instance.
 */
package org.greenrobot.aging;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import ads2.BannerAdLoader;
import ads2.InterstitialProvider;
import ads2.Marker;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import app.events.AppEventListener;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.fcmcommon.FcmRegistry;

public final class AgingModule {
    /**
     * Companion and companion refer to the same object, so callers may use either name.
     */
    public static final Companion Companion = new Companion(null);
    public static final Companion companion = Companion;
    /**
     * Plain static field. It stays null until Companion.init runs, and each later init replaces
     * it.
     */
    private static AgingModule instance;

    private final Application application;
    private final InterstitialProvider interstitialModule;
    private final BannerAdLoader nativeModule;
    private Intent intent;
    private final AgingVersion version;

    public static final AgingModule getInstance() {
        return instance;
    }

    public static final void setInstance(AgingModule agingModule) {
        instance = agingModule;
    }

    public static final void bindConfig(AgingModule agingModule, Marker marker) {
    }

    public enum AgingVersion {
        DEFAULT, PURPLE;

        /**
         * Entries list built from values(), in declaration order: DEFAULT, then PURPLE.
         */
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    }

    /**
     * Forwards to the private constructor. The trailing marker argument is ignored, and init
     * passes null for it.
     */
    public /* synthetic */ AgingModule(Application application, InterstitialProvider interstitialModule, BannerAdLoader nativeModule, AgingVersion version, DefaultConstructorMarker defaultConstructorMarker) {
        this(application, interstitialModule, nativeModule, version);
    }

    private AgingModule(Application application, InterstitialProvider interstitialModule, BannerAdLoader nativeModule, AgingVersion version) {
        this.application = application;
        this.interstitialModule = interstitialModule;
        this.nativeModule = nativeModule;
        this.version = version;
        // This runs on every construction, so each AgingModule created adds one more
        // AppEventListener to FcmRegistry.instance.
        FcmRegistry.instance.addListener(new AppEventListener());
    }

    public final Application getApplication() {
        return this.application;
    }

    public final InterstitialProvider getInterstitialModule() {
        return this.interstitialModule;
    }

    public final BannerAdLoader getNativeModule() {
        return this.nativeModule;
    }

    public final Marker getConfig() {
        return null;
    }

    public final Intent getIntent() {
        return this.intent;
    }

    public final AgingVersion getVersion() {
        return this.version;
    }

    /**
     * Static shortcut to Companion.requireModule. It throws the same IllegalStateException when
     * the module is not configured.
     */
    public static AgingModule requireModule() {
        return Companion.requireModule();
    }

    /** No rewarded-ad loader is handed to init, so there is nothing to preload and no ad to offer. */
    public final void preloadRewardedAd() {
    }

    public final Object getRewardedAd() {
        return null;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Bit 8 of mask marks the fourth parameter, agingVersion, as omitted, and it then becomes
         * DEFAULT. For example, mask 8 with agingVersion null leads to init(..., DEFAULT), while
         * mask 0 keeps the value passed. Other bits and obj have no effect.
         */
        public static /* synthetic */ void initDefault(Companion companion, Application application, InterstitialProvider interstitialProvider, BannerAdLoader bannerAdLoader, AgingVersion agingVersion, int mask, Object obj) {
            if ((mask & 8) != 0) {
                agingVersion = AgingVersion.DEFAULT;
            }
            companion.init(application, interstitialProvider, bannerAdLoader, agingVersion);
        }

        public final void init(Application application, InterstitialProvider moduleInters, BannerAdLoader moduleNative, AgingVersion version) {
            // Every argument is checked before anything is built, so a null argument throws and
            // leaves the previously stored module in place.
            Intrinsics.checkNotNullParameter(application, "app");
            Intrinsics.checkNotNullParameter(moduleInters, "moduleInters");
            Intrinsics.checkNotNullParameter(moduleNative, "moduleNative");
            Intrinsics.checkNotNullParameter(version, "version");
            // Replaces any module stored by an earlier init call.
            AgingModule.setInstance(new AgingModule(application, moduleInters, moduleNative, version, null));
        }

        /**
         * Returns the stored module. It throws IllegalStateException("AgingModule is not
         * configured") when init has not been called.
         */
        public final AgingModule requireModule() {
            AgingModule instance = AgingModule.getInstance();
            if (instance != null) {
                return instance;
            }
            throw new IllegalStateException("AgingModule is not configured");
        }

        /**
         * bindConfig gets the marker first, and then the stored version picks the screen. PURPLE
         * starts AgingActivityPurple, and DEFAULT starts AgingActivity. Both requireModule calls
         * throw if init has not run.
         */
        public final void openAgingActivity(Context context, Marker marker) {
            Intrinsics.checkNotNullParameter(context, "context");
            AgingModule.bindConfig(AgingModule.Companion.requireModule(), marker);
            if (AgingModule.Companion.requireModule().getVersion() == AgingVersion.PURPLE) {
                context.startActivity(new Intent(context, AgingActivityPurple.class));
            } else {
                context.startActivity(new Intent(context, AgingActivity.class));
            }
        }
    }
}

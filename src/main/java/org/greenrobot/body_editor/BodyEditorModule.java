/*
 * Holds the process-wide body editor configuration: the interstitial provider, the banner loader,
 * a layout id and the editor version. Companion.configure, or initDefault for default arguments,
 * stores a new instance. Companion.requireModule returns the stored instance and throws while none
 * is configured. startEditor checks that the module is configured, then picks
 * BodyEditorActivityPurple when the version is PURPLE and BodyEditorActivity in every other case.
 * It passes the man/woman flag and body type into the activity's intent. The static requireModule
 * and startEditor forward to the companion.
 */
package org.greenrobot.body_editor;

import android.content.Context;
import android.content.Intent;

import ads2.BannerAdLoader;
import ads2.InterstitialProvider;
import ads2.Marker;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.body_editor.purple.BodyEditorActivityPurple;

import ui.viewmodels.BodyType;
import ui.viewmodels.EditorLayoutIds;

public final class BodyEditorModule {

    /**
     * Selects which editor activity startEditor launches. Only PURPLE differs, and every other
     * value opens the default editor.
     */
    public enum BodyEditorVersion {
        DEFAULT,
        PURPLE;

        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    }

    public static final Companion companion = new Companion(null);

    private final int layoutId;

    private final BannerAdLoader nativeModule;

    private final InterstitialProvider interstitialModule;

    private final BodyEditorVersion version;

    /**
     * Read through getPendingIntent. No assignment to it appears here, so a fresh module returns
     * null.
     */
    private Intent pendingIntent;

    /**
     * Null until configure runs. Each configure call replaces it.
     */
    private static BodyEditorModule instance;

    public BodyEditorModule(InterstitialProvider interstitialProvider, BannerAdLoader bannerAdLoader, int i, BodyEditorVersion bodyEditorVersion, DefaultConstructorMarker marker) {
        this(interstitialProvider, bannerAdLoader, i, bodyEditorVersion);
    }

    public static final BodyEditorModule getInstance() {
        return instance;
    }

    /** Kotlin callers reach the companion's members as statics. */
    public static BodyEditorModule requireModule() {
        return companion.requireModule();
    }

    public static void startEditor(Context context, boolean isForMan, BodyType type, Marker theme) {
        companion.startEditor(context, isForMan, type, theme);
    }

    public static final void setInstance(BodyEditorModule bodyEditorModule) {
        instance = bodyEditorModule;
    }

    // The theme is not kept; only the module reference is null-checked
    public static final void applyTheme(BodyEditorModule bodyEditorModule, Marker marker) {
        bodyEditorModule.getClass();
    }

    public final InterstitialProvider getModuleInters() {
        return interstitialModule;
    }

    public final int getLayoutId() {
        return layoutId;
    }

    public final BannerAdLoader getModuleNative() {
        return nativeModule;
    }

    public final Marker getTheme() {
        return null;
    }

    public final Intent getPendingIntent() {
        return pendingIntent;
    }

    public final BodyEditorVersion getVersion() {
        return version;
    }

    /**
     * Holds the four settings unchanged, and none of them can be reassigned later.
     */
    private BodyEditorModule(InterstitialProvider interstitialProvider, BannerAdLoader bannerAdLoader, int i, BodyEditorVersion bodyEditorVersion) {
        this.interstitialModule = interstitialProvider;
        this.nativeModule = bannerAdLoader;
        this.layoutId = i;
        this.version = bodyEditorVersion;
    }

    public static final class Companion {
        private Companion() {
        }

        // Fills in the default layout id and version for the arguments flagged in the mask
        public static void initDefault(Companion companion, InterstitialProvider interstitialProvider, BannerAdLoader bannerAdLoader, int i, BodyEditorVersion bodyEditorVersion, int defaultsMask, Object obj) {
            if ((defaultsMask & 4) != 0) {
                i = EditorLayoutIds.be_makeup;
            }
            if ((defaultsMask & 8) != 0) {
                bodyEditorVersion = BodyEditorVersion.DEFAULT;
            }
            companion.configure(interstitialProvider, bannerAdLoader, i, bodyEditorVersion);
        }

        public final void configure(InterstitialProvider moduleInters, BannerAdLoader moduleNative, int layoutId, BodyEditorVersion version) {
            Intrinsics.checkNotNullParameter(moduleInters, "moduleInters");
            Intrinsics.checkNotNullParameter(moduleNative, "moduleNative");
            Intrinsics.checkNotNullParameter(version, "version");
            // Overwrites any previous configuration. The layout id is stored as given, without any
            // check.
            BodyEditorModule.setInstance(new BodyEditorModule(moduleInters, moduleNative, layoutId, version, null));
        }

        /**
         * Throws IllegalStateException rather than returning null, so callers can use the result
         * directly.
         */
        public final BodyEditorModule requireModule() {
            BodyEditorModule bodyEditorModuleInstance = BodyEditorModule.getInstance();
            if (bodyEditorModuleInstance == null) {
                throw new IllegalStateException("BodyEditorModule is not configured");
            }
            return bodyEditorModuleInstance;
        }

        public final void startEditor(Context context, boolean isForMan, BodyType type, Marker theme) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(type, "type");
            // Calling requireModule here makes startEditor throw before any activity starts when
            // the module is not configured.
            BodyEditorModule.applyTheme(BodyEditorModule.companion.requireModule(), theme);
            // The version is read from the stored module, so switching editors needs another
            // configure call before startEditor.
            if (requireModule().getVersion() == BodyEditorVersion.PURPLE) {
                context.startActivity(BodyEditorActivityPurple.Companion.newIntent(context, isForMan, type));
            } else {
                context.startActivity(BodyEditorActivity.Companion.newIntent(context, isForMan, type));
            }
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}

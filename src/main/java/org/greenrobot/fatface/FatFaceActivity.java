/*
 * Runs a navigation-graph screen flow behind a toolbar, with a native ad in bottomContainer and an
 * interstitial controller. Both come from FatFaceModule, so FatFaceModule must be initialized
 * before the activity starts or requireInstance throws. onCreate reads an optional image Uri from
 * the "image_uri" extra, inflates the binding, sets the content view, finds the NavController,
 * builds the AppBarConfiguration and links them to the action bar. Only then does it call
 * initInterstitial, because setupNativeAd, which it calls, reads both binding and navController.
 * Fragments reach the Uri through getImageUri and show ads through showInterstitial.
 */
package org.greenrobot.fatface;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import ads2.AdUtils;
import ads2.BaseInterstitialLoader;
import ads2.BannerAdLoader;
import ads2.InterstitialProvider;
import ads2.NativeAdStyle;

import binding.ActivityFatFaceBinding;

import fatfaceres.R;

import kotlin.jvm.functions.Function0;

public final class FatFaceActivity extends AppCompatActivity {
    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Loads a starred, bordered native ad into bottomContainer and shows or hides that container
     * as the destination changes. binding and navController must already be set, or the accessor
     * checks throw.
     */
    private final void setupNativeAd() {
        NativeAdStyle style = new NativeAdStyle.Builder(this)
                .withStars()
                .withBorder()
                .setBackgroundRes(R.drawable.mn_ff_native_border)
                .build();
        FatFaceModule module = FatFaceModule.companion.requireInstance();
        BannerAdLoader nativeModule = module.getNativeModule();
        ActivityFatFaceBinding binding = this.binding;
        if (binding == null) {
            // throwUninitializedPropertyAccessException always throws, so the null assignment
            // after it never runs; the same guard recurs on each field read below.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        LinearLayout container = binding.bottomContainer;
        Intrinsics.checkNotNullExpressionValue(container, "bottomContainer");
        nativeModule.loadBannerInto(this, container, style);
        FatFaceActivity activity = this;
        // A mutable box shared by every listener call, so the visibility flag persists from one
        // destination change to the next; it starts false.
        BooleanRef isNativeVisible = new BooleanRef();
        NavController navController = this.navController;
        if (navController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            navController = null;
        }
        // NavController calls a newly added listener at once when a destination is already
        // current, and that call is change 1. With ads loaded, the start screen therefore shows
        // the ad, the next screen hides it, and going back shows it again.
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> updateNativeVisibility(isNativeVisible, activity, controller, destination, arguments));
    }

    /**
     * Destination and arguments are only null-checked; visibility depends on how many changes have
     * happened, not on which screen is shown.
     */
    private static final void updateNativeVisibility(BooleanRef isNativeVisible, FatFaceActivity this$0, NavController navController, NavDestination destination, Bundle bundle) {
        Intrinsics.checkNotNullParameter(isNativeVisible, "$isNativeVisible");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(navController, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(destination, "<anonymous parameter 1>");
        // The flag flips on every destination change and can turn on only when
        // AdUtils.isAdsLoaded() is true. With ads allowed, changes 1 and 3 show the container
        // and changes 2 and 4 hide it.
        isNativeVisible.element = !isNativeVisible.element && AdUtils.isAdsLoaded();
        ActivityFatFaceBinding binding = this$0.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // GONE also releases the container's layout space.
        binding.bottomContainer.setVisibility(isNativeVisible.element ? View.VISIBLE : View.GONE);
    }

    /**
     * Runs when NavigationUI cannot move up within the graph. It tries the activity's own up
     * navigation, falls back to a back press, and returns true so the up action counts as handled.
     */
    private static final boolean handleNavigateUp(FatFaceActivity this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (!this$0.onNavigateUp()) {
            this$0.onBackPressed();
        }
        return true;
    }

    private static final void invokeCallback(Function0 callback) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke();
    }

    /**
     * Must run after navController is assigned, since setupNativeAd registers a listener on it.
     */
    private final void initInterstitial() {
        InterstitialProvider provider = FatFaceModule.companion.requireInstance().getInterstitials();
        this.interstitialAd = provider.createController(this);
        setupNativeAd();
    }

    /**
     * Null when the activity was started without an "image_uri" extra.
     */
    public final Uri getImageUri() {
        return this.imageUri;
    }

    /**
     * Shows the interstitial for placement "fat_face_inters", gated by the provider's show key,
     * and passes cb to the controller as the completion callback. Throws if called before onCreate
     * has created the controller.
     */
    public final void showInterstitial(Function0 cb) {
        Intrinsics.checkNotNullParameter(cb, "cb");
        BaseInterstitialLoader.AdController adController = null;
        BaseInterstitialLoader.AdController adController2 = this.interstitialAd;
        if (adController2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("intersAd");
        } else {
            adController = adController2;
        }
        adController.showMenuAd("fat_face_inters", this, FatFaceModule.companion.requireInstance().getInterstitials().getShowRcKey(), () -> invokeCallback(cb));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The key must match the one FatFaceModule.startActivityWithImage puts; the untyped
        // getParcelableExtra returns null when the extra is absent.
        this.imageUri = intent != null ? (Uri) intent.getParcelableExtra("image_uri") : null;
        ActivityFatFaceBinding inflate = ActivityFatFaceBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        ActivityFatFaceBinding activityFatFaceBinding = this.binding;
        if (activityFatFaceBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityFatFaceBinding = null;
        }
        setSupportActionBar(activityFatFaceBinding.toolbar);
        // Comes after setContentView because the nav host is looked up by id in the content view.
        this.navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main);
        FatFaceActivity activity = this;
        // NavigationUI.navigateUp invokes this fallback when the controller cannot go up, such as
        // at the start destination.
        this.appBarConfiguration = new AppBarConfiguration.Builder().setFallbackOnNavigateUpListener(() -> handleNavigateUp(activity)).build();
        NavController navController = this.navController;
        if (navController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            navController = null;
        }
        AppBarConfiguration appBarConfiguration = this.appBarConfiguration;
        if (appBarConfiguration == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appBarConfiguration");
            appBarConfiguration = null;
        }
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        initInterstitial();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Looks the controller up again by view id instead of reading the navController field. If
        // NavigationUI reports no navigation, AppCompat's default up handling runs.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main);
        AppBarConfiguration appBarConfiguration = this.appBarConfiguration;
        if (appBarConfiguration == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appBarConfiguration");
            appBarConfiguration = null;
        }
        return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp();
    }

    public static final Companion companion = new Companion();
    private ActivityFatFaceBinding binding;
    private NavController navController;
    private AppBarConfiguration appBarConfiguration;
    private Uri imageUri;
    /**
     * Set by initInterstitial during onCreate; showInterstitial depends on it.
     */
    private BaseInterstitialLoader.AdController interstitialAd;
}

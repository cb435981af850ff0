/*
 * Hosts the hair-color screen flow: a toolbar tied to a navigation graph, a HairColorViewModel
 * kept in the activity's ViewModelStore, and a native ad in bottomContainer whose visibility flips
 * on each destination change. HairColorChangerBaseActivity creates the interstitial controller
 * during super.onCreate, so HairColorChangerModule must be configured before launch. onCreate sets
 * up the binding, content view, NavController and AppBarConfiguration, passes the
 * "premium_granted" extra to the view model and links the action bar. It calls setupNativeAd last
 * because that method reads binding and navController.
 */
package org.greenrobot.haircolorchanger2;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Reflection;

import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import app.haircolor.ActivityHairColorChangerBinding;

import haircolor.HairColorIds;
import haircolor.HairColorViewModel;
import haircolor.NavigationIds;

import ads2.AdUtils;
import ads2.BannerAdLoader;
import ads2.NativeAdStyle;

import kotlin.Lazy;

public final class HairColorChangerActivity extends HairColorChangerBaseActivity {
    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Loads a starred, bordered native ad with the hair-color border drawable into bottomContainer
     * and registers the visibility listener. binding and navController must already be set.
     */
    private final void setupNativeAd() {
        NativeAdStyle style = new NativeAdStyle.Builder(this)
                .withStars()
                .withBorder()
                .setBackgroundRes(HairColorIds.mn_hcc_native_border)
                .build();
        HairColorChangerModule module = HairColorChangerModule.companion.requireInstance();
        BannerAdLoader nativeModule = module.getNativeModule();
        ActivityHairColorChangerBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        LinearLayout container = binding.bottomContainer;
        Intrinsics.checkNotNullExpressionValue(container, "bottomContainer");
        nativeModule.loadBannerInto(this, container, style);
        HairColorChangerActivity activity = this;
        // Starts false and lives across listener calls, carrying the on/off state from one
        // destination change to the next.
        BooleanRef isNativeVisible = new BooleanRef();
        NavController navController = this.navController;
        if (navController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            navController = null;
        }
        // The listener fires at once for the current destination, which counts as change 1, so the
        // ad shows on the start screen when ads are loaded.
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> updateNativeVisibility(isNativeVisible, activity, controller, destination, arguments));
    }

    /**
     * Only the number of changes matters; destination and arguments are checked for null and
     * otherwise ignored.
     */
    private static final void updateNativeVisibility(BooleanRef isNativeVisible, HairColorChangerActivity this$0, NavController navController, NavDestination destination, Bundle bundle) {
        Intrinsics.checkNotNullParameter(isNativeVisible, "$isNativeVisible");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(navController, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(destination, "<anonymous parameter 1>");
        // The flag flips on every destination change and turns on only if AdUtils.isAdsLoaded()
        // is true. With ads allowed, changes 1 and 3 show the container and changes 2 and 4 hide
        // it.
        isNativeVisible.element = !isNativeVisible.element && AdUtils.isAdsLoaded();
        ActivityHairColorChangerBinding binding = this$0.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.bottomContainer.setVisibility(isNativeVisible.element ? View.VISIBLE : View.GONE);
    }

    /**
     * Fallback for NavigationUI.navigateUp when the graph cannot go up. It tries the activity's
     * own up navigation, then a back press, and reports the event as handled.
     */
    private static final boolean handleNavigateUp(HairColorChangerActivity this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (!this$0.onNavigateUp()) {
            this$0.onBackPressed();
        }
        return true;
    }

    /**
     * The first call creates the view model through the producers set up in the initializer. Later
     * calls, including those after a configuration-change recreation, get the same instance from
     * the ViewModelStore.
     */
    private final HairColorViewModel getViewModel() {
        return (HairColorViewModel)this.viewModel.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs the base class's initInterstitial, which throws IllegalStateException if the module
        // is not configured.
        super.onCreate(savedInstanceState);
        ActivityHairColorChangerBinding inflate = ActivityHairColorChangerBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        ActivityHairColorChangerBinding activityHairColorChangerBinding = this.binding;
        if (activityHairColorChangerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityHairColorChangerBinding = null;
        }
        setSupportActionBar(activityHairColorChangerBinding.toolbar);
        // Must follow setContentView, since the nav host is found by id in the content view.
        this.navController = Navigation.findNavController(this, NavigationIds.nav_host_fragment_content_main);
        HairColorChangerActivity activity = this;
        this.appBarConfiguration = new AppBarConfiguration.Builder().setFallbackOnNavigateUpListener(() -> handleNavigateUp(activity)).build();
        // Defaults to false when the extra is missing; the value is read again and pushed to the
        // view model on every onCreate, including after recreation.
        boolean premiumGranted = getIntent().getBooleanExtra("premium_granted", false);
        getViewModel().setPremiumGranted(premiumGranted);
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
        // Last step, because it needs both binding and navController.
        setupNativeAd();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Reads the field assigned in onCreate, so this throws if reached before onCreate.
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
        return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp();
    }

    public static final Companion companion = new Companion();
    /**
     * Resolved on the first getViewModel call, not at construction.
     */
    private final Lazy viewModel;
    private ActivityHairColorChangerBinding binding;
    private NavController navController;
    private AppBarConfiguration appBarConfiguration;

    {
        // Runs during construction, before onCreate. The producers reach into the activity's
        // store, factory and extras only when the lazy is first read, and by then these are
        // available.
        HairColorChangerActivity activity = this;
        FactoryProducer factoryProducer = new FactoryProducer(activity);
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(HairColorViewModel.class),
                new StoreProducer(activity),
                factoryProducer,
                new ExtrasProducer(null, activity));
    }
}

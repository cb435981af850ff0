/*
 * Offers a get-pro action when the configured BackgroundRemoverModule instance supplies an Intent,
 * and launches that Intent for a result. A RESULT_OK result marks the ad as watched in the
 * BackgroundViewModel shared with the host activity, runs the premium callback and dismisses; any
 * other result leaves the dialog open. The launcher is registered in the constructor and the
 * callbacks are set by newInstance; setupViews, run from onViewCreated, hides the watch-ad button,
 * shows or hides get-pro, picks the description text and makes the window background transparent.
 * onStart then stretches the window to full width.
 */
package org.greenrobot.background_remover.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import res.R;

import app.databinding.RewardedAdDialogBinding;

import org.greenrobot.background_remover.BackgroundRemoverModule;

import unnamed.BackgroundViewModel;

import ui.ClickBinder;

public final class RewardedAdDialogFragment extends DialogFragment {
    /**
     * Holds the newInstance factory; the null marker only selects the delegating constructor.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Live only between onCreateView and onDestroyView; requireBinding throws outside that window.
     */
    private RewardedAdDialogBinding binding;
    /**
     * Registered once per instance, so a launch from the get-pro click sends its result to
     * handleActivityResult.
     */
    private final ActivityResultLauncher resultLauncher;
    /**
     * Resolves through the activity's store, so setAdWatched is seen by anything else using the
     * activity's BackgroundViewModel.
     */
    private final Lazy viewModel;
    private Runnable onWatchClicked;
    /**
     * Run only after the launched activity returns RESULT_OK.
     */
    private Runnable onPremiumGranted;

    /**
     * Registration happens during construction because registerForActivityResult must be called
     * before the fragment is created; calling it later, as in a click handler, throws.
     */
    public RewardedAdDialogFragment() {
        final Lazy lazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BackgroundViewModel.class), new ViewModelStoreSupplier(this), new CreationExtrasSupplier(null, this), new ViewModelFactorySupplier(this));
        this.viewModel = lazy;
        ActivityResultLauncher activityResultLauncherRegisterForActivityResult = registerForActivityResult(new StartActivityForResult(), activityResult -> handleActivityResult(this, activityResult));
        Intrinsics.checkNotNullExpressionValue(activityResultLauncherRegisterForActivityResult, "registerForActivityResult(...)");
        this.resultLauncher = activityResultLauncherRegisterForActivityResult;
    }

    /**
     * -1 is Activity.RESULT_OK; for a cancel or any other code nothing changes and the dialog
     * stays up. Order matters: the flag is set before the callback runs, so the callback sees it,
     * and dismissal comes last.
     */
    private static final void handleActivityResult(RewardedAdDialogFragment rewardedAdDialogFragment, ActivityResult activityResult) {
        Intrinsics.checkNotNullParameter(rewardedAdDialogFragment, "this$0");
        if (activityResult.getResultCode() == -1) {
            rewardedAdDialogFragment.getViewModel().setAdWatched(true);
            Runnable runnable = rewardedAdDialogFragment.onPremiumGranted;
            if (runnable != null) {
                runnable.run();
            }
            rewardedAdDialogFragment.dismiss();
        }
    }

    /**
     * Supplies the activity's store; requireActivity throws if the fragment is detached when the
     * view model is first read.
     */
    public static final class ViewModelStoreSupplier extends Lambda implements Function0 {
        final Fragment fragment;

        @Override // kotlin.jvm.functions.Function0
        public final ViewModelStore invoke() {
            ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
            return viewModelStore;
        }

        public ViewModelStoreSupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    /**
     * Uses the producer's extras when it exists and yields non-null, else the activity's defaults;
     * here the producer is null, so the defaults are always used.
     */
    public static final class CreationExtrasSupplier extends Lambda implements Function0 {
        final Function0 extrasProducer;
        final Fragment fragment;

        public CreationExtrasSupplier(Function0 function0, Fragment fragment) {
            super(0);
            this.extrasProducer = function0;
            this.fragment = fragment;
        }

        @Override // kotlin.jvm.functions.Function0
        public final CreationExtras invoke() {
            CreationExtras creationExtras;
            Function0 function0 = this.extrasProducer;
            if (function0 != null && (creationExtras = (CreationExtras) function0.invoke()) != null) {
                return creationExtras;
            }
            CreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
            return defaultViewModelCreationExtras;
        }
    }

    /**
     * Supplies the activity's default factory for building BackgroundViewModel the first time.
     */
    public static final class ViewModelFactorySupplier extends Lambda implements Function0 {
        final Fragment fragment;

        @Override // kotlin.jvm.functions.Function0
        public final ViewModelProvider.Factory invoke() {
            ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }

        public ViewModelFactorySupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Both callbacks are kept in fields rather than the arguments bundle; a null for either
         * throws before the fragment is built.
         */
        public final RewardedAdDialogFragment newInstance(Runnable onWatchClicked, Runnable premiumGranted) {
            Intrinsics.checkNotNullParameter(onWatchClicked, "onWatchClicked");
            Intrinsics.checkNotNullParameter(premiumGranted, "premiumGranted");
            RewardedAdDialogFragment rewardedAdDialogFragment = new RewardedAdDialogFragment();
            rewardedAdDialogFragment.onWatchClicked = onWatchClicked;
            rewardedAdDialogFragment.onPremiumGranted = premiumGranted;
            return rewardedAdDialogFragment;
        }

        private Companion() {
        }
    }

    private final RewardedAdDialogBinding requireBinding() {
        RewardedAdDialogBinding rewardedAdDialogBinding = this.binding;
        Intrinsics.checkNotNull(rewardedAdDialogBinding);
        return rewardedAdDialogBinding;
    }

    private final BackgroundViewModel getViewModel() {
        return (BackgroundViewModel) this.viewModel.getValue();
    }

    /**
     * Needs the binding, so it runs only from onViewCreated.
     */
    private final void setupViews() {
        RewardedAdDialogBinding rewardedAdDialogBindingRequireBinding = requireBinding();
        // Each requireInstance() call below goes back to this configurator for the configured
        // instance.
        BackgroundRemoverModule.ModuleInitializer companion = BackgroundRemoverModule.configurator;
        companion.requireInstance().getCallback();
        // The watch-ad button is always hidden here.
        rewardedAdDialogBindingRequireBinding.btnWatchAd.setVisibility(View.GONE);
        // The Intent alone decides whether get-pro is shown; the listener captures this same
        // Intent for the launch.
        Intent intent = companion.requireInstance().getIntent();
        if (intent == null) {
            rewardedAdDialogBindingRequireBinding.flBtnGetPro.setVisibility(View.GONE);
        } else {
            rewardedAdDialogBindingRequireBinding.flBtnGetPro.setVisibility(View.VISIBLE);
            FrameLayout frameLayout = rewardedAdDialogBindingRequireBinding.flBtnGetPro;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "flBtnGetPro");
            ClickBinder.bind(frameLayout, new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    RewardedAdDialogFragment.handleGetProClick(RewardedAdDialogFragment.this, intent, view);
                }
            });
        }
        ImageView imageView = rewardedAdDialogBindingRequireBinding.ivCloseDialog;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivCloseDialog");
        ClickBinder.bind(imageView, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RewardedAdDialogFragment.handleCloseClick(RewardedAdDialogFragment.this, view);
            }
        });
        int descriptionRes;
        // Same Intent test as above: without an Intent the text without a subscription is shown,
        // otherwise the text without ads.
        if (companion.requireInstance().getIntent() == null) {
            descriptionRes = R.string.mn_br_rewarded_save_desc_without_subs;
        } else {
            companion.requireInstance().getCallback();
            descriptionRes = R.string.mn_br_rewarded_save_desc_without_ads;
        }
        rewardedAdDialogBindingRequireBinding.tvDescription.setText(descriptionRes);
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own drawing
            // is visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    /**
     * Going through resultLauncher, not startActivity, is what routes the outcome to
     * handleActivityResult.
     */
    private static final void handleGetProClick(RewardedAdDialogFragment rewardedAdDialogFragment, Intent intent, View view) {
        Intrinsics.checkNotNullParameter(rewardedAdDialogFragment, "this$0");
        rewardedAdDialogFragment.resultLauncher.launch(intent);
    }

    /**
     * Dismisses without touching the view model or running any callback.
     */
    private static final void handleCloseClick(RewardedAdDialogFragment rewardedAdDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(rewardedAdDialogFragment, "this$0");
        rewardedAdDialogFragment.dismiss();
    }

    @Override
    // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Not attached to the parent; the dialog window takes the returned root.
        this.binding = RewardedAdDialogBinding.inflate(layoutInflater, viewGroup, false);
        FrameLayout root = requireBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding avoids keeping the destroyed view hierarchy alive.
        this.binding = null;
    }

    @Override
    // androidx.fragment.app.DialogFragment
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            // -1 is MATCH_PARENT and -2 WRAP_CONTENT, giving a full-width window as tall as its
            // content; it is done in onStart because the dialog's window is set up by then.
            window.setLayout(-1, -2);
        }
    }

    @Override
    // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Views are set up after the superclass call, once the view exists.
        setupViews();
    }

    // Kotlin callers reach the companion's factory through the class.
    public static RewardedAdDialogFragment newInstance(Runnable onWatchClicked, Runnable premiumGranted) {
        return Companion.newInstance(onWatchClicked, premiumGranted);
    }
}

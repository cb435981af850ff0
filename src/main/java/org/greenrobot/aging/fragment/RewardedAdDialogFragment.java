/*
 * Shows a dialog that offers one way forward: when the module supplies an intent, a button
 * launches it through an activity-result launcher. A successful result marks the shared onboarding
 * view model as premium, runs the granted callback and dismisses the dialog. Companion.newInstance
 * builds instances and stores both callbacks on the fragment before it is shown. The view model is
 * resolved lazily from the hosting activity's store. The binding exists only between onCreateView
 * and onDestroyView, and setupViews runs from onViewCreated while it is set.
 */
package org.greenrobot.aging.fragment;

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
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import viewmodel.OnboardingViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.aging.AgingModule;
import org.greenrobot.aging.R;

import kotlin.Lazy;

import ui.ClickBinder;

import app.viewbinding.RewardedAdDialogBinding;

public final class RewardedAdDialogFragment extends DialogFragment {
    /**
     * Singleton holder for the factory method; Java callers reach it through the static
     * newInstance below.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Non-null only while the fragment has a view; read it through getBinding.
     */
    private RewardedAdDialogBinding binding;
    /**
     * Registered in the constructor because registerForActivityResult must be called before the
     * fragment is created; a later call throws IllegalStateException.
     */
    private final ActivityResultLauncher resultLauncher;
    private final Lazy viewModel;
    private Runnable onWatchClicked;
    /**
     * Held only in memory, not in the arguments bundle, so a fragment rebuilt through the no-arg
     * constructor has null here; onAdResult checks for that.
     */
    private Runnable premiumGrantedCallback;

    public RewardedAdDialogFragment() {
        // Nothing is created yet: the store, extras and factory providers run on the first
        // getValue, which needs an attached activity.
        Lazy lazy = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(OnboardingViewModel.class),
                new ViewModelStoreProvider(this),
                new CreationExtrasProvider(null, this),
                new ViewModelFactoryProvider(this)
        );
        this.viewModel = lazy;

        // The callback fires on every returned result, and onAdResult decides whether it counts as
        // success.
        ActivityResultLauncher<Intent> registerResult = registerForActivityResult(
                new StartActivityForResult(),
                result -> onAdResult(this, result)
        );
        Intrinsics.checkNotNullExpressionValue(registerResult, "registerForActivityResult(...)");
        this.resultLauncher = registerResult;
    }

    public static RewardedAdDialogFragment newInstance(Runnable onWatchClicked, Runnable premiumGranted) {
        return Companion.newInstance(onWatchClicked, premiumGranted);
    }

    public static final void setOnWatchClicked(RewardedAdDialogFragment $this, Runnable runnable) {
        $this.onWatchClicked = runnable;
    }

    public static final void setPremiumGrantedCallback(RewardedAdDialogFragment $this, Runnable runnable) {
        $this.premiumGrantedCallback = runnable;
    }

    /**
     * Intrinsics.checkNotNull throws a NullPointerException if this is called before onCreateView
     * or after onDestroyView.
     */
    private final RewardedAdDialogBinding getBinding() {
        RewardedAdDialogBinding rewardedAdDialogBinding = this.binding;
        Intrinsics.checkNotNull(rewardedAdDialogBinding);
        return rewardedAdDialogBinding;
    }

    private final OnboardingViewModel getViewModel() {
        // The first call creates the view model or fetches it from the activity's store, and later
        // calls return the cached instance.
        return (OnboardingViewModel) this.viewModel.getValue();
    }

    private final void setupViews() {
        RewardedAdDialogBinding binding = getBinding();

        AgingModule.Companion.requireModule().getConfig();

        // Hidden on every call, whatever the configuration holds.
        binding.flBtnWatchRewardedAd.setVisibility(View.GONE);

        // The module's intent decides whether the upgrade button is offered at all; a null intent
        // leaves only the close action.
        Intent intent = AgingModule.Companion.requireModule().getIntent();
        if (intent == null) {
            binding.flBtnGetPro.setVisibility(View.GONE);
        } else {
            binding.flBtnGetPro.setVisibility(View.VISIBLE);
            FrameLayout frameLayout = binding.flBtnGetPro;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "flBtnGetPro");
            // The click lambda captures the intent read on this call, so a later change in the
            // module does not affect an already bound button.
            ClickBinder.bind(frameLayout, view -> onProClicked(this, intent, view));
        }

        ImageView imageView = binding.ivCloseDialog;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivCloseDialog");
        ClickBinder.bind(imageView, view -> onCloseClicked(this, view));

        TextView textView = binding.tvRewardedAdDesc;
        int description_res;
        // The module is queried again: a null intent selects the text without subscriptions, and
        // any intent selects the text without ads.
        if (AgingModule.Companion.requireModule().getIntent() == null) {
            description_res = R.string.ag_rewarded_save_desc_without_subs;
        } else {
            AgingModule.Companion.requireModule().getConfig();
            description_res = R.string.ag_rewarded_save_desc_without_ads;
        }

        textView.setText(description_res);

        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            // Color 0 is fully transparent ARGB, so the dialog window shows only the inflated
            // layout's own drawing.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    private static final void onProClicked(RewardedAdDialogFragment $this, Intent intent, View view) {
        Intrinsics.checkNotNullParameter($this, "this$0");
        // The result comes back through the launcher's callback into onAdResult, not here.
        $this.resultLauncher.launch(intent);
    }

    private static final void onCloseClicked(RewardedAdDialogFragment $this, View view) {
        Intrinsics.checkNotNullParameter($this, "this$0");
        $this.dismiss();
    }

    private static final void onAdResult(RewardedAdDialogFragment $this, ActivityResult result) {
        Intrinsics.checkNotNullParameter($this, "this$0");
        // -1 is Activity.RESULT_OK; any other code, such as a cancel (0), leaves premium unchanged
        // and keeps the dialog open.
        if (result.getResultCode() == -1) {
            // Premium is set before the callback runs so the callback already sees the updated
            // view model; dismissal comes last.
            $this.getViewModel().setPremium(true);
            Runnable runnable = $this.premiumGrantedCallback;
            if (runnable != null) {
                runnable.run();
            }
            $this.dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned view itself.
        this.binding = RewardedAdDialogBinding.inflate(inflater, container, false);
        FrameLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references, since the fragment instance can outlive its view.
        this.binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height, applied after super.onStart
            // has shown the dialog.
            window.setLayout(-1, -2);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so getBinding is safe to call here.
        setupViews();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored; this constructor only exists to reach the private one.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final RewardedAdDialogFragment newInstance(Runnable onWatchClicked, Runnable premiumGranted) {
            // Both callbacks are required; a null argument fails here before any fragment is
            // built.
            Intrinsics.checkNotNullParameter(onWatchClicked, "onWatchClicked");
            Intrinsics.checkNotNullParameter(premiumGranted, "premiumGranted");
            RewardedAdDialogFragment fragment = new RewardedAdDialogFragment();
            RewardedAdDialogFragment.setOnWatchClicked(fragment, onWatchClicked);
            RewardedAdDialogFragment.setPremiumGrantedCallback(fragment, premiumGranted);
            return fragment;
        }
    }

    /** Supplies the activity's view model store. */
    public static final class ViewModelStoreProvider extends Lambda implements Function0 {
        final Fragment fragment;

        public ViewModelStoreProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final ViewModelStore invoke() {
            // Using the activity's store scopes the view model to the activity, so every fragment
            // resolving it this way gets the same instance; requireActivity throws if detached.
            ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
            return viewModelStore;
        }
    }

    /** Supplies creation extras from the initializer, or the activity's defaults. */
    public static final class CreationExtrasProvider extends Lambda implements Function0 {
        final Function0 initializer;
        final Fragment fragment;

        public CreationExtrasProvider(Function0 initializer, Fragment fragment) {
            super(0);
            this.initializer = initializer;
            this.fragment = fragment;
        }

        @Override
        public final CreationExtras invoke() {
            CreationExtras defaultViewModelCreationExtras;
            Function0 function0 = initializer;
            // The constructor is given a null initializer, so this always falls back to the
            // activity's default extras.
            if (function0 == null || (defaultViewModelCreationExtras = (CreationExtras) function0.invoke()) == null) {
                defaultViewModelCreationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
            }
            return defaultViewModelCreationExtras;
        }
    }

    /** Supplies the activity's default view model factory. */
    public static final class ViewModelFactoryProvider extends Lambda implements Function0 {
        final Fragment fragment;

        public ViewModelFactoryProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            // The activity's default factory builds OnboardingViewModel on its first request from
            // the store.
            ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.requireActivity().getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
    }
}

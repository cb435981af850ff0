/*
 * Shows a dialog that offers a purchase. The constructor registers a result launcher and binds a
 * HairColorViewModel scoped to the hosting activity; onCreateView then inflates the binding,
 * onViewCreated configures the buttons and text, and onStart sizes the window. The get-pro button
 * is visible only when the module provides a launch intent, and it starts that intent through the
 * launcher. An OK result marks the shared view model premium, runs premiumGranted and dismisses
 * the dialog. Callbacks come in through Companion.newInstance or the static setters, and the
 * binding exists only between onCreateView and onDestroyView.
 */
package org.greenrobot.haircolorchanger2.fragment.dialog;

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
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.haircolor.RewardedAdDialogBinding;

import haircolor.HairColorViewModel;
import haircolor.StringResources;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.haircolorchanger2.HairColorChangerModule;

import ui.ClickBinder;

public final class RewardedAdDialogFragment extends DialogFragment {

    public static final Companion companion = new Companion(null);
    /**
     * Non-null only between onCreateView and onDestroyView; outside that window getBinding throws.
     */
    private RewardedAdDialogBinding binding;
    /**
     * Registered in the constructor because registerForActivityResult must be called before the
     * fragment is created. Launching it delivers the result to onPurchaseResult.
     */
    private final ActivityResultLauncher purchaseLauncher;

    private Function0<Unit> onWatchClicked;
    /**
     * Invoked only after a successful purchase, after the view model is marked premium and before
     * dismiss. A null value is tolerated.
     */
    private Function0<Unit> premiumGranted;
    /**
     * Resolved lazily from the activity's ViewModelStore, so this dialog and the other fragments
     * of the same activity share one HairColorViewModel instance.
     */
    private final Lazy viewModel;

    public RewardedAdDialogFragment() {
        RewardedAdDialogFragment rewardedAdDialogFragment = this;
        // All three providers go through requireActivity(), so the first read of viewModel must
        // happen while the fragment is attached.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(
                rewardedAdDialogFragment,
                Reflection.getOrCreateKotlinClass(HairColorViewModel.class),
                new ViewModelStoreProvider(rewardedAdDialogFragment),
                new CreationExtrasProvider(null, rewardedAdDialogFragment),
                new ViewModelFactoryProvider(rewardedAdDialogFragment)
        );
        ActivityResultLauncher registerForActivityResult = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> onPurchaseResult(this, result)
        );
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResult(...)");
        this.purchaseLauncher = registerForActivityResult;
    }

    /**
     * These setters overwrite the fields directly and, unlike newInstance, accept null.
     */
    public static final void setOnWatchClicked(RewardedAdDialogFragment rewardedAdDialogFragment, Function0<Unit> callback) {
        rewardedAdDialogFragment.onWatchClicked = callback;
    }

    public static final void setPremiumGranted(RewardedAdDialogFragment rewardedAdDialogFragment, Function0<Unit> callback) {
        rewardedAdDialogFragment.premiumGranted = callback;
    }

    /**
     * The null check throws when this is called before onCreateView or after onDestroyView.
     */
    private final RewardedAdDialogBinding getBinding() {
        RewardedAdDialogBinding rewardedAdDialogBinding = this.binding;
        Intrinsics.checkNotNull(rewardedAdDialogBinding);
        return rewardedAdDialogBinding;
    }

    private final HairColorViewModel getViewModel() {
        return (HairColorViewModel) this.viewModel.getValue();
    }

    /**
     * Reads the binding, so it must run after onCreateView; onViewCreated guarantees this.
     */
    private final void setupViews() {
        RewardedAdDialogBinding binding = getBinding();

        // The ad config is read but not used; the watch button is always hidden.
        HairColorChangerModule.companion.requireInstance().getAdConfig();
        binding.watchRewardedAdButton.setVisibility(View.GONE);

        // A null intent hides the buy button. Otherwise the click lambda captures this exact
        // intent object and launches it.
        Intent launchIntent = HairColorChangerModule.companion.requireInstance().getLaunchIntent();
        if (launchIntent == null) {
            binding.getProButton.setVisibility(View.GONE);
        } else {
            binding.getProButton.setVisibility(View.VISIBLE);
            FrameLayout frameLayout = binding.getProButton;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "flBtnGetPro");
            ClickBinder.bind(frameLayout, view -> onBuyClicked(this, launchIntent, view));
        }

        ImageView imageView = binding.closeButton;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivCloseDialog");
        ClickBinder.bind(imageView, view -> onCloseClicked(this, view));

        int descriptionRes;
        // Repeats the launch-intent test used for the button. With no intent the text is the
        // without_subs variant; otherwise it is the without_ads variant, which matches whether
        // get-pro is visible.
        if (HairColorChangerModule.companion.requireInstance().getLaunchIntent() == null) {
            descriptionRes = StringResources.mn_hcc_rewarded_save_desc_without_subs;
        } else {
            HairColorChangerModule.companion.requireInstance().getAdConfig();
            descriptionRes = StringResources.mn_hcc_rewarded_save_desc_without_ads;
        }
        binding.rewardedAdDescText.setText(descriptionRes);

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Color 0 is fully transparent, so the dialog window paints no background of its
                // own behind the inflated layout.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
    }

    private static final void onBuyClicked(RewardedAdDialogFragment rewardedAdDialogFragment, Intent intent, View view) {
        Intrinsics.checkNotNullParameter(rewardedAdDialogFragment, "this$0");
        rewardedAdDialogFragment.purchaseLauncher.launch(intent);
    }

    private static final void onCloseClicked(RewardedAdDialogFragment rewardedAdDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(rewardedAdDialogFragment, "this$0");
        rewardedAdDialogFragment.dismiss();
    }

    private static final void onPurchaseResult(RewardedAdDialogFragment rewardedAdDialogFragment, ActivityResult activityResult) {
        Intrinsics.checkNotNullParameter(rewardedAdDialogFragment, "this$0");
        // -1 is Activity.RESULT_OK. Any other code, such as a cancelled purchase, changes nothing
        // and leaves the dialog open.
        if (activityResult.getResultCode() == -1) {
            // Premium is set first, so the callback already runs with the view model marked
            // premium.
            rewardedAdDialogFragment.getViewModel().setPremium(true);
            Function0<Unit> onGranted = rewardedAdDialogFragment.premiumGranted;
            if (onGranted != null) {
                onGranted.invoke();
            }
            rewardedAdDialogFragment.dismiss();
        }
    }

    @Override
    public android.view.View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, android.os.Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToParent is false because the fragment attaches the returned root itself.
        this.binding = RewardedAdDialogBinding.inflate(layoutInflater, viewGroup, false);
        FrameLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference stops the fragment, which can outlive its view, from holding the
        // destroyed view hierarchy.
        this.binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full screen width, with height
                // fitting the content. This is set in onStart, when the dialog window exists.
                window.setLayout(-1, -2);
            }
        }
    }

    @Override
    public void onViewCreated(View view, android.os.Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        setupViews();
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Throws on a null callback, unlike the static setters. The callbacks live only in fields,
         * not in the fragment arguments, so an instance recreated by the system starts with both
         * null.
         */
        public final RewardedAdDialogFragment newInstance(Function0<Unit> onWatchClicked, Function0<Unit> premiumGranted) {
            Intrinsics.checkNotNullParameter(onWatchClicked, "onWatchClicked");
            Intrinsics.checkNotNullParameter(premiumGranted, "premiumGranted");
            RewardedAdDialogFragment rewardedAdDialogFragment = new RewardedAdDialogFragment();
            rewardedAdDialogFragment.onWatchClicked = onWatchClicked;
            rewardedAdDialogFragment.premiumGranted = premiumGranted;
            return rewardedAdDialogFragment;
        }
    }
}

/*
 * Shows a dialog that offers an upgrade when the module provides a pending Intent, and otherwise
 * only explains saving and offers a close button. Tapping upgrade launches that Intent through an
 * activity-result launcher. An OK result sets the activity-scoped FlagViewModel flag, runs the
 * premiumGranted callback and dismisses the dialog. newInstance stores the callbacks. The view
 * binding lives from onCreateView to onDestroyView, and setupViews runs in onViewCreated, inside
 * that window.
 */
package org.greenrobot.body_editor.dialog;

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
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import ui.viewmodels.FlagViewModel;
import core.Strings;

import app.binding.RewardedAdDialogBinding;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.body_editor.BodyEditorModule;

import ui.ClickBinder;

public final class RewardedAdDialogFragment extends DialogFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * This is non-null only between onCreateView and onDestroyView, and reading views outside that
     * span reaches null.
     */
    private RewardedAdDialogBinding binding;
    /**
     * It is resolved through the activity's store and factory, so this dialog shares its
     * FlagViewModel with the host activity rather than owning one.
     */
    private final Lazy viewModel;
    private final ActivityResultLauncher resultLauncher;
    private Runnable premiumGranted;
    private Runnable onWatchClicked;

    public RewardedAdDialogFragment() {
        final Fragment fragment = this;
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(FlagViewModel.class), new ViewModelStoreProvider(fragment), new CreationExtrasProvider(null, fragment), new ViewModelFactoryProvider(fragment));
        // A result launcher has to be registered before the fragment is created, which is why this
        // happens in the constructor. Registering later throws.
        ActivityResultLauncher registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback() {
            @Override
            public final void onActivityResult(Object obj) {
                RewardedAdDialogFragment.resultLauncher$lambda$2(RewardedAdDialogFragment.this, (ActivityResult) obj);
            }
        });
        this.resultLauncher = registerForActivityResult;
    }

    private final RewardedAdDialogBinding getBinding() {
        RewardedAdDialogBinding rewardedAdDialogBinding = this.binding;
        return rewardedAdDialogBinding;
    }

    private final FlagViewModel getViewModel() {
        return (FlagViewModel) this.viewModel.getValue();
    }

    public static final void setOnWatchClicked(RewardedAdDialogFragment fragment, Runnable onWatchClicked) {
        fragment.onWatchClicked = onWatchClicked;
    }

    public static final void setPremiumGranted(RewardedAdDialogFragment fragment, Runnable premiumGranted) {
        fragment.premiumGranted = premiumGranted;
    }

    private final void setupViews() {
        Window window;
        RewardedAdDialogBinding binding = getBinding();
        BodyEditorModule.Companion companion = BodyEditorModule.companion;
        companion.requireModule().getTheme();
        // The watch button is always hidden.
        binding.watchRewardedAdButton.setVisibility(View.GONE);
        // A null Intent means no upgrade path, so the button is hidden and no click handler is
        // bound.
        Intent pendingIntent = companion.requireModule().getPendingIntent();
        if (pendingIntent == null) {
            binding.getProButton.setVisibility(View.GONE);
        } else {
            binding.getProButton.setVisibility(View.VISIBLE);
            FrameLayout frameLayout = binding.getProButton;
            ClickBinder.bind(frameLayout, view -> setupViews$lambda$5$lambda$3(this, pendingIntent, view));
        }
        ImageView imageView = binding.closeDialogButton;
        ClickBinder.bind(imageView, view -> onCloseClick(this, view));
        int descRes;
        // The pending Intent is read again to choose the description: the without-subscription
        // wording when it is absent, and the without-ads wording when it is present.
        if (companion.requireModule().getPendingIntent() == null) {
            descRes = Strings.be_rewarded_save_desc_without_subs;
        } else {
            companion.requireModule().getTheme();
            descRes = Strings.be_rewarded_save_desc_without_ads;
        }
        binding.rewardedAdDesc.setText(descRes);
        Dialog dialog = getDialog();
        if (dialog != null && (window = dialog.getWindow()) != null) {
            // Clears the window's default background so that only the inflated layout is drawn.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    private static final void setupViews$lambda$5$lambda$3(RewardedAdDialogFragment this$0, Intent intent, View it) {
        // The outcome arrives in resultLauncher$lambda$2 once the launched activity finishes.
        this$0.resultLauncher.launch(intent);
    }

    private static final void onCloseClick(RewardedAdDialogFragment this$0, View it) {
        this$0.dismiss();
    }

    private static final void resultLauncher$lambda$2(RewardedAdDialogFragment this$0, ActivityResult result) {
        // -1 is Activity.RESULT_OK. Any other result, such as a cancel, leaves the dialog open and
        // the flag unchanged.
        if (result.getResultCode() == -1) {
            // The flag is set before the callback runs, so the callback already sees the enabled
            // state.
            this$0.getViewModel().setEnabled(true);
            Runnable runnable = this$0.premiumGranted;
            if (runnable != null) {
                runnable.run();
            }
            this$0.dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the dialog adds the returned view itself.
        this.binding = RewardedAdDialogBinding.inflate(inflater, viewGroup, false);
        FrameLayout root = getBinding().getRoot();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding keeps the destroyed view hierarchy from being held while the
        // fragment instance lives on.
        this.binding = null;
    }

    @Override
    public void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && (window = dialog.getWindow()) != null) {
            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, giving full width and a height fitted to
            // the content. This is applied after super.onStart, once the dialog window exists.
            window.setLayout(-1, -2);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        setupViews();
    }

    /** Kotlin callers reach Companion.newInstance as a static. */
    public static RewardedAdDialogFragment newInstance(Runnable onWatchClicked, Runnable premiumGranted) {
        return Companion.newInstance(onWatchClicked, premiumGranted);
    }

    public static final class Companion {
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * The runnables live only in fields, not in the arguments Bundle, so a fragment the system
         * recreates starts with both of them null.
         */
        public final RewardedAdDialogFragment newInstance(Runnable onWatchClicked, Runnable premiumGranted) {
            RewardedAdDialogFragment rewardedAdDialogFragment = new RewardedAdDialogFragment();
            RewardedAdDialogFragment.setOnWatchClicked(rewardedAdDialogFragment, onWatchClicked);
            RewardedAdDialogFragment.setPremiumGranted(rewardedAdDialogFragment, premiumGranted);
            return rewardedAdDialogFragment;
        }
    }
}

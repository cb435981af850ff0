/*
 * Lets the user pick a young or old age group and shows images that match the gender already
 * chosen, then moves on to the model-selection screen. Each of the four clickable images combines
 * the gender stored in the activity-scoped OnboardingViewModel's selection with young or old,
 * writes the resulting AgeGroup back, and navigates forward unless the fragment is gone. onResume
 * sets the shell's header, footer, share and camera visibility for this step on the same view
 * model. The binding lives between onCreateView and onDestroyView, and setupViews runs from
 * onViewCreated.
 */
package org.greenrobot.aging.fragment.purple;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;
import androidx.lifecycle.viewmodel.CreationExtras;

import model.AgeGroup;
import model.Gender;

import kotlin.jvm.functions.Function0;

import viewmodel.OnboardingViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;

import ads2.AdUtils;

import ui.ClickBinder;
import navigation.NavigationHelper;

import app.viewbinding.FragmentAgeSelectPurpleBinding;

public final class AgeSelectFragmentPurple extends Fragment {
    /**
     * Non-null only while the view exists; read it through getBinding.
     */
    private FragmentAgeSelectPurpleBinding binding;
    private final Lazy viewModel;

    public AgeSelectFragmentPurple() {
        // The view model is resolved from the activity's store on first use, so the gender set by
        // the gender screen is visible here.
        Lazy lazy = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(OnboardingViewModel.class),
                new ViewModelStoreProvider(this),
                new CreationExtrasProvider(null, this),
                new ViewModelFactoryProvider(this)
        );
        this.viewModel = lazy;
    }

    private final FragmentAgeSelectPurpleBinding getBinding() {
        FragmentAgeSelectPurpleBinding fragmentAgeSelectPurpleBinding = this.binding;
        // Throws a NullPointerException when called outside the view's lifetime.
        Intrinsics.checkNotNull(fragmentAgeSelectPurpleBinding);
        return fragmentAgeSelectPurpleBinding;
    }

    private final OnboardingViewModel getViewModel() {
        // Needs an attached activity on the first call, because the providers call
        // requireActivity.
        return (OnboardingViewModel) this.viewModel.getValue();
    }

    private final void setupViews() {
        // Only MALE selects the male drawables; every other gender value gets the female ones.
        if (getViewModel().getSelection().getGender() == Gender.MALE) {
            this.getBinding().ivSelectAgeYoung.setImageResource(org.greenrobot.aging.R.drawable.ag_img_young_male_purple);
            this.getBinding().ivSelectAgeOld.setImageResource(org.greenrobot.aging.R.drawable.ag_img_old_male_purple);
        } else {
            this.getBinding().ivSelectAgeYoung.setImageResource(org.greenrobot.aging.R.drawable.ag_img_young_female_purple);
            this.getBinding().ivSelectAgeOld.setImageResource(org.greenrobot.aging.R.drawable.ag_img_old_female_purple);
        }

        // The arrow and the picture for one age lead to the same outcome, so young and old each
        // have two tap targets.
        ImageView imageView = this.getBinding().ivSelectAgeYoungNext;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivSelectAgeYoungNext");
        ClickBinder.bind(imageView, (v) -> {
            this.onYoungNextClicked(this, v);
        });

        imageView = this.getBinding().ivSelectAgeOldNext;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivSelectAgeOldNext");
        ClickBinder.bind(imageView, (v) -> {
            this.onOldNextClicked(this, v);
        });

        imageView = this.getBinding().ivSelectAgeYoung;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivSelectAgeYoung");
        ClickBinder.bind(imageView, (v) -> {
            this.onYoungClicked(this, v);
        });

        imageView = this.getBinding().ivSelectAgeOld;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivSelectAgeOld");
        ClickBinder.bind(imageView, (v) -> {
            this.onOldClicked(this, v);
        });
    }

    /**
     * For example, a stored MALE gender becomes YOUNG_MALE and FEMALE becomes YOUNG_FEMALE; the
     * view argument is not read.
     */
    private static final void onYoungNextClicked(AgeSelectFragmentPurple $this, View it) {
        Intrinsics.checkNotNullParameter($this, "this$0");
        if ($this.getViewModel().getSelection().getGender() == Gender.MALE) {
            $this.getViewModel().setAgeGroup(AgeGroup.YOUNG_MALE);
        } else {
            $this.getViewModel().setAgeGroup(AgeGroup.YOUNG_FEMALE);
        }

        // The age group is already stored when AdUtils.isFragmentGone reports true, and only the
        // navigation is skipped.
        if (AdUtils.isFragmentGone($this)) {
            return;
        } else {
            // findNavController throws if this fragment is not hosted in a navigation graph.
            NavController navController = FragmentKt.findNavController($this);
            // This screen's destination id is passed along with the action so NavigationHelper can
            // relate the move to this screen.
            int currentDestinationId = org.greenrobot.aging.R.id.navAgeSelectFragmentPurple;
            int actionId = org.greenrobot.aging.R.id.action_navAgeSelectFragmentPurple_to_navSelectModelFragmentPurple;
            NavigationHelper.navigate(navController, currentDestinationId, actionId);
        }
    }

    /**
     * Same flow as the young arrow but with the old groups: MALE gives OLD_MALE and FEMALE gives
     * OLD_FEMALE.
     */
    private static final void onOldNextClicked(AgeSelectFragmentPurple $this, View it) {
        Intrinsics.checkNotNullParameter($this, "this$0");
        if ($this.getViewModel().getSelection().getGender() == Gender.MALE) {
            $this.getViewModel().setAgeGroup(AgeGroup.OLD_MALE);
        } else {
            $this.getViewModel().setAgeGroup(AgeGroup.OLD_FEMALE);
        }

        if (AdUtils.isFragmentGone($this)) {
            return;
        } else {
            NavController navController = FragmentKt.findNavController($this);
            int currentDestinationId = org.greenrobot.aging.R.id.navAgeSelectFragmentPurple;
            int actionId = org.greenrobot.aging.R.id.action_navAgeSelectFragmentPurple_to_navSelectModelFragmentPurple;
            NavigationHelper.navigate(navController, currentDestinationId, actionId);
        }
    }

    /**
     * Tapping the young picture has the same effect as the young arrow, so changes to one handler
     * must be mirrored in the other.
     */
    private static final void onYoungClicked(AgeSelectFragmentPurple $this, View it) {
        Intrinsics.checkNotNullParameter($this, "this$0");
        if ($this.getViewModel().getSelection().getGender() == Gender.MALE) {
            $this.getViewModel().setAgeGroup(AgeGroup.YOUNG_MALE);
        } else {
            $this.getViewModel().setAgeGroup(AgeGroup.YOUNG_FEMALE);
        }

        if (AdUtils.isFragmentGone($this)) {
            return;
        } else {
            NavController navController = FragmentKt.findNavController($this);
            int currentDestinationId = org.greenrobot.aging.R.id.navAgeSelectFragmentPurple;
            int actionId = org.greenrobot.aging.R.id.action_navAgeSelectFragmentPurple_to_navSelectModelFragmentPurple;
            NavigationHelper.navigate(navController, currentDestinationId, actionId);
        }
    }

    /**
     * Tapping the old picture has the same effect as the old arrow.
     */
    private static final void onOldClicked(AgeSelectFragmentPurple $this, View it) {
        Intrinsics.checkNotNullParameter($this, "this$0");
        if ($this.getViewModel().getSelection().getGender() == Gender.MALE) {
            $this.getViewModel().setAgeGroup(AgeGroup.OLD_MALE);
        } else {
            $this.getViewModel().setAgeGroup(AgeGroup.OLD_FEMALE);
        }

        if (AdUtils.isFragmentGone($this)) {
            return;
        } else {
            NavController navController = FragmentKt.findNavController($this);
            int currentDestinationId = org.greenrobot.aging.R.id.navAgeSelectFragmentPurple;
            int actionId = org.greenrobot.aging.R.id.action_navAgeSelectFragmentPurple_to_navSelectModelFragmentPurple;
            NavigationHelper.navigate(navController, currentDestinationId, actionId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager inserts the returned root.
        this.binding = FragmentAgeSelectPurpleBinding.inflate(inflater, container, false);
        LinearLayout root = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views while the fragment itself may stay on the back stack.
        this.binding = null;
    }

    @Override
    public void onResume() {
        // Runs each time the screen resumes, including on return from the next screen, so the
        // shell flags match this step again.
        super.onResume();
        OnboardingViewModel viewModel = this.getViewModel();
        viewModel.setShareVisible(false);
        viewModel.setHeaderVisible(true);
        viewModel.setFooterVisible(true);
        viewModel.setCameraVisible(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The binding exists by now, so setupViews can read the image views.
        setupViews();
    }

    /** Supplies the activity's view model store. */
    public static final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        final Fragment fragment;

        public ViewModelStoreProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final ViewModelStore invoke() {
            // Activity scope shares one OnboardingViewModel among the onboarding fragments that
            // resolve it this way.
            ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
            return viewModelStore;
        }
    }

    /** Supplies creation extras from the initializer, or the activity's defaults. */
    public static final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
        final Function0 initializer;
        final Fragment fragment;

        public CreationExtrasProvider(Function0 initializer, Fragment fragment) {
            super(0);
            this.initializer = initializer;
            this.fragment = fragment;
        }

        @Override
        public final CreationExtras invoke() {
            CreationExtras creationExtras = null;
            Function0 function0 = this.initializer;
            // The initializer is always null here, so the activity's default creation extras are
            // used.
            if (function0 == null || (creationExtras = (CreationExtras) function0.invoke()) == null) {
                creationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(creationExtras, "requireActivity().defaultViewModelCreationExtras");
            }
            return creationExtras;
        }
    }

    /** Supplies the activity's default view model factory. */
    public static final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        final Fragment fragment;

        public ViewModelFactoryProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            // The default factory constructs OnboardingViewModel when the activity store has none
            // yet.
            ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
            return factory;
        }
    }
}

/*
 * First purple onboarding step: choosing female or male stores the gender and a default old age
 * group on the activity-scoped OnboardingViewModel, then navigates to the age screen. The four
 * clickable images map onto two outcomes, selectFemale and selectMale, so the arrow and the
 * picture for a gender behave alike. The age screen reads the stored gender to choose its images
 * and overwrites the age group when a choice is made there. The binding lives between onCreateView
 * and onDestroyView, and setupClicks runs from onViewCreated.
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

import org.greenrobot.aging.R;

import ads2.AdUtils;

import ui.ClickBinder;
import navigation.NavigationHelper;

import app.viewbinding.FragmentGenderSelectPurpleBinding;

public final class GenderSelectFragmentPurple extends Fragment {
    private FragmentGenderSelectPurpleBinding binding;
    /**
     * Initialized with the field, but the providers run only on the first getValue, once the
     * fragment is attached.
     */
    private final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(OnboardingViewModel.class),
            new GenderSelectFragmentPurple.ViewModelStoreProvider(this),
            new GenderSelectFragmentPurple.CreationExtrasProvider(null, this),
            new GenderSelectFragmentPurple.ViewModelFactoryProvider(this)
    );

    /**
     * Gender is written before navigating because the age screen reads it in setupViews to pick
     * its images.
     */
    private final void selectFemale() {
        OnboardingViewModel viewModel = this.getViewModel();
        viewModel.setGender(Gender.FEMALE);
        viewModel = this.getViewModel();
        // OLD_FEMALE is stored as a default, so a valid age group exists even before the age
        // screen records a choice.
        viewModel.setAgeGroup(AgeGroup.OLD_FEMALE);
        // The selection is stored either way, and only navigation is skipped when
        // AdUtils.isFragmentGone reports true.
        if (AdUtils.isFragmentGone(this)) {
            return;
        } else {
            // findNavController throws if this fragment is not inside a navigation host.
            NavController navController = FragmentKt.findNavController(this);
            int currentDestinationId = R.id.navGenderSelectFragmentPurple;
            int actionId = R.id.action_navGenderSelectFragmentPurple_to_navAgeSelectFragmentPurple;
            NavigationHelper.navigate(navController, currentDestinationId, actionId);
        }
    }

    private final FragmentGenderSelectPurpleBinding getBinding() {
        FragmentGenderSelectPurpleBinding fragmentGenderSelectPurpleBinding = this.binding;
        // Throws a NullPointerException when called before onCreateView or after onDestroyView.
        Intrinsics.checkNotNull(fragmentGenderSelectPurpleBinding);
        return fragmentGenderSelectPurpleBinding;
    }

    private final OnboardingViewModel getViewModel() {
        // Returns the same instance on every call once created, shared through the activity's
        // store.
        return (OnboardingViewModel) this.viewModel.getValue();
    }

    private final void selectMale() {
        OnboardingViewModel viewModel = this.getViewModel();
        viewModel.setGender(Gender.MALE);
        viewModel = this.getViewModel();
        // The male counterpart of the default: OLD_MALE until the age screen replaces it.
        viewModel.setAgeGroup(AgeGroup.OLD_MALE);
        if (AdUtils.isFragmentGone(this)) {
            return;
        } else {
            NavController navController = FragmentKt.findNavController(this);
            int currentDestinationId = R.id.navGenderSelectFragmentPurple;
            int actionId = R.id.action_navGenderSelectFragmentPurple_to_navAgeSelectFragmentPurple;
            NavigationHelper.navigate(navController, currentDestinationId, actionId);
        }
    }

    /**
     * The arrow and the picture for each gender are bound to handlers with the same outcome,
     * giving two tap targets per gender.
     */
    private final void setupClicks() {
        ImageView imageView = this.getBinding().ivSelectGenderFemaleNext;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivSelectGenderFemaleNext");
        ClickBinder.bind(imageView, (v) -> {
            this.onFemaleNextClicked(this, v);
        });

        imageView = this.getBinding().ivSelectGenderMaleNext;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivSelectGenderMaleNext");
        ClickBinder.bind(imageView, (v) -> {
            this.onMaleNextClicked(this, v);
        });

        imageView = this.getBinding().ivGenderMale;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivGenderMale");
        ClickBinder.bind(imageView, (v) -> {
            this.onMaleClicked(this, v);
        });

        imageView = this.getBinding().ivGenderFemale;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivGenderFemale");
        ClickBinder.bind(imageView, (v) -> {
            this.onFemaleClicked(this, v);
        });
    }

    /**
     * The view argument is ignored; both female handlers defer to selectFemale.
     */
    private static final void onFemaleNextClicked(GenderSelectFragmentPurple $this, View it) {
        Intrinsics.checkNotNullParameter($this, "this$0");
        $this.selectFemale();
    }

    private static final void onMaleNextClicked(GenderSelectFragmentPurple $this, View it) {
        Intrinsics.checkNotNullParameter($this, "this$0");
        $this.selectMale();
    }

    /**
     * The picture and the arrow for male both end in selectMale.
     */
    private static final void onMaleClicked(GenderSelectFragmentPurple $this, View it) {
        Intrinsics.checkNotNullParameter($this, "this$0");
        $this.selectMale();
    }

    private static final void onFemaleClicked(GenderSelectFragmentPurple $this, View it) {
        Intrinsics.checkNotNullParameter($this, "this$0");
        $this.selectFemale();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager attaches the returned root.
        this.binding = FragmentGenderSelectPurpleBinding.inflate(inflater, container, false);
        LinearLayout root = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view references while the fragment may remain on the back stack.
        this.binding = null;
    }

    @Override
    public void onResume() {
        // Reapplied on every resume, including return from the age screen, so the shell shows
        // header and footer and hides share and camera.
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
        // Runs after onCreateView, so getBinding is valid here.
        this.setupClicks();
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
            // requireActivity throws if the fragment is detached when the view model is first
            // requested.
            ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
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
            CreationExtras extras;
            Function0 function0 = this.initializer;
            CreationExtras result;
            // The constructor is given null here, so control always reaches the activity's default
            // extras below.
            if (function0 != null) {
                extras = (CreationExtras) function0.invoke();
                if (extras != null) {
                    result = extras;
                    return result;
                }
            }

            extras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            result = extras;
            Intrinsics.checkNotNullExpressionValue(extras, "requireActivity().defaultViewModelCreationExtras");
            return result;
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
            // The activity's default factory creates OnboardingViewModel the first time the store
            // lacks it.
            ViewModelProvider.Factory viewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(viewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
            return viewModelProviderFactory;
        }
    }
}

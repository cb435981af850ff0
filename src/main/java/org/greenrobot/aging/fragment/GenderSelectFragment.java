/*
 * First onboarding step. Male and female image buttons write a Gender into the activity-shared
 * OnboardingViewModel, and an observer on the gender LiveData redraws the buttons and toggles
 * Continue. With a gender set, Continue presets the older age group for it, logs an analytics
 * event and moves to the age screen. The binding is valid only between onCreateView and
 * onDestroyView, and getBinding throws outside that window.
 */
package org.greenrobot.aging.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.FragmentKt;

import app.viewbinding.GenderSelectBinding;

import model.AgeGroup;
import model.Gender;

import viewmodel.OnboardingViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import analytics.AnalyticsLogger;

import app.extensions.AppContextHolder;

import kotlin.Lazy;
import kotlin.Unit;

import res.R;

import ui.ClickBinder;
import navigation.NavigationHelper;

public final class GenderSelectFragment extends Fragment {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private GenderSelectBinding binding;

    /**
     * Resolved on the first getViewModel call from the activity's store, extras and factory.
     * Fragments of the same activity that request OnboardingViewModel this way, such as
     * ChooseAgeFragment, read the gender written here.
     */
    private final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(OnboardingViewModel.class), new GenderSelectFragment$ActivityViewModelStoreProvider(this), new GenderSelectFragment$ActivityCreationExtrasProvider(null, this), new GenderSelectFragment$ActivityViewModelFactoryProvider(this));

    /**
     * Called by the gender observer for every emitted value, including null.
     */
    public static final void onGenderSelected(GenderSelectFragment fragment, Gender gender) {
        fragment.updateGenderButtons(gender);
    }

    private final OnboardingViewModel getViewModel() {
        return (OnboardingViewModel) this.viewModel.getValue();
    }

    private final GenderSelectBinding getBinding() {
        GenderSelectBinding genderSelectBinding = this.binding;
        // Throws when binding is null, before onCreateView or after onDestroyView.
        Intrinsics.checkNotNull(genderSelectBinding);
        return genderSelectBinding;
    }

    private static void selectFemale(GenderSelectFragment fragment, View view) {
        // Taps only write to the view model. The buttons change later, when the gender observer
        // runs updateGenderButtons.
        fragment.getViewModel().setGender(Gender.FEMALE);
    }

    private static void selectMale(GenderSelectFragment fragment, View view) {
        fragment.getViewModel().setGender(Gender.MALE);
    }

    private static void onContinueClicked(GenderSelectFragment fragment, View view) {
        // Nothing happens without a gender. updateGenderButtons also keeps Continue disabled in
        // that state.
        Gender gender = (Gender) fragment.getViewModel().getGenderLiveData().getValue();
        if (gender != null) {
            // Preselect the older age group for the chosen gender
            switch (gender) {
                case MALE:
                    // This overwrites any earlier age choice. Going back and continuing again
                    // therefore resets the age to the old group, and ChooseAgeFragment's own
                    // preselection is then skipped.
                    fragment.getViewModel().setAgeGroup(AgeGroup.OLD_MALE);
                    break;
                case FEMALE:
                    fragment.getViewModel().setAgeGroup(AgeGroup.OLD_FEMALE);
                    break;
                // Any other Gender value leaves the age group unchanged.
                default:
                    break;
            }
            // Logged with no parameters, once per Continue tap that has a gender, before
            // navigation.
            AnalyticsLogger.get(AppContextHolder.INSTANCE).logEvent("aging_select_gender", null);
            NavigationHelper.navigate(FragmentKt.findNavController(fragment), R.id.genderSelectFragment,
                    R.id.action_genderSelectFragment_to_chooseAgeFragment);
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The root is not attached to the container here; onCreateView returns it instead.
        this.binding = GenderSelectBinding.inflate(inflater, container, false);

        // Local Function1 that passes each gender emission to onGenderSelected. It returns Unit
        // because Function1 requires a result.
        final class GenderHandler extends Lambda implements Function1 {
            public final void select(Gender gender) {
                GenderSelectFragment.onGenderSelected(GenderSelectFragment.this, gender);
            }

            @Override
            public Object invoke(Object o) {
                select((Gender) o);
                return Unit.INSTANCE;
            }

            GenderHandler() {
                super(1);
            }
        }

        // Bound to the view lifecycle owner, so updates stop after the view is destroyed and never
        // hit a null binding.
        getViewModel().getGenderLiveData().observe(getViewLifecycleOwner(), new GenderSelectFragment$FunctionObserver(new GenderHandler()));

        getBinding().femaleIV.setOnClickListener((view) -> selectFemale(GenderSelectFragment.this, view));

        getBinding().maleIV.setOnClickListener((view) -> selectMale(GenderSelectFragment.this, view));

        TextView continueTV = getBinding().continueTV;
        Intrinsics.checkNotNullExpressionValue(continueTV, "continueTV");
        ClickBinder.bind(continueTV, (v) -> {
            onContinueClicked(GenderSelectFragment.this, v);
        });

        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    private final void updateGenderButtons(Gender selected) {
        // The null case must be handled before the switch, because switching on a null enum throws
        // NullPointerException.
        if (selected == null) {
            getBinding().continueTV.setEnabled(false);
            getBinding().maleIV.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ag_btn_male));
            getBinding().femaleIV.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ag_btn_female));
        } else {
            // MALE and FEMALE enable Continue and highlight their own button while the other shows
            // plain art. The default branch repeats the null case for any other value.
            switch (selected) {
                case MALE:
                    getBinding().continueTV.setEnabled(true);
                    getBinding().maleIV.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ag_btn_male_select));
                    getBinding().femaleIV.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ag_btn_female));
                    break;
                case FEMALE:
                    getBinding().continueTV.setEnabled(true);
                    getBinding().maleIV.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ag_btn_male));
                    getBinding().femaleIV.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ag_btn_female_select));
                    break;
                default:
                    getBinding().continueTV.setEnabled(false);
                    getBinding().maleIV.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ag_btn_male));
                    getBinding().femaleIV.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ag_btn_female));
                    break;
            }
        }
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so the destroyed hierarchy is not retained. getBinding throws
        // until the next onCreateView.
        this.binding = null;
    }
}

/*
 * Age-group step of the onboarding flow. Young and old image buttons set an AgeGroup on the
 * activity-shared OnboardingViewModel, combining the tapped button with the gender already stored
 * there. An observer on the age LiveData redraws both buttons and toggles Continue. When the view
 * is created and no age is set, the old group for the stored gender is preselected. Continue
 * navigates to the model-select destination only once a gender is present.
 */
package org.greenrobot.aging.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.FragmentKt;

import app.viewbinding.ChooseAgeBinding;

import model.AgeGroup;
import model.Gender;

import viewmodel.OnboardingViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;
import kotlin.Unit;

import res.R;

import ui.ClickBinder;
import navigation.NavigationHelper;

public final class ChooseAgeFragment extends Fragment {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private ChooseAgeBinding binding;
    /**
     * Resolved on the first getViewModel call from the activity's store, extras and factory. Any
     * fragment of the same activity that requests OnboardingViewModel this way, such as
     * GenderSelectFragment, gets this same instance along with the gender chosen there.
     */
    private final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(OnboardingViewModel.class),
            new ChooseAgeFragment$ActivityViewModelStoreProvider(this),
            new ChooseAgeFragment$ActivityCreationExtrasProvider(null, this),
            new ChooseAgeFragment$ActivityViewModelFactoryProvider(this));

    /**
     * Called by the age observer for each emitted value, including null.
     */
    public static final void onAgeSelected(ChooseAgeFragment fragment, AgeGroup ageGroup) {
        fragment.updateAgeButtons(ageGroup);
    }

    private OnboardingViewModel getViewModel() {
        return (OnboardingViewModel) this.viewModel.getValue();
    }

    private ChooseAgeBinding getBinding() {
        ChooseAgeBinding chooseAgeBinding = this.binding;
        // Throws when binding is null, that is, before onCreateView or after onDestroyView.
        Intrinsics.checkNotNull(chooseAgeBinding);
        return chooseAgeBinding;
    }

    private static void selectYoung(ChooseAgeFragment fragment, View view) {
        // Only MALE gives a male group. FEMALE or an unset gender gives YOUNG_FEMALE.
        if (fragment.getViewModel().getGenderLiveData().getValue() == Gender.MALE) {
            fragment.getViewModel().setAgeGroup(AgeGroup.YOUNG_MALE);
        } else {
            fragment.getViewModel().setAgeGroup(AgeGroup.YOUNG_FEMALE);
        }
    }

    private static void selectOld(ChooseAgeFragment fragment, View view) {
        // Uses the same gender rule as selectYoung: MALE gives OLD_MALE, and anything else,
        // including null, gives OLD_FEMALE.
        if (fragment.getViewModel().getGenderLiveData().getValue() == Gender.MALE) {
            fragment.getViewModel().setAgeGroup(AgeGroup.OLD_MALE);
        } else {
            fragment.getViewModel().setAgeGroup(AgeGroup.OLD_FEMALE);
        }
    }

    private static void onContinueClicked(ChooseAgeFragment fragment, View view) {
        // Only the gender is checked here. onCreateView has already given the age a value if it
        // had none.
        if (fragment.getViewModel().getGenderLiveData().getValue() != null) {
            NavigationHelper.navigate(FragmentKt.findNavController(fragment), R.id.chooseAgeFragment,
                    R.id.action_chooseAgeFragment_to_modelSelectFragment);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The root is not attached to the container here, because the fragment returns it to be
        // added.
        this.binding = ChooseAgeBinding.inflate(inflater, container, false);

        // Local Function1 that feeds each age emission into onAgeSelected. invoke returns Unit
        // because Function1 must produce a result.
        final class AgeHandler extends Lambda implements Function1 {
            public final void select(AgeGroup ageGroup) {
                ChooseAgeFragment.onAgeSelected(ChooseAgeFragment.this, ageGroup);
            }

            @Override
            public Object invoke(Object o) {
                select((AgeGroup) o);
                return Unit.INSTANCE;
            }

            AgeHandler() {
                super(1);
            }
        }

        // Bound to the view lifecycle owner, so updates stop once the view is destroyed and do not
        // reach a null binding.
        getViewModel().getAgeLiveData().observe(
                getViewLifecycleOwner(),
                new ChooseAgeFragment$FunctionObserver(new AgeHandler())
        );

        getBinding().youngIV.setOnClickListener(v -> selectYoung(ChooseAgeFragment.this, v));
        getBinding().oldIV.setOnClickListener(v -> selectOld(ChooseAgeFragment.this, v));

        TextView continueTV = getBinding().continueTV;
        Intrinsics.checkNotNullExpressionValue(continueTV, "continueTV");
        ClickBinder.bind(
                continueTV,
                v -> onContinueClicked(ChooseAgeFragment.this, v)
        );

        // Preselects only when no age is stored. For example, gender MALE gives OLD_MALE, and
        // FEMALE or unset gives OLD_FEMALE. An age that already exists, such as one preset by
        // GenderSelectFragment, is kept.
        if (getViewModel().getAgeLiveData().getValue() == null) {
            if (getViewModel().getGenderLiveData().getValue() == Gender.MALE) {
                getViewModel().setAgeGroup(AgeGroup.OLD_MALE);
            } else {
                getViewModel().setAgeGroup(AgeGroup.OLD_FEMALE);
            }
        }

        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    private void updateAgeButtons(AgeGroup selected) {
        // Continue is enabled for any non-null group.
        getBinding().continueTV.setEnabled(selected != null);

        // With no selection, both buttons show unselected art. The art is male for gender MALE and
        // female otherwise.
        if (selected == null) {
            if (getViewModel().getGenderLiveData().getValue() == Gender.MALE) {
                getBinding().youngIV.setImageResource(R.drawable.ag_btn_male_young);
                getBinding().oldIV.setImageResource(R.drawable.ag_btn_male_old);
            } else {
                getBinding().youngIV.setImageResource(R.drawable.ag_btn_female_young);
                getBinding().oldIV.setImageResource(R.drawable.ag_btn_female_old);
            }
            // This return is needed because switching on a null enum throws NullPointerException.
            return;
        }

        // Each case highlights one button and shows the other unselected. The art follows the
        // group's own gender, not the stored gender; for example, OLD_FEMALE shows the plain
        // female young image and the selected female old image.
        switch (selected) {
            case YOUNG_MALE:
                getBinding().youngIV.setImageResource(R.drawable.ag_btn_male_young_select);
                getBinding().oldIV.setImageResource(R.drawable.ag_btn_male_old);
                break;
            case YOUNG_FEMALE:
                getBinding().youngIV.setImageResource(R.drawable.ag_btn_female_young_select);
                getBinding().oldIV.setImageResource(R.drawable.ag_btn_female_old);
                break;
            case OLD_MALE:
                getBinding().youngIV.setImageResource(R.drawable.ag_btn_male_young);
                getBinding().oldIV.setImageResource(R.drawable.ag_btn_male_old_select);
                break;
            case OLD_FEMALE:
                getBinding().youngIV.setImageResource(R.drawable.ag_btn_female_young);
                getBinding().oldIV.setImageResource(R.drawable.ag_btn_female_old_select);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view hierarchy, which the fragment can outlive. getBinding throws until the
        // next onCreateView.
        this.binding = null;
    }
}

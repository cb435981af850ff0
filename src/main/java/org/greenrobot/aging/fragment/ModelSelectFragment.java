/*
 * Screen where the user chooses an aging model before picking a photo. ModelSelectViewModel,
 * scoped to this fragment, loads the models and tracks loading, failure and selection.
 * OnboardingViewModel, scoped to the activity, brings the age group in and takes the chosen model
 * and photo URI out. onViewCreated connects LiveData to small callback classes, which reach the
 * binding and view models through the static accessors. The continue button opens
 * PhotoSourceDialogFragment as a child, and its choice returns through onSourceSelected to start
 * the image picker.
 */
package org.greenrobot.aging.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import model.AgeGroup;

import databinding.FragmentModelSelectBinding;

import ui.ClickBinder;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import ads2.AdUtils;

import org.greenrobot.imagepicker.builder.ImagePicker;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import viewmodel.ModelSelectViewModel;
import viewmodel.OnboardingViewModel;

public final class ModelSelectFragment extends Fragment implements PhotoSourceDialogFragment.SourceSelectListener {
    /**
     * Set in onCreateView and cleared in onDestroyView. Read it only through getBinding while the
     * view exists.
     */
    private FragmentModelSelectBinding binding;
    private final Lazy modelViewModel;
    private final Lazy photoViewModel;

    public ModelSelectFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The owner is this fragment itself, supplied by FragmentProvider. NONE mode means no
        // locking, so the lazy must only be touched from one thread.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(fragmentProvider));
        modelViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ModelSelectViewModel.class),
                new OwnerViewModelStoreProvider(ownerLazy), new OwnerCreationExtrasProvider(null, ownerLazy),
                new OwnerViewModelFactoryProvider(this, ownerLazy));
        // The store, extras and factory all come from the hosting activity, so this instance is
        // shared with other fragments of that activity.
        photoViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(OnboardingViewModel.class),
                new ActivityViewModelStoreProvider(this), new ActivityCreationExtrasProvider(null, this),
                new ActivityViewModelFactoryProvider(this));
    }

    /**
     * These accessors let the callback classes in this package reach the private getters. Each
     * call resolves the lazy or reads the binding at that moment.
     */
    public static final OnboardingViewModel photoViewModelOf(ModelSelectFragment fragment) {
        return fragment.getPhotoViewModel();
    }

    public static final FragmentModelSelectBinding bindingOf(ModelSelectFragment fragment) {
        return fragment.getBinding();
    }

    public static final ModelSelectViewModel modelViewModelOf(ModelSelectFragment fragment) {
        return fragment.getModelViewModel();
    }

    private final OnboardingViewModel getPhotoViewModel() {
        return (OnboardingViewModel) photoViewModel.getValue();
    }

    private final FragmentModelSelectBinding getBinding() {
        FragmentModelSelectBinding binding = this.binding;
        // Throws when called before onCreateView or after onDestroyView, for example from a
        // callback that fires after the view is gone.
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    private final ModelSelectViewModel getModelViewModel() {
        return (ModelSelectViewModel) modelViewModel.getValue();
    }

    private static final void onContinueClicked(ModelSelectFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        AdUtils.pauseAds();
        com.google.firebase.analytics.ktx.AnalyticsKt.getAnalytics(com.google.firebase.ktx.Firebase.INSTANCE).logEvent("aging_select_model", null);
        // Showing the dialog through the child fragment manager makes this fragment its parent
        // fragment. That is how PhotoSourceDialogFragment finds its SourceSelectListener.
        new PhotoSourceDialogFragment().show(fragment.getChildFragmentManager(), "photo_source_select");
    }

    @Override
    public void onSourceSelected(boolean useCamera) {
        if (useCamera) {
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            ImagePicker.Companion.create(requireContext).startCamera(new ModelImagePickedCallback(this));
            return;
        }
        Context requireContext2 = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
        ((ImagePicker.Builder) ((ImagePicker.Builder) ImagePicker.Companion.create(requireContext2).gallery()).showCamera(false))
                .start(new DialogImagePickedCallback(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        binding = FragmentModelSelectBinding.inflate(inflater, container, false);
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the view hierarchy be collected while the fragment itself
        // lives on, for example on the back stack.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        LiveData loadingLiveData = getModelViewModel().getLoading();
        androidx.lifecycle.LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        ModelLoadingVisibilityCallback loadingCallback = new ModelLoadingVisibilityCallback(this);
        // Each observer is tied to the view lifecycle owner, so it is removed at onDestroyView and
        // added again for each new view. This keeps updates from reaching a nulled binding.
        loadingLiveData.observe(viewLifecycleOwner, new FunctionObserver(loadingCallback));
        LiveData errorLiveData = getModelViewModel().getLoadFailed();
        androidx.lifecycle.LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        ModelLoadFailureCallback loadFailureCallback = new ModelLoadFailureCallback(this);
        errorLiveData.observe(viewLifecycleOwner2, new FunctionObserver(loadFailureCallback));
        LiveData modelsLiveData = getModelViewModel().getModels();
        androidx.lifecycle.LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        ModelsLoadedCallback modelsLoadedCallback = new ModelsLoadedCallback(this);
        modelsLiveData.observe(viewLifecycleOwner3, new FunctionObserver(modelsLoadedCallback));
        LiveData selectedModelLiveData = getModelViewModel().getSelectedModel();
        androidx.lifecycle.LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        ModelSelectedCallback modelSelectedCallback = new ModelSelectedCallback(this);
        selectedModelLiveData.observe(viewLifecycleOwner4, new FunctionObserver(modelSelectedCallback));
        TextView textView = getBinding().continueTV;
        Intrinsics.checkNotNullExpressionValue(textView, "continueTV");
        ClickBinder.bind(textView, clickedView -> onContinueClicked(this, clickedView));
        // Load the models for the chosen age group unless they are already loaded
        AgeGroup ageGroup = (AgeGroup) getPhotoViewModel().getAgeLiveData().getValue();
        // Example: with an age group set and models still null, loadModels runs. When the view is
        // recreated and the view model already holds the models, the reload is skipped and the
        // models observer redraws the list from the stored value. With no age group set, nothing
        // loads.
        if (ageGroup != null && getModelViewModel().getModels().getValue() == null) {
            getModelViewModel().loadModels(ageGroup);
        }
    }
}

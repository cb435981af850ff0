package org.greenrobot.aging.fragment.purple;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.viewbinding.SelectModelBinding;

import model.AgeGroup;

import viewmodel.ModelSelectViewModel;
import viewmodel.OnboardingViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.List;

import org.greenrobot.aging.model.AgingModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import ui.adapters.GalleryPhotoAdapter;

import res.StringRes;

/**
 * Onboarding step that lists aging models. Picking one stores it in both view models and hands
 * navigation to the activity.
 */
public final class SelectModelFragmentPurple extends Fragment {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private SelectModelBinding binding;
    private final Lazy agingViewModel;
    private final Lazy selectModelViewModel;

    public SelectModelFragmentPurple() {
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        // The fragment is its own store owner, so agingViewModel is scoped to this fragment. The
        // owner is resolved once, without synchronization.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerSupplier(fragmentSupplier));
        agingViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(ModelSelectViewModel.class), new ViewModelStoreSupplier(ownerLazy),
                new CreationExtrasSupplier(null, ownerLazy), new ProviderFactorySupplier(this, ownerLazy));
        // Scoped to the hosting activity. Any fragment of that activity asking for
        // OnboardingViewModel gets this same instance, and it outlives this fragment.
        selectModelViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(OnboardingViewModel.class), new ActivityStoreSupplier(this),
                new ActivityExtrasSupplier(null, this), new ActivityFactorySupplier(this));
    }

    /**
     * Static accessors let other classes in the package reach the private getters.
     */
    public static final SelectModelBinding bindingOf(SelectModelFragmentPurple fragment) {
        return fragment.getBinding();
    }

    public static final ModelSelectViewModel agingViewModelOf(SelectModelFragmentPurple fragment) {
        return fragment.getAgingViewModel();
    }

    public static final OnboardingViewModel selectModelViewModelOf(SelectModelFragmentPurple fragment) {
        return fragment.getSelectModelViewModel();
    }

    /**
     * Throws if called before onCreateView or after onDestroyView.
     */
    private final SelectModelBinding getBinding() {
        SelectModelBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    private final ModelSelectViewModel getAgingViewModel() {
        return (ModelSelectViewModel) agingViewModel.getValue();
    }

    private final OnboardingViewModel getSelectModelViewModel() {
        return (OnboardingViewModel) selectModelViewModel.getValue();
    }

    /**
     * Observers are tied to the view lifecycle owner, so they end with the view and are registered
     * again on each onViewCreated.
     */
    private final void observeViewModels() {
        LiveData progressVisible = getAgingViewModel().getLoading();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        final class ProgressObserver extends Lambda implements Function1 {
            public final void onProgressChanged(Boolean b) {
                View progressLayout = SelectModelFragmentPurple.this.getBinding().progressLayout;
                Intrinsics.checkNotNull(b);
                // Shown while b is true and gone, not just invisible, otherwise. A null value
                // throws.
                progressLayout.setVisibility(b.booleanValue() ? 0 : 8);
            }

            @Override
            public Object invoke(Object o) {
                onProgressChanged((Boolean) o);
                return Unit.INSTANCE;
            }

            ProgressObserver() {
                super(1);
            }
        }
        ProgressObserver progressObserver = new ProgressObserver();
        progressVisible.observe(viewLifecycleOwner, new ObserverWrapper(progressObserver));
        LiveData loadFailed = getAgingViewModel().getLoadFailed();
        LifecycleOwner viewLifecycleOwner1 = getViewLifecycleOwner();
        final class LoadFailObserver extends Lambda implements Function1 {
            public final void onLoadFailedChanged(Boolean failed) {
                Intrinsics.checkNotNull(failed);
                // The flag is reset after the toast, so a handled failure reads false again.
                if (failed) {
                    Toast.makeText(SelectModelFragmentPurple.this.requireContext(), StringRes.ag_model_load_fail, Toast.LENGTH_LONG).show();
                    SelectModelFragmentPurple.this.getAgingViewModel().resetLoadFailed();
                }
            }

            @Override
            public Object invoke(Object o) {
                onLoadFailedChanged((Boolean) o);
                return Unit.INSTANCE;
            }

            LoadFailObserver() {
                super(1);
            }
        }
        LoadFailObserver loadFailObserver = new LoadFailObserver();
        loadFailed.observe(viewLifecycleOwner1, new ObserverWrapper(loadFailObserver));
        LiveData models = getAgingViewModel().getModels();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        final class ModelListObserver extends Lambda implements Function1 {
            public final void onModelsChanged(List list) {
                // A null list leaves the current adapter untouched.
                if (list != null) {
                    SelectModelFragmentPurple purple = SelectModelFragmentPurple.this;
                    // A new adapter is built on every list change and gets the current selection,
                    // which may be null.
                    AgingModel selectedModel = (AgingModel) purple.getAgingViewModel().getSelectedModel().getValue();
                    purple.getBinding().rvModelList
                            .setAdapter(new GalleryPhotoAdapter(selectedModel, list, new ModelSelectionHandler(purple)));
                }
            }

            @Override
            public Object invoke(Object o) {
                onModelsChanged((List) o);
                return Unit.INSTANCE;
            }

            ModelListObserver() {
                super(1);
            }
        }
        ModelListObserver modelListObserver = new ModelListObserver();
        models.observe(viewLifecycleOwner2, new ObserverWrapper(modelListObserver));
    }

    /**
     * setAgeGroup is called only when an age group was chosen and no model list exists yet. Coming
     * back to this step does not call it again.
     */
    private final void applyPendingModel() {
        AgeGroup selectedAgeGroup = (AgeGroup) getSelectModelViewModel().getAgeLiveData().getValue();
        if (selectedAgeGroup != null && getAgingViewModel().getModels().getValue() == null) {
            getAgingViewModel().loadModels(selectedAgeGroup);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        binding = SelectModelBinding.inflate(inflater, parent, false);
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        OnboardingViewModel viewModel = getSelectModelViewModel();
        // Reapplied on every resume, so these flags are set again whenever this step is shown.
        viewModel.setBackVisible(false);
        viewModel.setNextVisible(true);
        viewModel.setSkipVisible(true);
        viewModel.setProgressVisible(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        applyPendingModel();
        observeViewModels();
    }
}

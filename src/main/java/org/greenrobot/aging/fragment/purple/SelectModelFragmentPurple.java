/*
 * Screen that lists aging models for the age group chosen earlier and lets the user pick one. The
 * constructor wires two view models lazily. ModelSelectViewModel lives in this fragment's store
 * and holds the loading flag, the failure flag, the model list and the selection.
 * OnboardingViewModel lives in the activity's store and carries the age group, the chosen model
 * and the screen chrome flags. onViewCreated requests models if none are loaded, then observes all
 * three streams; each new list gets a fresh GalleryPhotoAdapter whose clicks go to
 * ModelSelectionHandler.
 */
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

public final class SelectModelFragmentPurple extends Fragment {
    /**
     * Set only between onCreateView and onDestroyView; getBinding throws outside that span.
     */
    private SelectModelBinding binding;
    private final Lazy modelSelectViewModel;
    /**
     * Resolved through the activity's store, extras and factory, so this instance is shared with
     * other fragments that use the activity scope.
     */
    private final Lazy onboardingViewModel;

    public SelectModelFragmentPurple() {
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        // The fragment is its own store owner, so modelSelectViewModel is scoped to this fragment.
        // The owner is resolved once, without synchronization.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerSupplier(fragmentSupplier));
        modelSelectViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(ModelSelectViewModel.class), new ViewModelStoreSupplier(ownerLazy),
                new CreationExtrasSupplier(null, ownerLazy), new ProviderFactorySupplier(this, ownerLazy));
        onboardingViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(OnboardingViewModel.class), new ActivityStoreSupplier(this),
                new ActivityExtrasSupplier(null, this), new ActivityFactorySupplier(this));
    }

    /**
     * These static accessors let helper classes such as ModelSelectionHandler reach the private
     * getters.
     */
    public static final SelectModelBinding bindingOf(SelectModelFragmentPurple fragment) {
        return fragment.getBinding();
    }

    public static final ModelSelectViewModel modelSelectViewModelOf(SelectModelFragmentPurple fragment) {
        return fragment.getModelSelectViewModel();
    }

    public static final OnboardingViewModel onboardingViewModelOf(SelectModelFragmentPurple fragment) {
        return fragment.getOnboardingViewModel();
    }

    /**
     * checkNotNull throws NullPointerException when binding is null, that is, before onCreateView
     * or after onDestroyView.
     */
    private final SelectModelBinding getBinding() {
        SelectModelBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    private final ModelSelectViewModel getModelSelectViewModel() {
        return (ModelSelectViewModel) modelSelectViewModel.getValue();
    }

    private final OnboardingViewModel getOnboardingViewModel() {
        return (OnboardingViewModel) onboardingViewModel.getValue();
    }

    /**
     * Observers are bound to getViewLifecycleOwner, so they stop when the view is destroyed, and a
     * recreated view registers fresh ones instead of stacking them.
     */
    private final void observeViewModels() {
        LiveData progressVisible = getModelSelectViewModel().getLoading();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        final class ProgressObserver extends Lambda implements Function1 {
            public final void onProgressChanged(Boolean b) {
                View progressLayout = SelectModelFragmentPurple.this.getBinding().progressLayout;
                // A null loading value throws here instead of being read as false.
                Intrinsics.checkNotNull(b);
                progressLayout.setVisibility(b.booleanValue() ? View.VISIBLE : View.GONE);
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
        LiveData loadFailed = getModelSelectViewModel().getLoadFailed();
        LifecycleOwner viewLifecycleOwner1 = getViewLifecycleOwner();
        final class LoadFailObserver extends Lambda implements Function1 {
            public final void onLoadFailedChanged(Boolean failed) {
                Intrinsics.checkNotNull(failed);
                if (failed) {
                    Toast.makeText(SelectModelFragmentPurple.this.requireContext(), StringRes.ag_model_load_fail, Toast.LENGTH_LONG).show();
                    // The flag is reset right after the toast, because LiveData re-delivers its
                    // latest value to a newly attached observer; without the reset, a recreated
                    // view would show the same failure again.
                    SelectModelFragmentPurple.this.getModelSelectViewModel().resetLoadFailed();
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
        LiveData models = getModelSelectViewModel().getModels();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        final class ModelListObserver extends Lambda implements Function1 {
            public final void onModelsChanged(List list) {
                // A null list means nothing has loaded yet, and the current adapter is left
                // untouched.
                if (list != null) {
                    SelectModelFragmentPurple purple = SelectModelFragmentPurple.this;
                    // The selection is read at the moment a list arrives and is passed into the
                    // new adapter; a later selection change on its own does not rebuild the
                    // adapter.
                    AgingModel selectedModel = (AgingModel) purple.getModelSelectViewModel().getSelectedModel().getValue();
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
     * Loading starts only when an age group is set and no list is held yet. If the fragment-scoped
     * view model survived a view recreation and still holds a list, nothing reloads; with no age
     * group, nothing loads.
     */
    private final void applyPendingModel() {
        AgeGroup selectedAgeGroup = (AgeGroup) getOnboardingViewModel().getAgeLiveData().getValue();
        if (selectedAgeGroup != null && getModelSelectViewModel().getModels().getValue() == null) {
            getModelSelectViewModel().loadModels(selectedAgeGroup);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = SelectModelBinding.inflate(inflater, parent, false);
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference keeps the fragment from holding a destroyed view while it stays
        // on the back stack.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // These flags are reapplied on every resume rather than once, so the activity-scoped
        // chrome flags match this screen whenever it returns to the foreground.
        OnboardingViewModel viewModel = getOnboardingViewModel();
        viewModel.setShareVisible(false);
        viewModel.setHeaderVisible(true);
        viewModel.setFooterVisible(true);
        viewModel.setCameraVisible(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Loading is requested before the observers attach; they then receive whatever the view
        // model already holds plus later updates.
        applyPendingModel();
        observeViewModels();
    }
}

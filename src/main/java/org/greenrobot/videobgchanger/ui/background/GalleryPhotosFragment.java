/*
 * Shows a thumbnail grid of photos from a view model and, when the user has granted only partial
 * media access, a notice with a button to manage that access. Two view models are obtained lazily:
 * one in this fragment's own store that loads photos, and one in the activity's store that sibling
 * screens share and that signals access changes. onCreateView inflates the binding, subscribes the
 * grid to the photo list, sets up the notice and registers a listener that reloads on access
 * changes, all tied to the view lifecycle. Picking a thumbnail navigates to a preview screen,
 * passing the chosen Media as an argument.
 */
package org.greenrobot.videobgchanger.ui.background;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.fragment.FragmentKt;

import app.nav.StringRes;
import app.nav.VideoBgViewModel;
import app.nav.ViewIds;
import app.trending.TrendingPhotoViewModel;
import app.ui.MediaAdapter;
import app.ui.databinding.MediaThumbsBinding;
import ui.ClickBinder;
import navigation.NavigationHelper;

import ads2.ThreadUtil;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.imagepicker.builder.type.MediaType;
import org.greenrobot.imagepicker.partialaccess.PartialAccessManageBottomSheet;
import org.greenrobot.videobgchanger.media.Media;

import java.util.List;

public final class GalleryPhotosFragment extends Fragment {

    @NonNull
    public static final Companion Companion = new Companion();
    /**
     * Resolved on first use against this fragment's own store, so the photo list survives
     * configuration changes but not removal of the fragment.
     */
    private final Lazy viewModel;
    /**
     * Resolved against the hosting activity's store, so every fragment of that activity that asks
     * for this type gets the same instance.
     */
    private final Lazy sharedViewModel;
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is valid only between those two
     * calls.
     */
    @Nullable
    private MediaThumbsBinding binding;

    public GalleryPhotosFragment() {
        // Supplies this fragment as the owner, which puts the photo view model in the fragment's
        // own store.
        final Function0 fragmentProvider = () -> {
            return GalleryPhotosFragment.this;
        };
        // NONE mode does no locking, so the owner must be resolved from a single thread.
        final Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {
            public final ViewModelStoreOwner invoke() {
                return (ViewModelStoreOwner) fragmentProvider.invoke();
            }
        });


        // Looks up the store only when the view model is first requested, not during construction.
        final Function0 storeProducer = new Function0() {
            public final ViewModelStore invoke() {
                return ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
            }
        };
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(GalleryPhotosFragment.this,
                Reflection.getOrCreateKotlinClass(TrendingPhotoViewModel.class),
                storeProducer,
                new Function0() {
                    public final CreationExtras invoke() {
                        final Function0 extrasProducer = null;
                        if (extrasProducer != null) {
                            CreationExtras extras = (CreationExtras) extrasProducer.invoke();
                            if (extras != null) {
                                return extras;
                            }
                        }

                        // Falls back to the owner's default creation extras, which the default
                        // factory uses for saved state and arguments; an owner without defaults
                        // yields Empty.
                        final ViewModelStoreOwner owner = (ViewModelStoreOwner) lazy.getValue();
                        final HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                        if (factoryOwner != null) {
                            return factoryOwner.getDefaultViewModelCreationExtras();
                        }

                        return CreationExtras.Empty.INSTANCE;
                    }
                }, new Function0() {
                    // Prefers the owner's default factory and otherwise uses the fragment's own;
                    // since the owner is this fragment, both resolve to the same source.
                    public final ViewModelProvider.Factory invoke() {
                        final ViewModelStoreOwner owner = (ViewModelStoreOwner) lazy.getValue();
                        final HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                        ViewModelProvider.Factory factory;
                        if (factoryOwner != null) {
                            factory = factoryOwner.getDefaultViewModelProviderFactory();
                            if (factory != null) {
                                return factory;
                            }
                        }

                        factory = GalleryPhotosFragment.this.getDefaultViewModelProviderFactory();
                        return factory;
                    }
                });
        // The fragment form of ViewModelStoreProvider selects the activity's store and
        // ViewModelFactoryProvider the activity's factory, so this instance matches what other
        // fragments of the same activity receive.
        this.sharedViewModel = FragmentViewModelLazyKt.createViewModelLazy(GalleryPhotosFragment.this,
                Reflection.getOrCreateKotlinClass(VideoBgViewModel.class),
                new ViewModelStoreProvider(GalleryPhotosFragment.this),
                new Function0() {
                    public final CreationExtras invoke() {
                        final Function0 extrasProducer = null;
                        CreationExtras extras;
                        if (extrasProducer != null) {
                            extras = (CreationExtras) extrasProducer.invoke();
                            if (extras != null) {
                                return extras;
                            }
                        }

                        // Uses the activity's extras to match the activity's store and factory;
                        // requireActivity throws if the fragment is detached when the view model
                        // is first read.
                        extras = GalleryPhotosFragment.this.requireActivity().getDefaultViewModelCreationExtras();
                        return extras;
                    }
                }, new ViewModelFactoryProvider(GalleryPhotosFragment.this));
    }

    private VideoBgViewModel getSharedViewModel() {
        return (VideoBgViewModel) this.sharedViewModel.getValue();
    }

    /**
     * Returns the current binding and is called only while the view exists.
     */
    private MediaThumbsBinding requireBinding() {
        return binding;
    }

    private TrendingPhotoViewModel requireViewModel() {
        return (TrendingPhotoViewModel) this.viewModel.getValue();
    }

    private void setupPartialAccess() {
        // The notice starts hidden, and refresh later decides whether to show it.
        requireBinding().partialAccess.getRoot().setVisibility(View.GONE);
        // The notice text is a format string filled with the name of the photos tab.
        requireBinding().partialAccess.tvPartialAccessNotice.setText(
                getString(StringRes.mn_ip_partial_access_notice_fmt, getString(StringRes.mn_vbc_tab_photos)));

        // The manage action is wired only on Android 14 and later, where the system offers
        // selected-photos access.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            TextView tvPartialAccessManage = requireBinding().partialAccess.tvPartialAccessManage;
            ClickBinder.bind(tvPartialAccessManage, view -> openPartialAccessManage(this, view));
        }


        // Observed with the view lifecycle owner, so the observer stops when the view is destroyed
        // and is not added twice after the view is recreated.
        LiveData toggle = getSharedViewModel().getPartialAccessChanged();
        LifecycleOwner owner = getViewLifecycleOwner();
        ToggleHandler function1 = new ToggleHandler();
        Observer observer = new ChangedObserver(function1);
        toggle.observe(owner, observer);
    }

    /**
     * Static helper that takes the fragment explicitly and opens the access bottom sheet limited
     * to images.
     */
    private static void openPartialAccessManage(GalleryPhotosFragment fragment, View view) {
        FragmentActivity activity = fragment.requireActivity();
        PartialAccessManageBottomSheet.Companion.show(activity, MediaType.IMAGE);
    }

    private void refresh() {
        List list = ThreadUtil.getMediaPermissions();
        // Shows the notice only when full media permissions are missing but partial access is
        // granted. Example: full access denied with partial granted gives VISIBLE, and full access
        // granted gives GONE whatever the partial state.
        this.requireBinding().partialAccess.getRoot().setVisibility(!ThreadUtil.INSTANCE.hasPermissions(list) && ThreadUtil.isPartialAccessGranted() ? View.VISIBLE : View.GONE);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false for attach leaves it to the fragment manager to add the root to the
        // container.
        this.binding = MediaThumbsBinding.inflate(inflater, container, false);

        // Each list emitted by the photo view model replaces the grid's adapter (see ListHandler).
        LiveData photos = this.requireViewModel().getPhotos();
        LifecycleOwner owner = this.getViewLifecycleOwner();
        ListHandler function1 = new ListHandler();
        Observer observer = new ChangedObserver(function1);
        photos.observe(owner, observer);

        // Must run after inflation because it reads views from the binding.
        this.setupPartialAccess();

        RefreshHandler refreshHandler = new RefreshHandler();
        // While the view lives, a change in media access reloads photos and re-evaluates the partial
        // access notice.
        ThreadUtil.addAccessChangeListener(getViewLifecycleOwner(), refreshHandler);

        LinearLayout root = this.requireBinding().getRoot();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view hierarchy is not held while the fragment object
        // stays alive, for example on the back stack.
        this.binding = null;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Plain factory that passes no arguments.
         */
        public GalleryPhotosFragment create() {
            return new GalleryPhotosFragment();
        }
    }

    /**
     * Runs on each access change: it reloads photos, then re-evaluates whether the notice is
     * visible.
     */
    private final class RefreshHandler extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            this.invokeRefresh();
            return Unit.INSTANCE;
        }

        public final void invokeRefresh() {
            requireViewModel().loadPhotos();
            refresh();
        }

        RefreshHandler() {
            super(0);
        }
    }

    private final class ToggleHandler extends Lambda implements Function1 {
        public final void handle(Boolean it) {
            // Only a true value triggers a reload; false or null leaves the list and the notice as
            // they are.
            if (Intrinsics.areEqual(it, Boolean.TRUE)) {
                requireViewModel().loadPhotos();
                refresh();
            }

        }

        @Override
        public Object invoke(Object value) {
            this.handle((Boolean) value);
            return Unit.INSTANCE;
        }

        ToggleHandler() {
            super(1);
        }
    }

    private final class ListHandler extends Lambda implements Function1 {
        public final void handle(List list) {
            // A null emission is skipped, so the adapter already set stays in place.
            if (list != null) {
                // A new adapter is built for every emission, so no state carries over from the
                // previous adapter.
                requireBinding().rvMediaThumbs.setAdapter(new MediaAdapter(list, new SelectCB()));
            }

        }

        @Override
        public Object invoke(Object value) {
            this.handle((List) value);
            return Unit.INSTANCE;
        }

        ListHandler() {
            super(1);
        }

        private final class SelectCB extends Lambda implements Function1 {
            public final void select(Media media) {
                // Navigates from the select-background destination to media preview and passes the
                // Media under the key "media", which the preview screen must read; Media being
                // Parcelable lets it travel in the Bundle.
                NavigationHelper.navigate(FragmentKt.findNavController(GalleryPhotosFragment.this),
                        ViewIds.selectBackgroundFragment,
                        ViewIds.action_selectBackgroundFragment_to_mediaPreviewFragment,
                        BundleKt.bundleOf(TuplesKt.to("media", media)));
            }

            @Override
            public Object invoke(Object value) {
                this.select((Media) value);
                return Unit.INSTANCE;
            }

            SelectCB() {
                super(1);
            }
        }
    }
}

/*
 * Lists trending videos as thumbnails for choosing a background, the same way as the photo screen.
 * The constructor builds a lazy view model that is first resolved in onViewCreated. There the
 * loading, load-failed and video-list LiveData are each observed with the view lifecycle. Loading
 * drives the progress layout. A failure shows a toast once and acknowledges it. A video list
 * installs a fresh adapter whose taps go through VideoSelectHandler to the media preview. Binding
 * access is valid only while the view exists.
 */
package org.greenrobot.videobgchanger.ui.background;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.nav.StringRes;

import app.trending.TrendingVideosViewModel;

import app.ui.TrendingVideoAdapter;

import app.ui.databinding.MediaThumbsBinding;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.videobgchanger.api.TrendingVideo;

public final class TrendingVideosFragment extends Fragment {
    public static final Companion companion = new Companion(null);
    /**
     * Non-null only from onCreateView until onDestroyView; getBinding enforces this with a null
     * check.
     */
    private MediaThumbsBinding binding;
    private final Lazy viewModel;

    public TrendingVideosFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // With LazyThreadSafetyMode.NONE there is no synchronization, so reads must stay on one
        // thread. This single owner lazy is shared by the store, extras and factory providers.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelOwnerProvider(fragmentProvider));
        // The view model is fetched or created in the owner's store on the first getValue, not in
        // the constructor.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TrendingVideosViewModel.class), new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(null, ownerLazy), new FactoryProvider(this, ownerLazy));
    }

    private final MediaThumbsBinding getBinding() {
        MediaThumbsBinding mediaThumbsBinding = this.binding;
        // Fails with NullPointerException when called while no view exists.
        Intrinsics.checkNotNull(mediaThumbsBinding);
        return mediaThumbsBinding;
    }

    private final TrendingVideosViewModel getViewModel() {
        return (TrendingVideosViewModel) this.viewModel.getValue();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager attaches the returned root to the
        // container itself.
        this.binding = MediaThumbsBinding.inflate(inflater, container, false);
        LinearLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding frees the destroyed view tree even though the fragment object may
        // be kept.
        this.binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Observing with the view lifecycle removes these observers when the view is destroyed, so
        // they never touch a cleared binding. A new view adds its own set.
        getViewModel().getLoading().observe(getViewLifecycleOwner(), new LiveDataObserverAdapter(new LoadingObserver()));
        getViewModel().getLoadFailed().observe(getViewLifecycleOwner(), new LiveDataObserverAdapter(new LoadFailObserver()));
        getViewModel().getVideos().observe(getViewLifecycleOwner(), new LiveDataObserverAdapter(new VideosObserver()));
        // The partial access panel is never shown on this screen.
        getBinding().partialAccess.getRoot().setVisibility(View.GONE);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final TrendingVideosFragment newInstance() {
            return new TrendingVideosFragment();
        }
    }

    public final class LoadingObserver extends Lambda<Unit> implements Function1<Boolean, Unit> {
        LoadingObserver() {
            super(1);
        }

        public final void update(final Boolean it) {
            View progressView = TrendingVideosFragment.this.getBinding().progressLayout;
            Intrinsics.checkNotNull(it);
            // A null value fails the non-null check before visibility is set.
            progressView.setVisibility(it.booleanValue() ? View.VISIBLE : View.GONE);
        }

        @Override // kotlin.jvm.functions.Function1
        public Unit invoke(Boolean bool) {
            update(bool);
            return Unit.INSTANCE;
        }
    }

    public final class LoadFailObserver extends Lambda<Unit> implements Function1<Boolean, Unit> {
        LoadFailObserver() {
            super(1);
        }

        public final void update(final Boolean it) {
            Intrinsics.checkNotNull(it);
            // Toasts only on true, then calls onLoadFailShown. LiveData hands its latest value to
            // every new observer, including one added after the view is recreated.
            if (it.booleanValue()) {
                Toast.makeText(TrendingVideosFragment.this.requireContext(), StringRes.mn_vbc_trending_videos_load_fail, Toast.LENGTH_LONG).show();
                TrendingVideosFragment.this.getViewModel().onLoadFailShown();
            }
        }

        @Override // kotlin.jvm.functions.Function1
        public Unit invoke(Boolean bool) {
            update(bool);
            return Unit.INSTANCE;
        }
    }

    public final class VideosObserver extends Lambda<Unit> implements Function1<List<? extends TrendingVideo>, Unit> {
        VideosObserver() {
            super(1);
        }

        public final void update(final List<TrendingVideo> it) {
            // Null is skipped and the existing adapter stays. A non-null list, empty or not, gets
            // a brand-new adapter.
            if (it != null) {
                TrendingVideosFragment.this.getBinding().rvMediaThumbs.setAdapter(new TrendingVideoAdapter(it, new VideoSelectHandler(TrendingVideosFragment.this)));
            }
        }

        @Override // kotlin.jvm.functions.Function1
        public Unit invoke(List<? extends TrendingVideo> list) {
            // Narrows the wildcard element type; no copy is made.
            update((List<TrendingVideo>) list);
            return Unit.INSTANCE;
        }
    }
}

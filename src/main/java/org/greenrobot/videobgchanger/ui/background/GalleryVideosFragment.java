/*
 * Shows the device's videos as thumbnails, plus a notice when media access is only partial.
 * VideosViewModel is scoped to this fragment; it supplies the media list and is refreshed on
 * access changes. VideoBgViewModel is scoped to the host activity and signals partial access
 * changes. onCreateView inflates the binding, observes the list, prepares the notice and registers
 * an access-change listener, all tied to the view lifecycle, and onDestroyView drops the binding.
 * Tapping a thumbnail goes through MediaSelectHandler.
 */
package org.greenrobot.videobgchanger.ui.background;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.nav.StringRes;
import app.nav.VideoBgViewModel;

import app.trending.VideosViewModel;

import app.ui.MediaAdapter;

import app.ui.databinding.MediaThumbsBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.List;

import org.greenrobot.imagepicker.builder.type.MediaType;
import org.greenrobot.imagepicker.partialaccess.PartialAccessManageBottomSheet;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import ads2.ThreadUtil;

import ui.ClickBinder;

/**
 * Simple fragment displaying the gallery thumbnails
 */
public final class GalleryVideosFragment extends Fragment  {

    /**
     * Holds newInstance, which only calls the no-argument constructor and passes no arguments
     * Bundle.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Resolved on first getValue through the fragment-scoped owner, so it survives configuration
     * changes but is cleared when the fragment is finally removed.
     */
    private final Lazy videosViewModel;
    /**
     * Activity-scoped, so other fragments of the host activity that use the activity store see the
     * same VideoBgViewModel instance.
     */
    private final Lazy backgroundViewModel;
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private MediaThumbsBinding binding;

    public GalleryVideosFragment() {
        final Function0 fragmentProducer = new FragmentProvider(this);
        // OwnerProvider wraps FragmentProvider, so the owner resolves to this fragment. The Lazy
        // below uses NONE, which adds no locking, so it must be resolved from a single thread.
        final Function0 ownerProducer = new OwnerProvider(fragmentProducer);
        // one lazily resolved owner shared by all providers of the videos view model
        final Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerProducer);
        // No view model is created here: createViewModelLazy only stores the producers. The first
        // access happens in onCreateView, when the fragment is attached and requireActivity can
        // succeed.
        this.videosViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VideosViewModel.class),
                new ViewModelStoreProvider(owner),
                new CreationExtrasProvider(null, owner),
                new FactoryProvider(this, owner));
        this.backgroundViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VideoBgViewModel.class),
                new ActivityViewModelStoreProvider(this),
                new ActivityCreationExtrasProvider(null, this),
                new ActivityFactoryProvider(this));
    }

    /**
     * These static accessors let the local handler classes below reach private members of a given
     * fragment.
     */
    public static final MediaThumbsBinding getBindingOf(GalleryVideosFragment fragment) {
        return fragment.getBinding();
    }

    public static final VideosViewModel getVideosViewModelOf(GalleryVideosFragment fragment) {
        return fragment.getVideosViewModel();
    }

    public static final void updateNoticeVisibilityOf(GalleryVideosFragment fragment) {
        fragment.updateNoticeVisibility();
    }

    private final VideoBgViewModel getBackgroundViewModel() {
        return (VideoBgViewModel) this.backgroundViewModel.getValue();
    }

    private final MediaThumbsBinding getBinding() {
        MediaThumbsBinding binding = this.binding;
        // checkNotNull throws outside the binding window. The observers below use the view
        // lifecycle owner, so their callbacks stay inside that window.
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    private final VideosViewModel getVideosViewModel() {
        return (VideosViewModel) this.videosViewModel.getValue();
    }

    private final void setupPartialAccessNotice() {
        // Starts hidden; only updateNoticeVisibility, run on a toggle or an access change, can
        // show it again.
        this.getBinding().partialAccess.getRoot().setVisibility(View.GONE);
        // The notice format takes one argument, the localized videos tab name, placed in
        // formatArgs[0].
        final Object[] formatArgs = new Object[1];
        byte index = 0;
        String string = getString(StringRes.mn_vbc_tab_videos);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        formatArgs[index] = string;
        this.getBinding().partialAccess.tvPartialAccessNotice.setText(getString(StringRes.mn_ip_partial_access_notice_fmt, formatArgs));
        TextView tv;
        // The manage link is wired only on API 34 (Android 14) and above; on older versions the
        // text view gets no click handler.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            tv = this.getBinding().partialAccess.tvPartialAccessManage;
            Intrinsics.checkNotNullExpressionValue(tv, "tvPartialAccessManage");
            ClickBinder.bind(tv, view -> openPartialAccessManage(this, view));
        }
        // Observed with the view lifecycle owner, so the observer goes away with the view and is
        // added again on the next onCreateView, which calls this method again.
        LiveData toggle = this.getBackgroundViewModel().getPartialAccessChanged();
        LifecycleOwner owner = this.getViewLifecycleOwner();
        final class ToggleHandler extends Lambda implements Function1 {
            ToggleHandler() {
                super(1);
            }

            public final void handle(Boolean enabled) {
                // areEqual tolerates null, so a null or false emission does nothing; only true
                // reloads the videos and re-evaluates the notice.
                if (Intrinsics.areEqual(enabled, Boolean.TRUE)) {
                    getVideosViewModelOf(GalleryVideosFragment.this).refresh();
                    updateNoticeVisibilityOf(GalleryVideosFragment.this);
                }
            }

            @Override
            public Object invoke(Object value) {
                handle((Boolean) value);
                return Unit.INSTANCE;
            }
        }
        toggle.observe(owner, new FunctionObserver(new ToggleHandler()));
    }

    /**
     * Opens the partial access management sheet for video media on the host activity;
     * requireActivity throws if the fragment is detached.
     */
    private static final void openPartialAccessManage(GalleryVideosFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        PartialAccessManageBottomSheet.Companion.show(activity, MediaType.VIDEO);
    }

    /**
     * Example: if hasPermissions returns false and isPartialAccessGranted returns true, the notice
     * shows. If the full permissions are held, or partial access is not granted, it is hidden.
     */
    private final void updateNoticeVisibility() {
        boolean visible;
        List permissions = ThreadUtil.getMediaPermissions();
        if (!ThreadUtil.INSTANCE.hasPermissions(permissions) && ThreadUtil.isPartialAccessGranted()) {
            visible = true;
        } else {
            visible = false;
        }
        this.getBinding().partialAccess.getRoot().setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        this.binding = MediaThumbsBinding.inflate(inflater, container, false);
        // This first access creates VideosViewModel through the providers set up in the
        // constructor.
        LiveData mediaList = this.getVideosViewModel().getMediaList();
        LifecycleOwner owner = this.getViewLifecycleOwner();
        final class MediaListHandler extends Lambda implements Function1 {

            MediaListHandler() {
                super(1);
            }

            public final void handle(List list) {
                // A null list is skipped and the current adapter is kept; each non-null list
                // replaces the adapter with a new MediaAdapter built around it.
                if (list != null) {
                    getBindingOf(GalleryVideosFragment.this).rvMediaThumbs.setAdapter(new MediaAdapter(list, new MediaSelectHandler(GalleryVideosFragment.this)));
                }
            }

            @Override
            public Object invoke(Object value) {
                handle((List) value);
                return Unit.INSTANCE;
            }
        }
        mediaList.observe(owner, new FunctionObserver(new MediaListHandler()));
        // Must come after inflation, because it reads views from the binding.
        setupPartialAccessNotice();
        final class RefreshAction extends Lambda implements Function0 {
            RefreshAction() {
                super(0);
            }

            public Object invoke() {
                refreshAndUpdate();
                return Unit.INSTANCE;
            }

            public final void refreshAndUpdate() {
                getVideosViewModelOf(GalleryVideosFragment.this).refresh();
                updateNoticeVisibilityOf(GalleryVideosFragment.this);
            }
        }
        // While the view lives, a media access change reloads the videos and re-evaluates the notice.
        ThreadUtil.addAccessChangeListener(getViewLifecycleOwner(), new RefreshAction());
        final LinearLayout root = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super.onDestroyView; from here on getBinding throws until the view is
        // created again.
        this.binding = null;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final GalleryVideosFragment newInstance() {
            return new GalleryVideosFragment();
        }
    }
}

/*
 * Shows photo backgrounds in two tabs, trending first and gallery second, with a pager under a
 * TabLayout. One list pairs each title string resource with a producer of that tab's fragment.
 * TabsPagerAdapter builds the pages from this list, and TabLayoutMediator labels each tab from the
 * same list by position, so pages and titles stay in step.
 */
package org.greenrobot.videobgchanger.ui.background;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.nav.StringRes;

import app.ui.TabsPagerAdapter;

import app.ui.databinding.PhotosBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;

public final class PhotosFragment extends Fragment {

    public static final Companion Companion = new Companion(null);
    private PhotosBinding binding;
    /**
     * The list order sets the tab positions: index 0 is trending and index 1 is gallery.
     * bindTabTitle reads the title from the same index.
     */
    private final List tabs;

    public PhotosFragment() {
        this.tabs = CollectionsKt.listOf(new Pair[]{
            TuplesKt.to(StringRes.mn_vbc_txt_trending, TrendingTabCreator.INSTANCE),
                    TuplesKt.to(StringRes.mn_vbc_txt_gallery, GalleryTabCreator.INSTANCE)});
    }

    private final PhotosBinding getBinding() {
        PhotosBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    private static final void bindTabTitle(PhotosFragment fragment, TabLayout.Tab tab, int position) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(tab, "tab");
        // Example: position 1 gives the pair (mn_vbc_txt_gallery, GalleryTabCreator). Its first
        // element, an Int resource id, becomes the tab text.
        tab.setText(((Number) ((Pair) fragment.tabs.get(position)).getFirst()).intValue());
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        binding = PhotosBinding.inflate(inflater, container, false);

        final TabsPagerAdapter adapter = new TabsPagerAdapter(this, this.tabs);

        this.getBinding().photosViewPager.setAdapter(adapter);

        // The adapter must be set before attach, because attach throws IllegalStateException
        // without one; the mediator then creates one tab per adapter item.
        final var tabLayoutMediator = new TabLayoutMediator(this.getBinding().photosTabLayout, this.getBinding().photosViewPager, (it, position) -> bindTabTitle(this, it, position));

        tabLayoutMediator.attach();

        final var root = this.getBinding().getRoot();

        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");

        return root;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final PhotosFragment newInstance() {
            return new PhotosFragment();
        }
    }
}

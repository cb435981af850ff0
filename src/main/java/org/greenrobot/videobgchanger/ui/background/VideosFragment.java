/*
 * Shows a two-tab screen, trending first and gallery second, using a layout that holds a ViewPager
 * and a TabLayout. The tabs list pairs each title string resource with a factory function. That
 * one list feeds TabsPagerAdapter for the pages and configureTab for the tab labels, so its order
 * sets both page order and label order. The binding is valid only between onCreateView and
 * onDestroyView.
 */
package org.greenrobot.videobgchanger.ui.background;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.nav.StringRes;
import app.ui.TabsPagerAdapter;
import app.ui.databinding.FragmentVideosBinding;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.videobgchanger.view.NestedScrollableHost;

/**
 * Container fragment that hosts the trending and gallery video tabs.
 */
public final class VideosFragment extends Fragment {

    private FragmentVideosBinding binding;

    /**
     * Index 0 is trending and index 1 is gallery. The position TabLayoutMediator passes to
     * configureTab indexes this list directly, so titles stay matched to pages only while both
     * come from this same list.
     */
    private final List tabs = CollectionsKt.listOf(
            TuplesKt.to(StringRes.mn_vbc_txt_trending, TrendingFragmentFactory.INSTANCE),
            TuplesKt.to(StringRes.mn_vbc_txt_gallery, GalleryFragmentFactory.INSTANCE)
    );

    /**
     * Throws when called outside the view lifecycle, before onCreateView or after onDestroyView,
     * because binding is null then.
     */
    private FragmentVideosBinding getBinding() {
        FragmentVideosBinding value = this.binding;
        Intrinsics.checkNotNull(value);
        return value;
    }

    private static final void configureTab(VideosFragment this$0, TabLayout.Tab tab,
                                           int position) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(tab, "tab");
        // The first element of the pair is the title resource id. For example, position 1 yields
        // mn_vbc_txt_gallery.
        tab.setText(((Number) ((Pair) this$0.tabs.get(position)).getFirst()).intValue());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = FragmentVideosBinding.inflate(inflater, container, false);
        getBinding().viewPager.setAdapter(new TabsPagerAdapter(this, this.tabs));
        // The pager adapter must already be set when attach runs, because the mediator builds its
        // tabs from the pager's adapter.
        new TabLayoutMediator(
                getBinding().tabLayout,
                getBinding().viewPager,
                (tab, position) -> VideosFragment.configureTab(VideosFragment.this, tab, position)
        ).attach();
        NestedScrollableHost root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the fragment holds no view references while its view is gone.
        this.binding = null;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final VideosFragment createInstance() {
            return new VideosFragment();
        }
    }

    public static final Companion companion = new Companion(null);
}

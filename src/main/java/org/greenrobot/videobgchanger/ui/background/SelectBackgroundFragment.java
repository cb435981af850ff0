/*
 * Top-level background picker with two pager tabs, videos first and photos second, plus a back
 * button that navigates up. The photos tab holds PhotosFragment, which has its own trending and
 * gallery tabs. As there, one list of title and producer pairs drives both the pager adapter and
 * the tab titles. The binding exists only between onCreateView and onDestroyView.
 */
package org.greenrobot.videobgchanger.ui.background;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.nav.StringRes;

import app.ui.TabsPagerAdapter;

import app.ui.databinding.SelectBackgroundBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;

public final class SelectBackgroundFragment extends Fragment {
    private SelectBackgroundBinding binding;
    /**
     * Reordering this list moves pages and titles together, since both are read by the same
     * position.
     */
    private final List tabs;

    public SelectBackgroundFragment() {
        this.tabs = CollectionsKt.listOf(new Pair[]{
            TuplesKt.to(StringRes.mn_vbc_tab_videos, VideosTabCreator.INSTANCE),
                    TuplesKt.to(StringRes.mn_vbc_tab_photos, PhotosTabCreator.INSTANCE)});
    }

    private final SelectBackgroundBinding getBinding() {
        SelectBackgroundBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    private static final void bindTabTitle(SelectBackgroundFragment fragment, TabLayout.Tab tab, int position) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(tab, "tab");
        // Example: position 0 gives mn_vbc_tab_videos, which becomes the first tab's text.
        tab.setText(((Number)((Pair)fragment.tabs.get(position)).getFirst()).intValue());
    }

    private static final void onBackClicked(SelectBackgroundFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // findNavController throws IllegalStateException if the fragment is not inside a
        // navigation host.
        FragmentKt.findNavController(fragment).navigateUp();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = SelectBackgroundBinding.inflate(inflater, container, false);
        final TabsPagerAdapter adapter = new TabsPagerAdapter(this, this.tabs);
        this.getBinding().viewPager.setAdapter(adapter);
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(this.getBinding().tabLayout, this.getBinding().viewPager, (it, position) -> bindTabTitle(this, it, position));
        // Depends on the adapter set just above; attaching without one throws
        // IllegalStateException.
        tabLayoutMediator.attach();

        this.getBinding().ivBack.setOnClickListener(view -> onBackClicked(this, view));

        final ConstraintLayout root = this.getBinding().getRoot();

        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    
    public void onDestroyView() {
        super.onDestroyView();
        // After this, getBinding throws, so no code may touch views once the view is destroyed.
        this.binding = null;
    }
}

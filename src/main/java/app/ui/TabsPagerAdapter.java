package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TabsPagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
    private final List tabs;

    public TabsPagerAdapter(Fragment fragment, List tabs) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(tabs, "tabs");
        this.tabs = tabs;
    }

    @Override
    public Fragment createFragment(int position) {
        // The page for a position comes from invoking the second value of the tab entry at that
        // index, so the order of tabs sets the page order.
        return (Fragment) ((kotlin.jvm.functions.Function0) ((kotlin.Pair) this.tabs.get(position)).getSecond()).invoke();
    }

    @Override
    public int getItemCount() {
        return this.tabs.size();
    }
}

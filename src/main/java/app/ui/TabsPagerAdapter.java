package app.ui;

import androidx.fragment.app.Fragment;

import gd.n_2;

import java.util.List;

public final class TabsPagerAdapter extends z2.a_2 {
    private final List tabs;

    public TabsPagerAdapter(Fragment fragment, List tabs) {
        n_2.f(fragment, "fragment");
        n_2.f(tabs, "tabs");
        super(fragment);
        this.tabs = tabs;
    }

    @Override
    public Fragment e(int position) {
        // The page for a position comes from invoking the d() value of the tab entry at that
        // index, so the order of tabs sets the page order.
        return (Fragment) ((fd.a_2) ((tc.o_2) this.tabs.get(position)).d()).invoke();
    }

    @Override
    public int getItemCount() {
        return this.tabs.size();
    }
}

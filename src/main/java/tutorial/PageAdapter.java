/*
 * Supplies ViewPager2 with tutorial pages, building each page's Fragment on demand from a list of
 * suppliers. The page count is passed in separately rather than read from the list.
 */
package tutorial;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PageAdapter extends FragmentStateAdapter {

    private final List pages;
    /**
     * Must not exceed the list size, because createFragment indexes the list directly with the
     * pager position.
     */
    private final int pageCount;

    public PageAdapter(FragmentActivity activity, List pageList, int pageCount) {
        super(activity);

        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(pageList, "pageList");

        this.pages = pageList;
        this.pageCount = pageCount;
    }

    @Override
    public Fragment createFragment(int position) {
        // Each list element must be a Supplier that yields a Fragment, and it is asked for a fresh
        // fragment whenever the pager needs that position.
        return (Fragment) ((androidx.core.util.Supplier) this.pages.get(position)).get();
    }

    @Override
    public int getItemCount() {
        return pageCount;
    }

}

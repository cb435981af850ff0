package qb;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.functions.Function1;

/** Reports each page a ViewPager2 settles on. */
public final class PageChangeBinder {
    private PageChangeBinder() {
    }

    public static void bindPageChange(ViewPager2 pager, Function1<Integer, ?> onPageSelected) {
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                onPageSelected.invoke(position);
            }
        });
    }
}

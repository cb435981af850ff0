/*
 * Item decoration that spreads a fixed spacing across the columns of a grid so each column gets
 * equal total width. An item's column is its adapter position modulo spanCount. With includeEdge
 * the outer sides and the first row's top also get spacing; otherwise only the gaps between items
 * do.
 */
package imagepicker.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 图片列表项目间距构建器
 * */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    /**
     * Default-argument bridge: when bit 4 of mask is set, includeEdge falls back to false.
     */
    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge, int mask,
            DefaultConstructorMarker marker) {
        this(spanCount, spacing, (mask & 4) != 0 ? false : includeEdge);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position >= 0) {
            int column = position % spanCount;

            if (includeEdge) {
                // Example with spanCount 3 and spacing 30: columns get left/right 30/10, 20/20 and
                // 10/30, so neighbouring sides sum to 30 and each column gives up 40.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;

                if (position < spanCount) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            } else {
                // The same example without edges gives 0/20, 10/10 and 20/0; neighbours still sum
                // to 30.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                if (position >= spanCount) {
                    outRect.top = spacing;
                }
            }
        } else {
            outRect.left = 0;
            outRect.right = 0;
            outRect.top = 0;
            outRect.bottom = 0;
        }
    }

    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }
}

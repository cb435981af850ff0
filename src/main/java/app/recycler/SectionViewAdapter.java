/*
 * Splits holder creation between a header factory and an item factory, chosen by ViewType. It also
 * supplies TypedViewHolder as a header base whose bind does nothing.
 */
package app.recycler;

import android.view.ViewGroup;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class SectionViewAdapter extends SectionAdapter {

    public static final Companion Companion = new Companion(null);
    private final int columnCount;

    public SectionViewAdapter(int columnCount) {
        // columnCount is also passed as the header count, so the first columnCount adapter
        // positions are header rows; with 3 columns, positions 0 to 2 are headers and position 3
        // is item 0.
        super(columnCount);
        this.columnCount = columnCount;
    }

    protected final int getColumnCount() {
        return this.columnCount;
    }

    @Override
    public BindingViewHolder createViewHolder(ViewGroup parent, ViewType viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(viewType, "viewType");
        switch (viewType) {
            case HEADER:
                return createHeaderHolder(parent);
            case ITEM:
                return createItemHolder(parent);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public abstract BindingViewHolder createItemHolder(ViewGroup parent);

    public abstract TypedViewHolder createHeaderHolder(ViewGroup parent);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * An inner, non-static class, so each instance needs an enclosing SectionViewAdapter, normally
     * supplied by creating it from inside a subclass.
     */
    public abstract class TypedViewHolder extends BindingViewHolder {
        public TypedViewHolder(ViewGroup parent, int layoutRes) {
            super(parent, layoutRes);
            Intrinsics.checkNotNullParameter(parent, "parent");
        }

        @Override
        public void bind(Object obj) {

        }
    }


}

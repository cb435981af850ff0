/*
 * Base RecyclerView adapter that puts headerCount header rows at adapter positions 0 to
 * headerCount - 1 and the items list after them. Positions map to item indices by subtracting
 * headerCount. View types travel as ViewType ordinals and are turned back into enum values when
 * holders are created through the subclass's createViewHolder. Only item rows are bound, clicks go
 * to an optional listener, and replaceAll swaps the item list through either a DiffUtil result or
 * a full refresh.
 */
package app.recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public abstract class SectionAdapter extends RecyclerView.Adapter {
    /**
     * Default-argument bridge: bit 2 of the mask means animated was not given, so it becomes
     * false; a non-null last argument is rejected.
     */
    public static void replaceAll$default(SectionAdapter sectionAdapter, List list, boolean z, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: replaceAll");
        }
        if ((i & 2) != 0) {
            z = false;
        }
        sectionAdapter.replaceAll(list, z);
    }

    /**
     * Example: with 2 headers, adapter position 5 maps to item index 3.
     */
    private final int toItemPosition(int i) {
        return i - this.headerCount;
    }

    public abstract BindingViewHolder createViewHolder(ViewGroup viewGroup, ViewType viewType);

    /**
     * Takes an adapter position; a header position gives a negative index, so the list throws.
     */
    public Object getItem(int i) {
        return this.items.get(toItemPosition(i));
    }

    protected final List getItems() {
        return this.items;
    }

    @Override
    public int getItemCount() {
        return this.items.size() + this.headerCount;
    }

    private final ViewType getViewType(int i) {
        if (i < this.headerCount) {
            return ViewType.HEADER;
        }
        return ViewType.ITEM;
    }

    @Override
    public int getItemViewType(int i) {
        // Encoded as the ordinal here and decoded by ViewType.fromOrdinal in onCreateViewHolder.
        return getViewType(i).ordinal();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindViewHolder((BindingViewHolder) viewHolder, i);
    }

    public void bindViewHolder(BindingViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ViewType viewType = getViewType(i);
        // Headers are never bound, so header holders show only what their layout holds.
        switch (viewType) {
            case ITEM:
                holder.bind(getItem(i));
                return;
            default:
                break;
        }
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        BindingViewHolder holder = createViewHolder(parent, ViewType.Companion.fromOrdinal(i));
        // The listener is read once per new holder, so a listener set after holders exist does not
        // reach them.
        OnItemClickListener listener = this.clickListener;
        if (listener != null) {
            SectionAdapter adapter = this;
            holder.itemView.setOnClickListener(view -> handleItemClick(holder, adapter, listener, view));
        }
        return holder;
    }

    // Items report their position relative to the list, headers only signal a click
    private static final void handleItemClick(BindingViewHolder holder, SectionAdapter this$0, OnItemClickListener listener, View view) {
        Intrinsics.checkNotNullParameter(holder, "$this_apply");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(listener, "$listener");
        // NO_POSITION means the row was removed or the adapter has pending changes; the click is
        // then ignored.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        if (holder.getAdapterPosition() >= this$0.headerCount) {
            // Passes the item, its index in items and the raw adapter position; with one header, a
            // tap at position 4 reports index 3 and position 4.
            listener.onItemClick(this$0.getItem(holder.getAdapterPosition()), this$0.toItemPosition(holder.getAdapterPosition()), holder.getAdapterPosition());
        } else if (holder.getAdapterPosition() < this$0.headerCount) {
            listener.onHeaderClick();
        }
    }

    public void onRecycleHolder(BindingViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.onRecycled();
        super.onViewRecycled(holder);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        onRecycleHolder((BindingViewHolder) viewHolder);
    }

    public void replaceAll(List newItems, boolean animated) {
        Intrinsics.checkNotNullParameter(newItems, "items");
        // The diff must be computed before clearing, because DiffCallback holds a reference to
        // this same items list, not a copy.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffCallback(this.items, newItems));
        Intrinsics.checkNotNullExpressionValue(result, "calculateDiff(...)");
        this.items.clear();
        this.items.addAll(newItems);
        if (animated) {
            result.dispatchUpdatesTo(this);
        } else {
            // Without animation, all visible rows, headers included, are rebound.
            notifyDataSetChanged();
        }
    }

    private int headerCount;
    private final List items;
    private OnItemClickListener clickListener;

    /**
     * Default-argument constructor: bit 1 of the mask means headerCount was omitted, so it becomes
     * 0.
     */
    public SectionAdapter(int headerCount, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : headerCount);
    }

    public SectionAdapter(int headerCount) {
        this.headerCount = headerCount;
        items = new ArrayList<>();
    }

    public final void setClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    public enum ViewType {

        HEADER,
        ITEM;

        public static final Companion Companion = new Companion(null);
        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

        public static final class Companion {

            private Companion() {
            }

            public Companion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            /**
             * Inverse of ordinal(); an out-of-range value throws ArrayIndexOutOfBoundsException.
             */
            public final ViewType fromOrdinal(int ordinal) {
                return values()[ordinal];
            }
        }

    }

    public interface OnItemClickListener {

        void onItemClick(Object obj, int itemIndex, int adapterPosition);

        void onHeaderClick();

        abstract class DefaultImpls {
            /**
             * An empty default that implementations can delegate to when they ignore header
             * clicks.
             */
            public static void onHeaderClick(OnItemClickListener this_ItemClickListener) {
            }
        }
    }
}

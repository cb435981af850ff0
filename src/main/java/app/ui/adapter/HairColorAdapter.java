/*
 * Shows a fixed palette of hair colors as selectable thumbnails and reports the tapped index to a
 * callback. The static hairColors list backs the item count, getColorAt, binding,
 * HairColorList.colors and Companion.getHairColors. Each HairColorViewHolder is an inner class:
 * bind reads the adapter's selectedPosition, and a click rewrites it, so the highlight lives in
 * one shared field. A click marks the tapped view, requests a redraw of the old selection, stores
 * the new index and then calls the listener.
 */
package app.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.haircolor.ItemHairColorBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import res.HairColorResources;

import kotlin.collections.CollectionsKt;

public final class HairColorAdapter extends RecyclerView.Adapter {
    public static final Companion Companion = new Companion();
    /**
     * Called with the newly selected index after each click.
     */
    private final Function1<Integer, Unit> listener;
    /**
     * Index of the highlighted entry. A negative value means there is no previous selection to
     * redraw.
     */
    private int selectedPosition;

    /**
     * Pairs a thumbnail drawable resource with the color int it shows. Two instances with the same
     * pair are equal.
     */
    public static final class HairColor {
        private final int drawableRes;
        private final int color;

        public HairColor(int drawableRes, int color) {
            this.drawableRes = drawableRes;
            this.color = color;
        }

        public final int getDrawableRes() {
            return this.drawableRes;
        }

        public final int getColor() {
            return this.color;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof HairColor)) {
                return false;
            }
            HairColor other = (HairColor) obj;
            return this.drawableRes == other.drawableRes && this.color == other.color;
        }

        @Override
        public int hashCode() {
            // Integer.hashCode returns the value itself, so drawableRes 2 and color 5 give 2 * 31
            // + 5 = 67. Equal pairs always hash alike.
            return (Integer.hashCode(this.drawableRes) * 31) + Integer.hashCode(this.color);
        }

        @NonNull
        @Override
        public String toString() {
            return "HairColor(drawable=" + this.drawableRes + ", color=" + this.color + ")";
        }
    }

    /**
     * Holds 25 entries in ascending order of their hex codes. Color.parseColor gives full alpha,
     * so "#053687" becomes 0xFF053687. The index in this list is the position used by binding, the
     * listener and getColorAt, so reordering it changes what a given position refers to.
     */
    @NonNull
    private static final List<HairColor> hairColors = CollectionsKt.listOf(new HairColor[]{new HairColor(HairColorResources.mn_hcc_c_053687, Color.parseColor("#053687")),
            new HairColor(HairColorResources.mn_hcc_c_1dffbd, Color.parseColor("#1DFFBD")),
            new HairColor(HairColorResources.mn_hcc_c_21abcd, Color.parseColor("#21ABCD")), new HairColor(HairColorResources.mn_hcc_c_21cd66, Color.parseColor("#21CD66")),
            new HairColor(HairColorResources.mn_hcc_c_23970c, Color.parseColor("#23970C")), new HairColor(HairColorResources.mn_hcc_c_2b7bff, Color.parseColor("#2B7BFF")),
            new HairColor(HairColorResources.mn_hcc_c_32220c, Color.parseColor("#32220C")), new HairColor(HairColorResources.mn_hcc_c_363636, Color.parseColor("#363636")),
            new HairColor(HairColorResources.mn_hcc_c_41005c, Color.parseColor("#41005C")), new HairColor(HairColorResources.mn_hcc_c_481dff, Color.parseColor("#481DFF")),
            new HairColor(HairColorResources.mn_hcc_c_6dff1d, Color.parseColor("#6DFF1D")), new HairColor(HairColorResources.mn_hcc_c_8a0f03, Color.parseColor("#8A0F03")),
            new HairColor(HairColorResources.mn_hcc_c_a7e5ff, Color.parseColor("#A7E5FF")), new HairColor(HairColorResources.mn_hcc_c_b0ff26, Color.parseColor("#B0FF26")),
            new HairColor(HairColorResources.mn_hcc_c_b2b2b2, Color.parseColor("#B2B2B2")), new HairColor(HairColorResources.mn_hcc_c_b59ffd, Color.parseColor("#B59FFD")),
            new HairColor(HairColorResources.mn_hcc_c_b8741b, Color.parseColor("#B8741B")), new HairColor(HairColorResources.mn_hcc_c_db500c, Color.parseColor("#DB500C")),
            new HairColor(HairColorResources.mn_hcc_c_e034eb, Color.parseColor("#E034EB")), new HairColor(HairColorResources.mn_hcc_c_e6b370, Color.parseColor("#E6B370")),
            new HairColor(HairColorResources.mn_hcc_c_f7971b, Color.parseColor("#F7971B")), new HairColor(HairColorResources.mn_hcc_c_f7cb1b, Color.parseColor("#F7CB1B")),
            new HairColor(HairColorResources.mn_hcc_c_faa8ff, Color.parseColor("#FAA8FF")), new HairColor(HairColorResources.mn_hcc_c_fcff1d, Color.parseColor("#FCFF1D")),
            new HairColor(HairColorResources.mn_hcc_c_ff9d1d, Color.parseColor("#FF9D1D"))});

    /**
     * selectedPosition is highlighted at first bind; a value outside 0..24 highlights no row.
     */
    public HairColorAdapter(int selectedPosition, @NonNull Function1<Integer, Unit> cb) {
        this.selectedPosition = selectedPosition;
        this.listener = cb;
    }

    public final int getColorAt(int position) {
        // Out-of-range positions return 0 instead of throwing. For example, -1 and 25 both give 0,
        // while 0 gives the parsed #053687.
        if (position < 0 || position >= hairColors.size()) {
            return 0;
        }
        return hairColors.get(position).getColor();
    }

    @Override
    public int getItemCount() {
        return hairColors.size();
    }

    public void bindHolder(@NonNull HairColorViewHolder holder, int position) {
        holder.bind(hairColors.get(position));
    }

    @NonNull
    @Override
    public HairColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHairColorBinding binding = ItemHairColorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new HairColorViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever creates HairColorViewHolder.
        bindHolder((HairColorViewHolder) viewHolder, i);
    }

    /**
     * Non-static, so bind and onItemClick can read and write the adapter's selectedPosition
     * directly.
     */
    public final class HairColorViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        private final ItemHairColorBinding binding;

        public HairColorViewHolder(@NonNull ItemHairColorBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private static final void onItemClick(HairColorAdapter this$0, HairColorViewHolder this$1, View view) {
            // Marks the tapped view at once, without waiting for a rebind.
            view.setSelected(true);
            // Redraw the previously selected item so it loses its highlight.
            if (this$0.selectedPosition >= 0) {
                // notifyItemChanged only schedules the rebind, which runs in a later layout pass
                // after selectedPosition is reassigned below. By then bind sees a mismatch for the
                // old row and clears its highlight.
                this$0.notifyItemChanged(this$0.selectedPosition);
            }
            // The holder's position is read at click time, so the index follows any shifts since
            // binding. When RecyclerView cannot determine it, it returns NO_POSITION (-1), which
            // then becomes the selection and is passed to the listener.
            this$0.selectedPosition = this$1.getAdapterPosition();
            this$0.listener.invoke(Integer.valueOf(this$0.selectedPosition));
        }

        public final void bind(@NonNull HairColor hairColor) {
            this.binding.colorThumbnail.setImageResource(hairColor.getDrawableRes());
            // During binding, the adapter position equals the position being bound, so exactly the
            // row whose index matches selectedPosition is marked selected.
            this.binding.getRoot().setSelected(getAdapterPosition() == selectedPosition);
            // The listener is set again on every bind because holders are recycled. The lambda
            // holds no index; onItemClick looks it up when the row is tapped.
            this.binding.getRoot().setOnClickListener(view -> onItemClick(HairColorAdapter.this, this, view));
        }
    }

    /**
     * The palette as the screens read it: the same list as Companion.getHairColors().
     */
    public static final class HairColorList {
        public static final List<HairColor> colors = hairColors;
    }

    /**
     * Holds only an accessor and a private constructor; the single instance is the static
     * Companion field.
     */
    public static final class Companion {
        private Companion() {
        }

        @NonNull
        public final List<HairColor> getHairColors() {
            // Returns the shared static list itself, the same instance as HairColorList.colors.
            return hairColors;
        }
    }
}

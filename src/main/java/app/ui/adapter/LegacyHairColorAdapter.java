/*
 * Shows a fixed hair-color palette as thumbnails inflated from ItemHairColorPurpleBinding and
 * reports taps by index. The static hairColors list drives getItemCount, getColorAt and
 * bindHolder. The adapter does the binding rather than the holder: bindHolder sets the image,
 * marks the row selected when its bound position equals selectedPosition, and attaches a click
 * that carries that bound position. onItemClick then highlights the tapped view, asks the previous
 * row to redraw, stores the new index and calls the listener.
 */
package app.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.haircolor.ItemHairColorPurpleBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import res.HairColorResources;

import kotlin.collections.CollectionsKt;

public final class LegacyHairColorAdapter extends RecyclerView.Adapter {
    public static final Companion Companion = new Companion();
    /**
     * Receives the selected index after every click.
     */
    private final Function1<Integer, Unit> listener;
    /**
     * Highlighted index shared by bindHolder and onItemClick. A negative value skips the redraw of
     * a previous row.
     */
    private int selectedPosition;

    /**
     * Pairs a thumbnail drawable resource with its color int. equals requires an instance of this
     * nested class, so it never equals a HairColor of another class, even with the same pair.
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
            // Integer.hashCode returns the value unchanged, so drawableRes 3 and color 1 give 3 *
            // 31 + 1 = 94.
            return (Integer.hashCode(this.drawableRes) * 31) + Integer.hashCode(this.color);
        }

        @Override
        public String toString() {
            return "HairColor(drawable=" + this.drawableRes + ", color=" + this.color + ")";
        }
    }

    /**
     * Holds 25 entries in ascending hex order, each parsed with full alpha; "#FF9D1D" becomes
     * 0xFFFF9D1D. A list index is the position passed to the listener and accepted by getColorAt.
     */
    private static final List<HairColor> hairColors = CollectionsKt.listOf(new HairColor[]{new HairColor(HairColorResources.mn_hcc_c_053687, Color.parseColor("#053687")),
            new HairColor(HairColorResources.mn_hcc_c_1dffbd, Color.parseColor("#1DFFBD")),
            new HairColor(HairColorResources.mn_hcc_c_21abcd, Color.parseColor("#21ABCD")),
            new HairColor(HairColorResources.mn_hcc_c_21cd66, Color.parseColor("#21CD66")),
            new HairColor(HairColorResources.mn_hcc_c_23970c, Color.parseColor("#23970C")),
            new HairColor(HairColorResources.mn_hcc_c_2b7bff, Color.parseColor("#2B7BFF")),
            new HairColor(HairColorResources.mn_hcc_c_32220c, Color.parseColor("#32220C")),
            new HairColor(HairColorResources.mn_hcc_c_363636, Color.parseColor("#363636")),
            new HairColor(HairColorResources.mn_hcc_c_41005c, Color.parseColor("#41005C")),
            new HairColor(HairColorResources.mn_hcc_c_481dff, Color.parseColor("#481DFF")),
            new HairColor(HairColorResources.mn_hcc_c_6dff1d, Color.parseColor("#6DFF1D")),
            new HairColor(HairColorResources.mn_hcc_c_8a0f03, Color.parseColor("#8A0F03")),
            new HairColor(HairColorResources.mn_hcc_c_a7e5ff, Color.parseColor("#A7E5FF")),
            new HairColor(HairColorResources.mn_hcc_c_b0ff26, Color.parseColor("#B0FF26")),
            new HairColor(HairColorResources.mn_hcc_c_b2b2b2, Color.parseColor("#B2B2B2")),
            new HairColor(HairColorResources.mn_hcc_c_b59ffd, Color.parseColor("#B59FFD")),
            new HairColor(HairColorResources.mn_hcc_c_b8741b, Color.parseColor("#B8741B")),
            new HairColor(HairColorResources.mn_hcc_c_db500c, Color.parseColor("#DB500C")),
            new HairColor(HairColorResources.mn_hcc_c_e034eb, Color.parseColor("#E034EB")),
            new HairColor(HairColorResources.mn_hcc_c_e6b370, Color.parseColor("#E6B370")),
            new HairColor(HairColorResources.mn_hcc_c_f7971b, Color.parseColor("#F7971B")),
            new HairColor(HairColorResources.mn_hcc_c_f7cb1b, Color.parseColor("#F7CB1B")),
            new HairColor(HairColorResources.mn_hcc_c_faa8ff, Color.parseColor("#FAA8FF")),
            new HairColor(HairColorResources.mn_hcc_c_fcff1d, Color.parseColor("#FCFF1D")),
            new HairColor(HairColorResources.mn_hcc_c_ff9d1d, Color.parseColor("#FF9D1D"))});

    /**
     * selectedPosition sets the initial highlight; any value outside 0..24 marks no row.
     */
    public LegacyHairColorAdapter(int selectedPosition, Function1<Integer, Unit> cb) {
        this.selectedPosition = selectedPosition;
        this.listener = cb;
    }

    public final int getColorAt(int position) {
        // Out-of-range positions return 0 rather than throwing. For example, 25 gives 0 and 24
        // gives the parsed #FF9D1D.
        if (position < 0 || position >= hairColors.size()) {
            return 0;
        }
        return hairColors.get(position).getColor();
    }

    @Override
    public HairColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHairColorPurpleBinding binding = ItemHairColorPurpleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new HairColorViewHolder(binding);
    }

    public void bindHolder(@NonNull HairColorViewHolder holder, int position) {
        HairColor hairColor = hairColors.get(position);
        holder.getBinding().colorThumbnail.setImageResource(hairColor.getDrawableRes());
        // Compares the bound position directly. When the old row is later rebound after a click,
        // its position no longer matches and the highlight clears.
        holder.getBinding().getRoot().setSelected(position == selectedPosition);
        // The lambda captures this bound position. A later rebind replaces it with a listener
        // carrying the fresh index.
        holder.getBinding().getRoot().setOnClickListener(view -> onItemClick(this, position, view));
    }

    private static final void onItemClick(LegacyHairColorAdapter this$0, int position, View view) {
        // Highlights the tapped view at once, before any rebind.
        view.setSelected(true);
        // Redraw the previously selected item so it loses its highlight.
        if (this$0.selectedPosition >= 0) {
            // The rebind is only scheduled and runs after selectedPosition below has changed, so
            // bindHolder then unmarks the old row.
            this$0.notifyItemChanged(this$0.selectedPosition);
        }
        // Stores the index captured when the row was bound, not the row's position at click time.
        this$0.selectedPosition = position;
        this$0.listener.invoke(position);
    }

    @Override
    public int getItemCount() {
        return hairColors.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only returns HairColorViewHolder.
        bindHolder((HairColorViewHolder) viewHolder, i);
    }

    /**
     * Carries only the row's binding; bindHolder reaches the views through getBinding.
     */
    public final class HairColorViewHolder extends RecyclerView.ViewHolder {
        private final ItemHairColorPurpleBinding binding;

        public HairColorViewHolder(ItemHairColorPurpleBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        public final ItemHairColorPurpleBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * Has no members beyond a private constructor; its one instance is the static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}

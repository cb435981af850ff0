/*
 * Base row holder that inflates a layout and keeps its data binding and context, leaving
 * bind(Object) to subclasses. onRecycled is an empty hook that SectionAdapter calls when the row
 * is recycled.
 */
package app.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class BindingViewHolder extends RecyclerView.ViewHolder {
    public abstract void bind(Object obj);

    private final ViewDataBinding binding;
    private final Context context;

    public BindingViewHolder(ViewGroup parent, int layoutRes) {
        // Inflated with the parent so it gets layout parameters, but not attached, because
        // RecyclerView attaches rows itself.
        super(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = this.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        this.context = context;
        ViewDataBinding binding = DataBindingUtil.bind(this.itemView);
        // layoutRes must be a data-binding layout. Otherwise bind throws or returns null and this
        // check throws.
        Intrinsics.checkNotNull(binding);
        this.binding = binding;
    }

    protected final ViewDataBinding getBinding() {
        return this.binding;
    }

    /**
     * The default does nothing; override it to release per-row state when the row is recycled.
     */
    public void onRecycled() {
    }
}

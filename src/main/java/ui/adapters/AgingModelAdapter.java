/*
 * Shows AgingModel thumbnails in a RecyclerView and marks one selected model with a frame.
 * onCreateViewHolder inflates each row and attaches its click handler once. onBindViewHolder loads
 * the thumbnail with Glide and shows the frame only where the model equals selectedModel. A click
 * runs onItemClick, which moves the selection, redraws the old and new rows, then passes the
 * picked model to the onClick callback; getSelectedModel reads the selection from outside.
 */
package ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.greenrobot.aging.model.AgingModel;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ui.ClickBinder;

import app.viewbinding.AgingModelItemBinding;

public final class AgingModelAdapter extends RecyclerView.Adapter {
    /**
     * Null means nothing is selected. It is matched with equals, so a selection that is not in
     * models highlights no row.
     */
    private AgingModel selectedModel;

    private final List models;
    private final Function1 onClick;

    public final class ModelViewHolder extends RecyclerView.ViewHolder {
        private final AgingModelItemBinding binding;

        public ModelViewHolder(@NotNull AgingModelItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * Holders are reused, so the frame is set both ways on every bind and a recycled row never
         * keeps the frame from its previous model.
         */
        public final void bind(@NotNull AgingModel model) {
            Intrinsics.checkNotNullParameter(model, "model");
            Glide.with(this.binding.getRoot()).load(model.getThumbnail()).into(this.binding.image);
            this.binding.selectFrame.setVisibility(Intrinsics.areEqual(model, AgingModelAdapter.this.selectedModel) ? View.VISIBLE : View.GONE);
        }
    }
    public AgingModelAdapter(@Nullable AgingModel selectedModel, @NotNull List models, @NotNull Function1 onClick) {
        super();
        Intrinsics.checkNotNullParameter(models, "models");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.selectedModel = selectedModel;
        this.models = models;
        this.onClick = onClick;
    }

    // Moves the selection to the clicked item, redraws the old and new rows and reports the pick.
    private static final void onItemClick(AgingModelAdapter this$0, AgingModelAdapter.ModelViewHolder viewHolder, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
        // A holder that is not yet, or no longer, placed in the adapter reports NO_POSITION, and
        // indexing models with it would fail.
        if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        // Found with equals before the selection changes, and -1 when nothing was selected or it
        // is missing from models. For example, with the selection at 2, a click on 5 redraws rows
        // 2 and 5.
        int selectedModelIndex = this$0.selectedModel != null ? this$0.models.indexOf(this$0.selectedModel) : -1;
        int itemIndex = viewHolder.getAdapterPosition();
        // Assigned before the notify calls so the rebinding draws the frame on the new row.
        this$0.selectedModel = (AgingModel)this$0.models.get(itemIndex);
        if(selectedModelIndex >= 0){
            this$0.notifyItemChanged(selectedModelIndex);
        }
        this$0.notifyItemChanged(itemIndex);
        this$0.onClick.invoke(this$0.models.get(itemIndex));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.onBindViewHolder((ModelViewHolder)holder, position);
    }

    public void onBindViewHolder( @NotNull ModelViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind((AgingModel)this.models.get(position));
    }


    @Override
    public AgingModelAdapter.ModelViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        AgingModelItemBinding binding = AgingModelItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        AgingModelAdapter.ModelViewHolder viewHolder = new AgingModelAdapter.ModelViewHolder(binding);
        View itemView = viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        // Attached once per created holder. The position is read at click time through
        // getAdapterPosition, so it stays right after the holder is rebound to another row.
        ClickBinder.bind(itemView, (View.OnClickListener) (v) -> onItemClick(this,viewHolder,v));
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return this.models.size();
    }

    /**
     * Static accessor that takes the adapter as an explicit argument.
     */
    @Nullable
    public static final AgingModel getSelectedModel(@NotNull AgingModelAdapter $this) {
        return $this.selectedModel;
    }
}

/*
 * Displays AgingModel thumbnails in a RecyclerView and marks one selected model with a frame.
 * onCreateViewHolder only inflates the row. onBindViewHolder loads the thumbnail with Glide, sets
 * the frame by comparing each model with selectedModel, and attaches a new click listener to the
 * card. A click runs onPhotoClick, which moves the selection, redraws the previous and clicked
 * rows, and forwards the model to the onClick callback.
 */
package ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.greenrobot.aging.model.AgingModel;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ui.ClickBinder;

import app.viewbinding.AgingModelPurpleItemBinding;

public final class GalleryPhotoAdapter extends RecyclerView.Adapter {

    /**
     * Null means no selection. It is compared with equals against the entries of models.
     */
    private AgingModel selectedModel;

    private final List models;
    private final Function1 onClick;

    // Moves the selection to the clicked photo, redraws the old and new rows and reports the pick.
    private static final void onPhotoClick(GalleryPhotoAdapter this$0, AgingModel agingModel, int position,
        View view) {
        // The model and position come from the bind that created this listener; they are not
        // looked up again at click time.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(agingModel, "$agingModel");
        // Looked up before the selection changes, and -1 when nothing was selected or it is not in
        // models; then only the clicked row is redrawn. For example, with the selection at 0, a
        // click at 3 redraws rows 0 and 3.
        int selectedIndex = this$0.selectedModel != null ? this$0.models.indexOf(this$0.selectedModel) : -1;
        // Assigned before the notify calls so the rebinding shows the frame on the new row.
        this$0.selectedModel = agingModel;
        if (selectedIndex >= 0) {
            this$0.notifyItemChanged(selectedIndex);
        }

        this$0.notifyItemChanged(position);
        this$0.onClick.invoke(agingModel);
    }

    @Override
    public int getItemCount() {
        return this.models.size();
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        AgingModel agingModel = (AgingModel)this.models.get(position);
        PhotoViewHolder viewHolder = (PhotoViewHolder)holder;
        AgingModelPurpleItemBinding binding = viewHolder.getBinding();
        Glide.with(binding.getRoot()).load(agingModel.getThumbnail()).into(binding.ivGalleryPhoto);
        // Set both ways on each bind, so a recycled row drops the frame of its previous model.
        binding.viewSelectedFrame.setVisibility(Intrinsics.areEqual(agingModel, this.selectedModel) ? View.VISIBLE : View.GONE);
        MaterialCardView photoWrapper = binding.cvGalleryPhotoWrapper;
        Intrinsics.checkNotNullExpressionValue(photoWrapper, "cvGalleryPhotoWrapper");
        // Set again on every bind, replacing the previous listener so the captured model and
        // position match the row now shown.
        ClickBinder.bind(photoWrapper, (View.OnClickListener)(v) -> onPhotoClick(this,agingModel,position,v));
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        AgingModelPurpleItemBinding binding = AgingModelPurpleItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new PhotoViewHolder(binding);
    }

    public GalleryPhotoAdapter(@Nullable AgingModel selectedModel, @NotNull List models,
        @NotNull Function1 onClick) {
        super();
        Intrinsics.checkNotNullParameter(models, "models");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.selectedModel = selectedModel;
        this.models = models;
        this.onClick = onClick;
    }

    /**
     * Only carries the row binding that onBindViewHolder fills.
     */
    private static final class PhotoViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        private final AgingModelPurpleItemBinding binding;

        @NotNull
        public final AgingModelPurpleItemBinding getBinding() {
            return this.binding;
        }

        public PhotoViewHolder(@NotNull AgingModelPurpleItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }
}

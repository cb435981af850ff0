/*
 * Displays trending photos as images that Glide loads from each photo's URL, and passes the tapped
 * TrendingPhoto to a callback. onCreateViewHolder attaches one click handler per holder through
 * ClickBinder. That handler reads the holder's current adapter position when tapped, so the
 * reported photo matches what the recycled holder shows at that time. Rows use the same
 * ItemMediaBinding layout that MediaAdapter uses.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.ui.databinding.ItemMediaBinding;
import ui.ClickBinder;

import java.util.List;

import org.greenrobot.videobgchanger.api.TrendingPhoto;

public final class TrendingPhotoAdapter extends RecyclerView.Adapter {
   public static final class TrendingPhotoViewHolder extends RecyclerView.ViewHolder {
      private final ItemMediaBinding binding;

      public TrendingPhotoViewHolder(ItemMediaBinding binding) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.binding = binding;
      }

      public final void bindPhoto(TrendingPhoto media) {
         Intrinsics.checkNotNullParameter(media, "media");
         // Glide.with(View) scopes the request to this view; binding again into the same ImageView
         // supersedes the earlier request.
         Glide.with(this.binding.getRoot()).load(media.getUrl()).into(this.binding.ivMedia);
      }
   }

   /**
    * The caller's list, held by reference; positions taken from the holder index straight into it.
    */
   private final List photos;
   private final Function1 clickCallback;

   public TrendingPhotoAdapter(List data, Function1 cb) {
      super();
      Intrinsics.checkNotNullParameter(data, "data");
      Intrinsics.checkNotNullParameter(cb, "cb");
      this.photos = data;
      this.clickCallback = cb;
   }

   private static final void onItemClicked(TrendingPhotoAdapter this$0, TrendingPhotoViewHolder viewHolder, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
      // Clicks that arrive while the holder has no position, as during item removal, are ignored
      // instead of calling get(-1).
      if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
         return;
      }
      TrendingPhoto media = (TrendingPhoto) this$0.photos.get(viewHolder.getAdapterPosition());
      this$0.clickCallback.invoke(media);
   }

   public void bindItem(TrendingPhotoViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      holder.bindPhoto((TrendingPhoto) this.photos.get(position));
   }

   @Override
   public TrendingPhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      ItemMediaBinding binding = ItemMediaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      TrendingPhotoViewHolder viewHolder = new TrendingPhotoViewHolder(binding);
      ClickBinder.bind(viewHolder.itemView, (View it) -> TrendingPhotoAdapter.onItemClicked(this, viewHolder, it));
      return viewHolder;
   }

   @Override
   public int getItemCount() {
      // The row count is read from the list on each call, so it reflects the list's current size.
      return this.photos.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindItem(((TrendingPhotoViewHolder)holder), position);
   }
}

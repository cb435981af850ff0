/*
 * Shows Media items as images that Glide loads from each item's URI path, and reports a tapped
 * item to a callback. The click handler is attached once per holder in onCreateViewHolder. It
 * looks up the item by the holder's current position at the moment of the click, so a recycled
 * holder reports the row it is showing at that time.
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

import org.greenrobot.videobgchanger.media.Media;

public final class MediaAdapter extends RecyclerView.Adapter {
   public static final class MediaViewHolder extends RecyclerView.ViewHolder {
      private final ItemMediaBinding binding;

      public MediaViewHolder(ItemMediaBinding binding) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.binding = binding;
      }

      public final void bindMedia(Media media) {
         Intrinsics.checkNotNullParameter(media, "media");
         // Glide.with(View) ties the request to this view. Calling into() again on the same
         // ImageView replaces the earlier load when the holder is rebound.
         Glide.with(this.binding.getRoot()).load(media.getUriPath()).into(this.binding.ivMedia);
      }
   }

   /**
    * The caller's list, kept by reference; after any change to it, a notify call is needed for the
    * rows to update.
    */
   private final List media;
   private final Function1 clickCallback;

   public MediaAdapter(List data, Function1 cb) {
      super();
      Intrinsics.checkNotNullParameter(data, "data");
      Intrinsics.checkNotNullParameter(cb, "cb");
      this.media = data;
      this.clickCallback = cb;
   }

   private static final void onItemClicked(MediaAdapter this$0, MediaViewHolder viewHolder, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
      // A holder with no position, such as one whose item is being removed, ignores the click
      // rather than indexing the list with NO_POSITION.
      if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
         return;
      }
      Media media = (Media) this$0.media.get(viewHolder.getAdapterPosition());
      this$0.clickCallback.invoke(media);
   }

   public void bindItem(MediaViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      holder.bindMedia((Media) this.media.get(position));
   }

   @Override
   public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      ItemMediaBinding binding = ItemMediaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      MediaViewHolder viewHolder = new MediaViewHolder(binding);
      ClickBinder.bind(viewHolder.itemView, (View it) -> MediaAdapter.onItemClicked(this, viewHolder, it));
      return viewHolder;
   }

   @Override
   public int getItemCount() {
      return this.media.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindItem(((MediaViewHolder)holder), position);
   }
}

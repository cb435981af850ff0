/*
 * Shows trending videos as thumbnail images loaded by Glide, and hands the whole tapped
 * TrendingVideo to a callback, not just its thumbnail. Each holder gets a single click handler
 * through ClickBinder when it is created. At tap time that handler looks up the video at the
 * holder's current adapter position, so a recycled holder reports the entry it is showing. Rows
 * use the shared ItemMediaBinding layout and fill only its ivMedia image.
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

import org.greenrobot.videobgchanger.api.TrendingVideo;

public final class TrendingVideoAdapter extends RecyclerView.Adapter {
   public static final class TrendingVideoViewHolder extends RecyclerView.ViewHolder {
      private final ItemMediaBinding binding;

      public TrendingVideoViewHolder(ItemMediaBinding binding) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.binding = binding;
      }

      public final void bindVideo(TrendingVideo media) {
         Intrinsics.checkNotNullParameter(media, "media");
         // Only the thumbnail is drawn here. Glide.with(View) keeps the request tied to this view,
         // and a later bind into ivMedia supersedes it.
         Glide.with(this.binding.getRoot()).load(media.getThumbnail()).into(this.binding.ivMedia);
      }
   }

   /**
    * List passed in by the caller and used by reference, both for the item count and for the
    * lookup on click.
    */
   private final List videos;
   private final Function1 clickCallback;

   public TrendingVideoAdapter(List data, Function1 cb) {
      super();
      Intrinsics.checkNotNullParameter(data, "data");
      Intrinsics.checkNotNullParameter(cb, "cb");
      this.videos = data;
      this.clickCallback = cb;
   }

   private static final void onItemClicked(TrendingVideoAdapter this$0, TrendingVideoViewHolder viewHolder, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
      // NO_POSITION signals a holder detached from the data, for example while its item is being
      // removed, so the tap is skipped.
      if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
         return;
      }
      TrendingVideo video = (TrendingVideo) this$0.videos.get(viewHolder.getAdapterPosition());
      this$0.clickCallback.invoke(video);
   }

   public void bindItem(TrendingVideoViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      holder.bindVideo((TrendingVideo) this.videos.get(position));
   }

   @Override
   public TrendingVideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      ItemMediaBinding binding = ItemMediaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      TrendingVideoViewHolder viewHolder = new TrendingVideoViewHolder(binding);
      // Attaching the handler here rather than in bindItem gives each holder one listener for its
      // whole life.
      ClickBinder.bind(viewHolder.itemView, (View it) -> TrendingVideoAdapter.onItemClicked(this, viewHolder, it));
      return viewHolder;
   }

   @Override
   public int getItemCount() {
      return this.videos.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindItem(((TrendingVideoViewHolder)holder), position);
   }
}

/*
 * Shows a strip of video thumbnails, each loaded by Glide from a URI, and reports the URI of a
 * tapped thumbnail to a callback. One listener per holder is attached to the row root in
 * onCreateViewHolder. That listener reads the holder's adapter position once, checks it against
 * NO_POSITION and uses the same value for the lookup.
 */
package app.ui;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.ui.databinding.ItemVideoThumbBinding;

import java.util.List;

public final class VideoThumbAdapter extends RecyclerView.Adapter {
   public static final class VideoThumbViewHolder extends RecyclerView.ViewHolder {
      private final ItemVideoThumbBinding binding;

      public VideoThumbViewHolder(ItemVideoThumbBinding binding) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.binding = binding;
      }

      public final void bindThumb(Uri uri) {
         Intrinsics.checkNotNullParameter(uri, "uri");
         // Uses the context form of Glide.with, so the request is bound to the hosting context
         // rather than to the row view.
         Glide.with(this.binding.getRoot().getContext()).load(uri).into(this.binding.ivThumbnail);
      }
   }

   /**
    * Held by reference; bindItem casts each element to Uri, so an element of another type fails
    * only when its row is bound.
    */
   private final List videos;
   private final Function1 clickCallback;

   public VideoThumbAdapter(List videoList, Function1 clickCb) {
      super();
      Intrinsics.checkNotNullParameter(videoList, "videoList");
      Intrinsics.checkNotNullParameter(clickCb, "clickCb");
      this.videos = videoList;
      this.clickCallback = clickCb;
   }

   private static final void onItemClicked(VideoThumbAdapter this$0, VideoThumbViewHolder viewHolder, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
      // Reading the position once keeps the check and the lookup on the same value. For example,
      // with 3 thumbnails and a tap on the middle one, position is 1 and videos.get(1) goes to the
      // callback.
      int position = viewHolder.getAdapterPosition();
      if (position == RecyclerView.NO_POSITION) {
         return;
      }
      this$0.clickCallback.invoke(this$0.videos.get(position));
   }

   public void bindItem(VideoThumbViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      holder.bindThumb((Uri) this.videos.get(position));
   }

   @Override
   public VideoThumbViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      ItemVideoThumbBinding binding = ItemVideoThumbBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      VideoThumbViewHolder viewHolder = new VideoThumbViewHolder(binding);
      binding.getRoot().setOnClickListener((View view) -> VideoThumbAdapter.onItemClicked(this, viewHolder, view));
      return viewHolder;
   }

   @Override
   public int getItemCount() {
      return this.videos.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindItem(((VideoThumbViewHolder)holder), position);
   }
}

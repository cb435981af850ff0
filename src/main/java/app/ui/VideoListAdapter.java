/*
 * Lists video URIs as thumbnails that Glide decodes from each URI, and passes the tapped URI to a
 * callback. The click listener is set directly on the row root, once, in onCreateViewHolder. At
 * tap time it reads the holder's current adapter position to choose which element of videos to
 * report.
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

import app.ui.databinding.ItemVideoBinding;

import java.util.List;

public final class VideoListAdapter extends RecyclerView.Adapter {
   public static final class VideoViewHolder extends RecyclerView.ViewHolder {
      private final ItemVideoBinding binding;

      public VideoViewHolder(ItemVideoBinding binding) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.binding = binding;
      }

      public final void bindVideo(Uri uri) {
         Intrinsics.checkNotNullParameter(uri, "uri");
         // Glide is given the view's context rather than the view, so the load is scoped to that
         // context instead of to the individual row.
         Glide.with(this.binding.getRoot().getContext()).load(uri).into(this.binding.ivThumbnail);
      }
   }

   /**
    * bindItem casts each element to Uri, so the list must hold Uri values; any other type fails
    * with ClassCastException when its row is bound.
    */
   private final List videos;
   private final Function1 clickCallback;

   public VideoListAdapter(List videoList, Function1 clickCb) {
      super();
      Intrinsics.checkNotNullParameter(videoList, "videoList");
      Intrinsics.checkNotNullParameter(clickCb, "clickCb");
      this.videos = videoList;
      this.clickCallback = clickCb;
   }

   private static final void onItemClicked(VideoListAdapter this$0, VideoViewHolder viewHolder, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
      // Ignores taps on a holder with no position, which would otherwise index the list with -1.
      if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
         return;
      }
      // The element goes to the callback without a cast, so the receiver gets the same object that
      // bindItem displays.
      this$0.clickCallback.invoke(this$0.videos.get(viewHolder.getAdapterPosition()));
   }

   public void bindItem(VideoViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      holder.bindVideo((Uri) this.videos.get(position));
   }

   @Override
   public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      ItemVideoBinding binding = ItemVideoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      VideoViewHolder viewHolder = new VideoViewHolder(binding);
      binding.getRoot().setOnClickListener((View view) -> VideoListAdapter.onItemClicked(this, viewHolder, view));
      return viewHolder;
   }

   @Override
   public int getItemCount() {
      return this.videos.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindItem(((VideoViewHolder)holder), position);
   }
}

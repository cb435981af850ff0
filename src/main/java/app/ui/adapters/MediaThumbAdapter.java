package app.ui.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talvovo.android.cameraapp.R;
import com.talvovo.android.cameraapp.adapter.Media;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import coil.ImageLoader;

import coil.decode.VideoFrameDecoder;

import coil.request.ImageRequest;

import util.ContextExtensions;

/**
 * List adapter of media thumbnails; videos show a play icon.
 */
public final class MediaThumbAdapter extends ListAdapter {
    /**
     * Receives the tapped Media item itself rather than its position.
     */
    private final Function1 onItemClick;

    public MediaThumbAdapter(Function1 onItemClick) {
        // MediaDiffCallback lets submitList compute item changes by URI and by whole-item
        // equality.
        super(new MediaDiffCallback());
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.onItemClick = onItemClick;
    }

    private static final void onThumbClick(MediaThumbAdapter adapter, Media item, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        adapter.onItemClick.invoke(item);
    }

    /**
     * getItem reads the list last submitted through ListAdapter, not a list held by this adapter.
     */
    public void onBindViewHolder(ThumbViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        holder.bindMedia((Media) item);
    }

    @Override
    public ThumbViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        
        // The layout must contain iv_thumb and iv_play, which ThumbViewHolder looks up by id.
        View view = ContextExtensions.getLayoutInflater(context)
            .inflate(R.layout.item_gallery_thumb, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        
        return new ThumbViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        onBindViewHolder((ThumbViewHolder) viewHolder, position);
    }

    /**
     * Looks up both image views once at construction so each bind avoids repeated findViewById
     * calls.
     */
    public final class ThumbViewHolder extends RecyclerView.ViewHolder {
        private final ImageView thumbView;
        private final ImageView playIcon;

        public ThumbViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            
            View iv_thumb = itemView.findViewById(R.id.iv_thumb);
            Intrinsics.checkNotNullExpressionValue(iv_thumb, "findViewById(...)");
            this.thumbView = (ImageView) iv_thumb;
            
            View iv_play = itemView.findViewById(R.id.iv_play);
            Intrinsics.checkNotNullExpressionValue(iv_play, "findViewById(...)");
            this.playIcon = (ImageView) iv_play;
        }

        /**
         * Loads the thumbnail through Coil, shows the play icon only for videos, and installs a
         * click handler for this item.
         */
        public final void bindMedia(Media item) {
            Intrinsics.checkNotNullParameter(item, "item");
            
            // GONE rather than INVISIBLE, so the icon takes no space on image items; both cases
            // are set because holders are recycled.
            playIcon.setVisibility(item.isVideo() ? View.VISIBLE : View.GONE);
            
            // Load the thumbnail into the image view
            ImageView view = thumbView;
            Uri data = item.getUri();
            
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "fun ImageView.load(\n    \u2026ri, imageLoader, builder)");
            // Coil.imageLoader returns the shared loader for the application, so all thumbnails
            // use one loader.
            ImageLoader imageLoader = coil.Coil.imageLoader(context);
            
            Context context2 = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context");
            // The request loads the item's Uri straight into thumbView.
            ImageRequest.Builder requestBuilder = new ImageRequest.Builder(context2)
                .data(data)
                .target(view);
            
            // Only video items add a video frame decoder for Uri input to the request; images are loaded without
            // it.
            if (item.isVideo()) {
                Context context3 = itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
                // VideoFrameDecoder draws a single frame from the video as the thumbnail.
                requestBuilder.decoderFactory(new VideoFrameDecoder.Factory());
            }
            
            // enqueue runs the load asynchronously, so bindMedia returns before the image appears.
            imageLoader.enqueue(requestBuilder.build());
            
            // The lambda captures the bound item, so a tap reports the Media shown now; rebinding
            // replaces the listener.
            thumbView.setOnClickListener(clicked -> onThumbClick(MediaThumbAdapter.this, item, clicked));
        }
    }
}

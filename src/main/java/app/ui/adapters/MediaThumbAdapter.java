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

import fd.l_2;

import gd.n_2;

import j3.e_2;

import o3.o_2;

import t3.i_2;

import util.ContextExtensions;

/**
 * List adapter of media thumbnails; videos show a play icon.
 */
public final class MediaThumbAdapter extends ListAdapter {
    private final l_2 onItemClick;

    public MediaThumbAdapter(l_2 onItemClick) {
        // MediaDiffCallback decides which rows change when a new list is submitted.
        super(new MediaDiffCallback());
        n_2.f(onItemClick, "onItemClick");
        this.onItemClick = onItemClick;
    }

    /**
     * The item is the one captured at the last bind of the clicked holder.
     */
    private static final void onThumbClick(MediaThumbAdapter adapter, Media item, View view) {
        n_2.f(adapter, "this$0");
        n_2.f(item, "$item");
        adapter.onItemClick.invoke(item);
    }

    public void onBindViewHolder(ThumbViewHolder holder, int position) {
        n_2.f(holder, "holder");
        // The item comes from the list most recently submitted to this adapter.
        Object item = getItem(position);
        n_2.e(item, "getItem(...)");
        holder.bindMedia((Media) item);
    }

    @Override
    public ThumbViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        n_2.f(parent, "parent");
        
        Context context = parent.getContext();
        n_2.e(context, "getContext(...)");
        
        View view = ContextExtensions.getLayoutInflater(context)
            .inflate(R.layout.item_gallery_thumb, parent, false);
        n_2.e(view, "inflate(...)");
        
        return new ThumbViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        onBindViewHolder((ThumbViewHolder) viewHolder, position);
    }

    public final class ThumbViewHolder extends RecyclerView.ViewHolder {
        private final ImageView thumbView;
        private final ImageView playIcon;

        /**
         * The layout must contain ImageViews with ids iv_thumb and iv_play, or the casts below
         * fail.
         */
        public ThumbViewHolder(View itemView) {
            super(itemView);
            n_2.f(itemView, "itemView");
            
            View iv_thumb = itemView.findViewById(R.id.iv_thumb);
            n_2.e(iv_thumb, "findViewById(...)");
            this.thumbView = (ImageView) iv_thumb;
            
            View iv_play = itemView.findViewById(R.id.iv_play);
            n_2.e(iv_play, "findViewById(...)");
            this.playIcon = (ImageView) iv_play;
        }

        public final void bindMedia(Media item) {
            n_2.f(item, "item");
            
            // Visibility is set both ways because holders are reused between videos and images.
            playIcon.setVisibility(item.isVideo() ? View.VISIBLE : View.GONE);
            
            // Load the thumbnail into the image view
            ImageView view = thumbView;
            Uri data = item.getUri();
            
            Context context = view.getContext();
            n_2.e(context, "fun ImageView.load(\n    \u2026ri, imageLoader, builder)");
            e_2 imageLoader = j3.a_2.a(context);
            
            Context context2 = view.getContext();
            n_2.e(context2, "context");
            i_2.a_2 requestBuilder = new i_2.a_2(context2)
                .b(data)
                .l(view);
            
            // Only video items add an o_2 for Uri input to the request; images are loaded without
            // it.
            if (item.isVideo()) {
                Context context3 = itemView.getContext();
                n_2.e(context3, "getContext(...)");
                requestBuilder.d(new o_2(context3), Uri.class);
            }
            
            imageLoader.a(requestBuilder.a());
            
            // The listener is replaced on every bind, so a reused holder reports its newly bound
            // item.
            thumbView.setOnClickListener(clicked -> onThumbClick(MediaThumbAdapter.this, item, clicked));
        }
    }
}

/*
 * Adapter for the strip of selected media, one row per Uri. Each row binds its Uri to the layout.
 * A tap looks up the Uri at the holder's current position and passes it to the listener, if one is
 * set. The RecyclerView's layout manager is captured when the adapter is attached.
 */
package imagepicker.ui;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.BindingViewHolder;
import app.recycler.SectionAdapter;

import com.bumptech.glide.Glide;

import kotlin.jvm.functions.Function1;

import layouts.LayoutIds;

import pickerbinding.SelectedMediaItemBinding;

/**
 * 已选媒体列表的适配器
 * */
public final class SelectedMediaAdapter extends SectionAdapter {
    /**
     * 媒体项点击事件
     * */
    private Function1 listener;

    /**
     * Set in onAttachedToRecyclerView; null until the adapter is attached.
     */
    private RecyclerView.LayoutManager layoutManager;

    public SelectedMediaAdapter() {
        super(0, 1, null);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        layoutManager = recyclerView.getLayoutManager();
    }

    public final Function1 getListener() {
        return listener;
    }

    @Override
    public SelectedMediaViewHolder createViewHolder(ViewGroup parent, SectionAdapter.ViewType viewType) {
        return new SelectedMediaViewHolder(parent);
    }

    public final void setListener(Function1 listener) {
        this.listener = listener;
    }

    public final class SelectedMediaViewHolder extends BindingViewHolder {
        public SelectedMediaViewHolder(ViewGroup parent) {
            super(parent, LayoutIds.mn_ip_item_selected_media);
            ((SelectedMediaItemBinding) getBinding()).container.setOnClickListener(view -> {
                // The Uri is resolved at click time. Clicks while the holder has NO_POSITION are
                // ignored, and a null listener makes the tap do nothing.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    Uri uri = (Uri) SelectedMediaAdapter.this.getItem(position);
                    Function1 callback = getListener();
                    if (callback != null) {
                        callback.invoke(uri);
                    }
                }
            });
        }

        @Override
        public void bind(Object data) {
            bindUri((Uri) data);
        }

        @Override
        public void onRecycled() {
            Context context = itemView.getContext();
            // Contexts that are not an Activity skip the destroyed check and always clear. For a
            // destroyed Activity, clearing is skipped because Glide rejects requests tied to a
            // destroyed activity.
            Activity activity = context instanceof Activity ? (Activity) context : null;
            if (activity != null && activity.isDestroyed()) {
                return;
            }
            Glide.with(itemView).clear(((SelectedMediaItemBinding) getBinding()).thumbnail);
        }

        public void bindUri(Uri data) {
            ((SelectedMediaItemBinding) getBinding()).setUri(data);
        }
    }
}

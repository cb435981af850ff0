package app.ui.adapters;

import androidx.recyclerview.widget.DiffUtil;

import com.talvovo.android.cameraapp.adapter.Media;

import kotlin.jvm.internal.Intrinsics;

/**
 * Item callback for diffing lists of Media items.
 */
public final class MediaDiffCallback extends DiffUtil.ItemCallback {
    
    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        // areContentsTheSame compares the Media objects as a whole, while areItemsTheSame compares only
        // their getUri() results.
        return isSameMedia((Media) oldItem, (Media) newItem);
    }
    
    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return hasSameUri((Media) oldItem, (Media) newItem);
    }
    
    /**
     * Compares two media items for equality.
     */
    public boolean isSameMedia(Media oldItem, Media newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }
    
    /**
     * Compares two media items by their URI.
     */
    public boolean hasSameUri(Media oldItem, Media newItem) {
        // Both items must be Media; the casts in areContentsTheSame and areItemsTheSame fail for
        // any other type.
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.getUri(), newItem.getUri());
    }
}

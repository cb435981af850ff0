/*
 * Gives the recent-works strip typed access to an item's thumbnail. inflate creates the item
 * detached, attaches it when asked, and always ends in bind. bind's lookup either yields a
 * complete binding or throws, so ivThumbnail is non-null for every instance.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.nav.LayoutIds;
import app.nav.ViewIds;

/** Binding of one thumbnail of the recent works strip. */
public final class ItemVideoThumbBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;
    @NonNull
    public final ImageView ivThumbnail;

    private ItemVideoThumbBinding(@NonNull FrameLayout root, @NonNull ImageView ivThumbnail) {
        this.root = root;
        this.ivThumbnail = ivThumbnail;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemVideoThumbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // With attachToRoot set, inflate would return the parent instead of the item, and bind
        // could not cast that; the item is added to the parent just below instead.
        View root = inflater.inflate(LayoutIds.mn_vbc_item_video_thumb, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }

    /** Looks the views up in field order; the first one missing is named in the exception. */
    @NonNull
    public static ItemVideoThumbBinding bind(@NonNull View view) {
        int id;
        id = ViewIds.recentWorkImage;
        ImageView ivThumbnail = ViewBindings.findChildViewById(view, id);
        if (ivThumbnail != null) {
            // bind must be given the item's FrameLayout root; any other view type makes this cast
            // throw.
            return new ItemVideoThumbBinding((FrameLayout) view, ivThumbnail);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

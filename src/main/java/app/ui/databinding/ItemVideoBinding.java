/*
 * Wraps one inflated completed-works item so callers get its image view without looking it up.
 * inflate builds the layout, adds it to the parent only when asked, and passes it to bind. bind
 * finds the image and either returns the binding or throws, so no binding exists with a missing
 * view.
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

/** Binding of one thumbnail of the completed works list. */
public final class ItemVideoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;
    @NonNull
    public final ImageView ivThumbnail;

    private ItemVideoBinding(@NonNull FrameLayout root, @NonNull ImageView ivThumbnail) {
        this.root = root;
        this.ivThumbnail = ivThumbnail;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // attachToRoot is false so the returned view is the item itself rather than the parent;
        // adding it by hand afterwards gives the same tree.
        View root = inflater.inflate(LayoutIds.mn_vbc_item_video, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }

    /** Looks the views up in field order; the first one missing is named in the exception. */
    @NonNull
    public static ItemVideoBinding bind(@NonNull View view) {
        int id;
        id = ViewIds.completedWorkImage;
        ImageView ivThumbnail = ViewBindings.findChildViewById(view, id);
        if (ivThumbnail != null) {
            // The view passed in must be the item's FrameLayout root, or this cast throws.
            return new ItemVideoBinding((FrameLayout) view, ivThumbnail);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

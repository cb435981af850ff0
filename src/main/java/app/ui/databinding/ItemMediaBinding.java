/*
 * Binds one media cell: inflate builds it from LayoutIds, and bind finds a single ImageView,
 * iv_media, under a FrameLayout root.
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

/** Binding of one thumbnail of a background grid. */
public final class ItemMediaBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;
    @NonNull
    public final ImageView ivMedia;

    private ItemMediaBinding(@NonNull FrameLayout root, @NonNull ImageView ivMedia) {
        this.root = root;
        this.ivMedia = ivMedia;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // Detached inflation with the parent supplies layout parameters; attach true with a null
        // parent throws NullPointerException.
        View root = inflater.inflate(LayoutIds.mn_vbc_item_media, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }

    /** Looks the views up in field order; the first one missing is named in the exception. */
    @NonNull
    public static ItemMediaBinding bind(@NonNull View view) {
        int id;
        id = ViewIds.iv_media;
        // Only the descendants of view are searched, so the root cannot itself be matched as
        // iv_media.
        ImageView ivMedia = ViewBindings.findChildViewById(view, id);
        if (ivMedia != null) {
            // The cast throws ClassCastException if the layout root is not a FrameLayout.
            return new ItemMediaBinding((FrameLayout) view, ivMedia);
        }
        // With only one lookup, a failure here always names iv_media.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

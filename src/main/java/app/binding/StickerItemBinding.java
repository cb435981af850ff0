/*
 * Binds a single sticker item layout, a ConstraintLayout root with one image, to typed fields.
 * inflate creates the view and hands it to bind. bind finds the image by ID and throws a
 * NullPointerException naming the ID when the image is absent. Otherwise it returns a holder in
 * which itemContainer is the root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ui.viewmodels.LayoutIds;
import ui.viewmodels.ViewIds;

public final class StickerItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView itemImage;

    /**
     * This is not a child view: bind passes the cast root for it as well, so it is the same object
     * that getRoot() returns.
     */
    @NonNull
    public final ConstraintLayout itemContainer;

    private StickerItemBinding(@NonNull ConstraintLayout rootView,
                               @NonNull ImageView itemImage,
                               @NonNull ConstraintLayout itemContainer) {
        this.rootView = rootView;
        this.itemImage = itemImage;
        this.itemContainer = itemContainer;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StickerItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent) {
        // The parent is given only for layout params; attaching is done by hand, and only when
        // attachToParent is true.
        View root = inflater.inflate(LayoutIds.be_item_sticker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StickerItemBinding bind(@NonNull View rootView) {
        int id;
        // The lookup breaks out of this block when the required child view is missing.
        missingId: {
            // itemImage is the only required child, so it is the only lookup that can break out of
            // the block.
            id = ViewIds.itemImage;
            final ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
            if (itemImage == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout for both casts, otherwise a ClassCastException
            // is thrown instead of a binding.
            return new StickerItemBinding((ConstraintLayout) rootView, itemImage,
                (ConstraintLayout) rootView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
            rootView.getResources().getResourceName(id)));
    }
}

/*
 * Inflates or wraps the category list item layout and exposes its image, name text and indicator
 * views as final fields, so callers reach them without looking them up again. inflate builds the
 * view tree and passes its root to bind. bind resolves each child by ID and stops at the first one
 * missing with a NullPointerException that names it. Otherwise it returns a holder whose fields
 * never change.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ui.viewmodels.LayoutIds;
import ui.viewmodels.ViewIds;

public final class CategoryItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ImageView categoryImage;

    @NonNull
    public final TextView categoryName;

    @NonNull
    public final RelativeLayout indicator;

    /**
     * This is not a separate child view: bind passes the root here as well, so categoryContainer
     * and getRoot() return the same LinearLayoutCompat instance.
     */
    @NonNull
    public final LinearLayoutCompat categoryContainer;

    private CategoryItemBinding(@NonNull LinearLayoutCompat rootView,
                                @NonNull ImageView categoryImage,
                                @NonNull TextView categoryName,
                                @NonNull RelativeLayout indicator,
                                @NonNull LinearLayoutCompat categoryContainer) {
        this.rootView = rootView;
        this.categoryImage = categoryImage;
        this.categoryName = categoryName;
        this.indicator = indicator;
        this.categoryContainer = categoryContainer;
    }


    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        // Passing parent while still not attaching lets the inflater give the root layout params
        // that suit parent's type; the root is attached by hand only when attachToParent is true.
        View root = inflater.inflate(LayoutIds.be_item_category_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CategoryItemBinding bind(@NonNull View rootView) {
        // This is set before every lookup, so after a break it still holds the ID of the view that
        // was missing.
        int id;
        // Each lookup breaks out of this block when a required child view is missing.
        missingId: {
            id = ViewIds.categoryImage;
            final ImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
            if (categoryImage == null) {
                break missingId;
            }

            id = ViewIds.categoryName;
            final TextView categoryName = ViewBindings.findChildViewById(rootView, id);
            if (categoryName == null) {
                break missingId;
            }

            id = ViewIds.indicator;
            final RelativeLayout indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            // rootView must be a LinearLayoutCompat or these casts throw ClassCastException; the
            // one cast root fills both the root slot and the categoryContainer slot.
            return new CategoryItemBinding((LinearLayoutCompat) rootView, categoryImage, categoryName,
                indicator, (LinearLayoutCompat) rootView);
        }
        // Reached only through a break; getResourceName turns the int ID into its full resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(
            rootView.getResources().getResourceName(id)));
    }
}

/*
 * Binds the layout of one app-list item: an attribution label, an icon, a name label and the root
 * ConstraintLayout, which is exposed both as containerLayout and through getRoot. bind looks up
 * the three children in order and throws a NullPointerException naming the first missing ID.
 * inflate creates the tree, attaches it only on request, and binds it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

public final class OurAppItemBinding implements ViewBinding {
    public final TextView adAttributionTv;
    public final ImageView appIconIv;
    public final TextView appNameTv;
    public final ConstraintLayout containerLayout;
    private final ConstraintLayout rootView;

    /**
     * Parameter order is root, attribution label, icon, container, name label, which differs from
     * the field order; bind passes the root twice.
     */
    private OurAppItemBinding(ConstraintLayout constraintLayout, TextView textView, ImageView imageView, ConstraintLayout constraintLayout2, TextView textView2) {
        this.rootView = constraintLayout;
        this.adAttributionTv = textView;
        this.appIconIv = imageView;
        this.containerLayout = constraintLayout2;
        this.appNameTv = textView2;
    }

    public static OurAppItemBinding bind(View view) {
        // id is reassigned before each lookup, so the exception at the end names exactly the view
        // not found; for example, if only the name label is missing, id is appNameTv at the throw.
        int id = ViewIds.adAttributionTv;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = ViewIds.appIconIv;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                // The cast happens before the last lookup, so a root that is not a
                // ConstraintLayout fails with a ClassCastException even when appNameTv is also
                // missing.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                id = ViewIds.appNameTv;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    return new OurAppItemBinding(constraintLayout, textView, imageView, constraintLayout, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * viewGroup must be non-null when attachToParent is true, because addView is called on it.
     */
    public static OurAppItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.br_item_our_app, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

/*
 * Binds the font-list item layout: its root ConstraintLayout, exposed both as container and
 * through getRoot, plus one text view found by ID. bind throws a NullPointerException naming that
 * ID when the text view is absent. inflate creates the tree, adds it to the parent only on
 * request, and binds it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

public final class FontListItemBinding implements ViewBinding {
    public final TextView abcTv;
    public final ConstraintLayout container;
    private final ConstraintLayout rootView;

    /**
     * bind passes the same ConstraintLayout for both rootView and container.
     */
    private FontListItemBinding(ConstraintLayout constraintLayout, TextView textView, ConstraintLayout constraintLayout2) {
        this.rootView = constraintLayout;
        this.abcTv = textView;
        this.container = constraintLayout2;
    }

    public static FontListItemBinding bind(View view) {
        // The text view is searched among the children of view; the root itself is cast only after
        // it is found.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, ViewIds.abcTV);
        if (textView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            return new FontListItemBinding(constraintLayout, textView, constraintLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ViewIds.abcTV)));
    }

    /**
     * Inflation never attaches by itself; the view is added to viewGroup only when attachToParent
     * is true, which then requires a non-null viewGroup.
     */
    public static FontListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.br_item_font_list, viewGroup, false);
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

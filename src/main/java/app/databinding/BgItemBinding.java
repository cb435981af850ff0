/*
 * Wraps an inflated background-item layout so callers get its root RelativeLayout and its image
 * view as typed fields. inflate builds the view tree and passes it to bind, which resolves the
 * child and fails fast if the layout lacks it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

public final class BgItemBinding implements ViewBinding {
    public final ImageView bgImageView;
    private final RelativeLayout rootView;

    private BgItemBinding(RelativeLayout relativeLayout, ImageView imageView) {
        this.rootView = relativeLayout;
        this.bgImageView = imageView;
    }

    /**
     * Casts the passed view to RelativeLayout, so it must be the layout's root; a missing image
     * view ends in a NullPointerException whose message carries the resource name of the absent
     * ID.
     */
    public static BgItemBinding bind(View view) {
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, ViewIds.bgIV);
        if (imageView != null) {
            return new BgItemBinding((RelativeLayout) view, imageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ViewIds.bgIV)));
    }

    /**
     * Inflates without attaching and adds the view itself only when attachToParent is true, so
     * viewGroup may be null only in that case.
     */
    public static BgItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.br_item_bg, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}

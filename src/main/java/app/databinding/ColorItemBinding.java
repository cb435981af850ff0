/*
 * Binds the color-item layout, whose root RelativeLayout is its only exposed view; unlike the
 * other item bindings it looks up no children, so bind cannot fail on a missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import res.LayoutIds;

public final class ColorItemBinding implements ViewBinding {
    public final RelativeLayout layout;
    private final RelativeLayout rootView;

    /**
     * bind passes the same object twice, so layout and getRoot() return one RelativeLayout.
     */
    private ColorItemBinding(RelativeLayout relativeLayout, RelativeLayout relativeLayout2) {
        this.rootView = relativeLayout;
        this.layout = relativeLayout2;
    }

    public static ColorItemBinding bind(View view) {
        // A null view fails here with the message "rootView" rather than later at the cast.
        Objects.requireNonNull(view, "rootView");
        RelativeLayout relativeLayout = (RelativeLayout) view;
        return new ColorItemBinding(relativeLayout, relativeLayout);
    }

    public static ColorItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.br_item_color, viewGroup, false);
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

/*
 * Holds the views of one mn_ff_item_our_app row. inflate builds the tree, attaches it when asked,
 * and passes it to bind. bind collects the attribution text, icon and name views by ID. The root
 * ConstraintLayout is exposed twice, through getRoot() and through rootLayout, and both refer to
 * the same object.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fatface.R;

public final class ItemOurAppBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView adAttributionTv;

    public final ImageView appIconIv;

    /**
     * This is not looked up by ID. bind fills it with the root itself, because
     * ViewBindings.findChildViewById searches only beneath the root.
     */
    public final ConstraintLayout rootLayout;

    public final TextView appNameTv;

    private ItemOurAppBinding(ConstraintLayout rootView, TextView adAttributionTv,
            ImageView appIconIv, ConstraintLayout rootLayout,
            TextView appNameTv) {
        this.rootView = rootView;
        this.adAttributionTv = adAttributionTv;
        this.appIconIv = appIconIv;
        this.rootLayout = rootLayout;
        this.appNameTv = appNameTv;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemOurAppBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mn_ff_item_our_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Checks three children in the order adAttributionTv, appIconIv, appNameTv. The first null
     * lookup ends the chain, and its ID is named in the exception.
     */
    public static ItemOurAppBinding bind(View rootView) {
        int id;
            id = R.id.adAttributionTv;
            TextView adAttributionTv = ViewBindings.findChildViewById(rootView, id);

            if(adAttributionTv != null) {
                    id = R.id.appIconIv;
                    ImageView appIconIv = ViewBindings.findChildViewById(rootView, id);

                    if(appIconIv != null) {
                        // A root that is not a ConstraintLayout throws ClassCastException here,
                        // before appNameTv is even searched for.
                        ConstraintLayout rootLayout = (ConstraintLayout) rootView;

                        id = R.id.appNameTv;
                            TextView appNameTv = ViewBindings.findChildViewById(rootView, id);

                            if(appNameTv != null) {
                                return new ItemOurAppBinding((ConstraintLayout) rootView, adAttributionTv, appIconIv, rootLayout, appNameTv);
                            }

                    }
            }

        // If appIconIv is missing, id still holds R.id.appIconIv, so the message names that
        // resource and not appNameTv.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

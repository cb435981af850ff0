/*
 * Binds the app item layout, with a ConstraintLayout root, to typed fields for its attribution
 * text, icon and name text. inflate creates the layout under an optional parent and hands the root
 * to bind. bind looks up the three required children by ID and throws a NullPointerException
 * naming the first one that is absent. Otherwise it builds the holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ui.viewmodels.LayoutIds;
import ui.viewmodels.ViewIds;

public final class OurAppItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView adAttributionText;

    @NonNull
    public final ImageView appIcon;

    /**
     * This is the same object as the private root: bind passes the cast rootView for both, so no
     * separate container view is looked up.
     */
    @NonNull
    public final ConstraintLayout appContainer;

    @NonNull
    public final TextView appName;

    private OurAppItemBinding(@NonNull ConstraintLayout rootView,
                              @NonNull TextView adAttributionText,
                              @NonNull ImageView appIcon,
                              @NonNull ConstraintLayout appContainer,
                              @NonNull TextView appName) {
        this.rootView = rootView;
        this.adAttributionText = adAttributionText;
        this.appIcon = appIcon;
        this.appContainer = appContainer;
        this.appName = appName;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OurAppItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                            boolean attachToParent) {
        // The parent supplies layout params during inflation, but attaching is deferred, so
        // addView runs only when attachToParent is true.
        View root = inflater.inflate(LayoutIds.be_item_our_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OurAppItemBinding bind(@NonNull View rootView) {
        // This keeps the ID of the current lookup, so the exception after a break can name the
        // missing view.
        int id;
        // Each lookup breaks out of this block when a required child view is missing.
        missingId: {
            // The lookups run in this order, so when several views are missing only
            // adAttributionTv, then appIconIv, then appNameTv is reported first.
            id = ViewIds.adAttributionTv;
            final TextView adAttributionTv = ViewBindings.findChildViewById(rootView, id);
            if (adAttributionTv == null) {
                break missingId;
            }

            id = ViewIds.appIconIv;
            final ImageView appIconIv = ViewBindings.findChildViewById(rootView, id);
            if (appIconIv == null) {
                break missingId;
            }

            id = ViewIds.appNameTv;
            final TextView appNameTv = ViewBindings.findChildViewById(rootView, id);
            if (appNameTv == null) {
                break missingId;
            }

            // The constructor order differs from the lookup order: the root-as-container comes
            // before appNameTv, so take care when adding fields.
            return new OurAppItemBinding((ConstraintLayout) rootView, adAttributionTv, appIconIv,
                (ConstraintLayout) rootView, appNameTv);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
            rootView.getResources().getResourceName(id)));
    }
}

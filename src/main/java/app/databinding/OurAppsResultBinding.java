/*
 * Binds the result screen layout under a LinearLayout root: back, share and download image views,
 * a result image, a title, a label and a recycler for an app list. bind checks the seven children
 * in a fixed order and builds the binding only if all exist; otherwise it throws a
 * NullPointerException naming the first ID not found. inflate creates the tree, attaches it only
 * on request, and binds it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

public final class OurAppsResultBinding implements ViewBinding {
    public final ImageView btnDownloadIv;
    public final ImageView btnShareIv;
    public final ImageView icBackIv;
    public final RecyclerView ourAppsRecycler;
    public final TextView ourAppsTv;
    public final ImageView resultIv;
    private final LinearLayout rootView;
    public final TextView titleTv;

    /**
     * Parameters follow the order of the lookups in bind rather than the field declaration order.
     */
    private OurAppsResultBinding(LinearLayout linearLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, RecyclerView recyclerView, TextView textView, ImageView imageView4, TextView textView2) {
        this.rootView = linearLayout;
        this.btnDownloadIv = imageView;
        this.btnShareIv = imageView2;
        this.icBackIv = imageView3;
        this.ourAppsRecycler = recyclerView;
        this.ourAppsTv = textView;
        this.resultIv = imageView4;
        this.titleTv = textView2;
    }

    public static OurAppsResultBinding bind(View view) {
        // id always holds the ID currently being checked; for example, if the first three image
        // views are found but ourAppsRv is not, the chain falls through with id equal to ourAppsRv
        // and the message names it.
        int id = ViewIds.btnDownloadIv;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = ViewIds.btnShareIv;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView2 != null) {
                id = ViewIds.icBackIv;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView3 != null) {
                    // The recycler is looked up by ourAppsRv and stored in ourAppsRecycler.
                    id = ViewIds.ourAppsRv;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (recyclerView != null) {
                        id = ViewIds.ourAppsTv;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView != null) {
                            id = ViewIds.resultIV;
                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (imageView4 != null) {
                                id = ViewIds.titleTv;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView2 != null) {
                                    // The root is cast to LinearLayout only after all seven
                                    // children are found.
                                    return new OurAppsResultBinding((LinearLayout) view, imageView, imageView2, imageView3, recyclerView, textView, imageView4, textView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from the first failed check; later missing views are not reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * viewGroup must be non-null when attachToParent is true, since addView is called on it.
     */
    public static OurAppsResultBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.mn_br_fragment_result_our_apps, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}

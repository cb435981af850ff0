/*
 * Binds the result screen layout to typed fields: a shaped result image, a save button container
 * and four share text views. inflate creates the layout and passes the root to bind. bind resolves
 * all six children by ID in a fixed order. It throws a NullPointerException that names the first
 * missing ID, and otherwise returns the holder. Unlike some of the item bindings, the root here is
 * exposed only through getRoot().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ui.viewmodels.LayoutIds;
import ui.viewmodels.ViewIds;

public final class ResultFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A ShapeableImageView from the Material library, so callers can style its shape as well as
     * set the image.
     */
    @NonNull
    public final ShapeableImageView ivImageResult;

    @NonNull
    public final LinearLayout llBtnSaveMakeUp;

    /**
     * The four share text views are bound separately, so each can be given its own click handler
     * through these fields.
     */
    @NonNull
    public final TextView tvShareFacebook;

    @NonNull
    public final TextView tvShareInstagram;

    @NonNull
    public final TextView tvShareMore;

    @NonNull
    public final TextView tvShareWhatsApp;

    private ResultFragmentBinding(@NonNull LinearLayout rootView,
                                  @NonNull ShapeableImageView ivImageResult,
                                  @NonNull LinearLayout llBtnSaveMakeUp,
                                  @NonNull TextView tvShareFacebook,
                                  @NonNull TextView tvShareInstagram,
                                  @NonNull TextView tvShareMore,
                                  @NonNull TextView tvShareWhatsApp) {
        this.rootView = rootView;
        this.ivImageResult = ivImageResult;
        this.llBtnSaveMakeUp = llBtnSaveMakeUp;
        this.tvShareFacebook = tvShareFacebook;
        this.tvShareInstagram = tvShareInstagram;
        this.tvShareMore = tvShareMore;
        this.tvShareWhatsApp = tvShareWhatsApp;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ResultFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                boolean attachToParent) {
        // The parent is used only for layout params during inflation; the root is added to it just
        // when attachToParent is true.
        View root = inflater.inflate(LayoutIds.be_fragment_result_purple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ResultFragmentBinding bind(@NonNull View rootView) {
        // This is reassigned before each of the six lookups, so after a break it identifies the
        // exact view that was missing.
        int id;
        // Each lookup breaks out of this block when a required child view is missing.
        missingId: {
            // The lookup order is image, save button, then the share views; when several are
            // missing, the exception reports the earliest one in this order.
            id = ViewIds.ivImageResult;
            final ShapeableImageView ivImageResult = ViewBindings.findChildViewById(rootView, id);
            if (ivImageResult == null) {
                break missingId;
            }

            id = ViewIds.llBtnSaveMakeUp;
            final LinearLayout llBtnSaveMakeUp = ViewBindings.findChildViewById(rootView, id);
            if (llBtnSaveMakeUp == null) {
                break missingId;
            }

            id = ViewIds.tvShareFacebook;
            final TextView tvShareFacebook = ViewBindings.findChildViewById(rootView, id);
            if (tvShareFacebook == null) {
                break missingId;
            }

            id = ViewIds.tvShareInstagram;
            final TextView tvShareInstagram = ViewBindings.findChildViewById(rootView, id);
            if (tvShareInstagram == null) {
                break missingId;
            }

            id = ViewIds.tvShareMore;
            final TextView tvShareMore = ViewBindings.findChildViewById(rootView, id);
            if (tvShareMore == null) {
                break missingId;
            }

            id = ViewIds.tvShareWhatsApp;
            final TextView tvShareWhatsApp = ViewBindings.findChildViewById(rootView, id);
            if (tvShareWhatsApp == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException; the
            // arguments follow the constructor order, which matches the lookup order.
            return new ResultFragmentBinding((LinearLayout) rootView, ivImageResult, llBtnSaveMakeUp,
                tvShareFacebook, tvShareInstagram, tvShareMore, tvShareWhatsApp);
        }
        // Reached only by a break; the int ID is turned into its resource name so the message
        // points at the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(
            rootView.getResources().getResourceName(id)));
    }
}

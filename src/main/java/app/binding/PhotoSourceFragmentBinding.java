/*
 * Wraps the photo source screen layout and exposes its two clickable LinearLayout children as
 * cameraButton and galleryButton. inflate creates the layout and delegates to bind. bind finds
 * both children by ID under the root and throws a NullPointerException naming the first one
 * missing. When both are found, it returns the holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ui.viewmodels.LayoutIds;
import ui.viewmodels.ViewIds;

public final class PhotoSourceFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * The fields hold the views found under the llBtnCamera and llBtnGallery IDs; the binding
     * renames them to cameraButton and galleryButton.
     */
    @NonNull
    public final LinearLayout cameraButton;

    @NonNull
    public final LinearLayout galleryButton;

    private PhotoSourceFragmentBinding(@NonNull LinearLayout rootView,
                                       @NonNull LinearLayout cameraButton,
                                       @NonNull LinearLayout galleryButton) {
        this.rootView = rootView;
        this.cameraButton = cameraButton;
        this.galleryButton = galleryButton;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhotoSourceFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                     boolean attachToParent) {
        // The layout params come from parent, while attaching happens only on request, so the
        // returned root is always the inflated layout itself.
        View root = inflater.inflate(LayoutIds.be_fragment_select_photo_source, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhotoSourceFragmentBinding bind(@NonNull View rootView) {
        // This tracks the ID being looked up, so the message after a break names the missing view.
        int id;
        // Each lookup breaks out of this block when a required child view is missing.
        missingId: {
            id = ViewIds.llBtnCamera;
            final LinearLayout cameraButton = ViewBindings.findChildViewById(rootView, id);
            if (cameraButton == null) {
                break missingId;
            }
            id = ViewIds.llBtnGallery;
            final LinearLayout galleryButton = ViewBindings.findChildViewById(rootView, id);
            if (galleryButton == null) {
                break missingId;
            }

            // The root must be a LinearLayout, otherwise this cast throws ClassCastException even
            // though both children were found.
            return new PhotoSourceFragmentBinding((LinearLayout) rootView, cameraButton, galleryButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
            rootView.getResources().getResourceName(id)));
    }

}

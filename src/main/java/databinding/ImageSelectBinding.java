/*
 * Gives typed access to the two text views of mn_bd_fragment_image_select under a LinearLayout
 * root. The inflate methods produce the tree and call bind, which finds the gallery view and then
 * the camera view. When either is absent, bind throws a NullPointerException carrying that view's
 * resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

/** Binds mn_bd_fragment_image_select. */
public final class ImageSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView galleryButton;

    @NonNull
    public final TextView cameraButton;

    private ImageSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView galleryButton, @NonNull TextView cameraButton) {
        this.rootView = rootView;
        this.galleryButton = galleryButton;
        this.cameraButton = cameraButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the returned root stands alone.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mn_bd_fragment_image_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageSelectBinding bind(@NonNull View rootView) {
        // id holds the current lookup, so the exception names the first missing view.
        int id;
        missingId: {
            id = R.id.galleryButton;
            // The gallery view is searched first, so when both views are missing the exception
            // names galleryButton.
            TextView galleryButton = ViewBindings.findChildViewById(rootView, id);
            if (galleryButton == null) {
                break missingId;
            }

            id = R.id.cameraButton;
            TextView cameraButton = ViewBindings.findChildViewById(rootView, id);
            if (cameraButton == null) {
                break missingId;
            }

            // The root must be a LinearLayout; otherwise the cast throws ClassCastException even
            // though both children were found.
            return new ImageSelectBinding((LinearLayout) rootView, galleryButton, cameraButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

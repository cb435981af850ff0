package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvovo.android.cameraapp.R;

/**
 * ViewBinding facade for `fragment_gallery.xml`.
 * ------------------------------------------------------------------------
 * PURPOSE
 *   Provides safe, type-checked access to the views in the Gallery screen.
 * ------------------------------------------------------------------------
 */
public final class FragmentGalleryBinding implements ViewBinding {

    /**
     * Returned by getRoot(). When built by bind(), this is the same object as contentLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    // --- UI Elements ---

    /**
     * The back button.
     */
    @NonNull
    public final ImageButton backButton;

    /**
     * RecyclerView for media thumbnails.
     */
    @NonNull
    public final RecyclerView mediaThumbsList;

    /**
     * The top background view.
     */
    @NonNull
    public final View topBg;

    /**
     * The root ConstraintLayout, also exposed as a field.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    // --- Constructor ---
    private FragmentGalleryBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View topBg,
            @NonNull ImageButton backButton,
            @NonNull ConstraintLayout contentLayout,
            @NonNull RecyclerView mediaThumbsList) {
        // When called from bind(), rootView and contentLayout are the same instance. Changing one
        // changes what both return.
        this.rootView = rootView;
        this.topBg = topBg;
        this.backButton = backButton;
        this.contentLayout = contentLayout;
        this.mediaThumbsList = mediaThumbsList;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    // --- Factory Methods ---

    /**
     * Standard factory method which inflates the required View and calls bind().
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @return A new instance of FragmentGalleryBinding linked to the inflated root view.
     */
    @NonNull
    public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Standard factory method which inflates the required View and calls bind(),
     * handling attachment to the parent ViewGroup if needed.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param parent The optional parent view to attach to.
     * @param attachToParent Whether the inflated view should be attached to the parent.
     * @return A new instance of FragmentGalleryBinding linked to the inflated root view.
     */
    @NonNull
    public static FragmentGalleryBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches, so bind() receives the layout root and not the parent.
        View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
        // attachToParent true requires a non-null parent, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // --- Bind Method ---

    /**
     * Binds the required views from the root layout.
     *
     * @param rootView The view structure containing the UI elements.
     * @return The fully initialized FragmentGalleryBinding instance.
     * @throws NullPointerException if any required view ID is missing.
     */
    @NonNull
    public static FragmentGalleryBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the last looked-up id, so a break reports the first missing view in the order
        // bgTop, btnBack, rv_media_thumbs.
        missingId:
        {
            id = R.id.bgTop;
            View topBg = ViewBindings.findChildViewById(rootView, id);
            if (topBg == null) {
                break missingId;
            }

            id = R.id.btnBack;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            // The root layout is exposed both as the root and as contentLayout.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            // The root cast above runs before this lookup. A root that is not a ConstraintLayout
            // throws ClassCastException there, even when rv_media_thumbs is also absent.
            id = R.id.rv_media_thumbs;
            RecyclerView mediaThumbsList = ViewBindings.findChildViewById(rootView, id);
            if (mediaThumbsList == null) {
                break missingId;
            }

            // contentLayout is passed twice: once as the root and once as the contentLayout field.
            // getRoot() and contentLayout therefore return the same view.
            return new FragmentGalleryBinding(
                    contentLayout,
                    topBg,
                    backButton,
                    contentLayout,
                    mediaThumbsList
            );
        }

        // Reached only through a break. The failing id is converted to its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

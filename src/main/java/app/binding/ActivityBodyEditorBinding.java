/*
 * Inflates the body editor activity layout and resolves twelve of its descendant views into public
 * final fields, so callers reach them without repeated lookups. inflate() expands the layout
 * resource and hands the root to bind(), which looks up each view by id in a fixed order and stops
 * at the first one it cannot find. A complete set of lookups yields the holder; an absent view
 * ends in a NullPointerException naming that view's resource. The root must be a LinearLayout,
 * since bind() casts it both as the root and as contentLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ui.viewmodels.LayoutIds;
import ui.viewmodels.ViewIds;

public final class ActivityBodyEditorBinding implements ViewBinding {
    /**
     * Held privately and exposed through getRoot(); the same object also backs the public
     * contentLayout field.
     */
    private final LinearLayout rootView;

    public final ImageView backImage;

    public final LinearLayout bottomContainer;

    public final TextView cameraText;

    public final AppBarLayout appBarLayout;

    /**
     * Not looked up by id: bind() passes the root view itself here, so this field and getRoot()
     * return the same LinearLayout.
     */
    public final LinearLayout contentLayout;

    public final ConstraintLayout imagePickerWrapper;

    public final FragmentContainerView navHostFragment;

    public final TextView galleryText;

    public final RelativeLayout bgLayout;

    public final TextView saveText;

    public final TextView titleText;

    public final Toolbar toolbar;

    public final RelativeLayout topLayout;

    /**
     * Only bind() calls this, after every lookup has succeeded, so none of the arguments it
     * receives from there is null.
     */
    private ActivityBodyEditorBinding(LinearLayout rootView, ImageView backImage, FragmentContainerView navHostFragment, RelativeLayout bgLayout, LinearLayout bottomContainer, TextView cameraText, ConstraintLayout imagePickerWrapper, TextView galleryText, AppBarLayout appBarLayout, LinearLayout contentLayout, TextView saveText, TextView titleText, Toolbar toolbar, RelativeLayout topLayout) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.navHostFragment = navHostFragment;
        this.bgLayout = bgLayout;
        this.bottomContainer = bottomContainer;
        this.cameraText = cameraText;
        this.imagePickerWrapper = imagePickerWrapper;
        this.galleryText = galleryText;
        this.appBarLayout = appBarLayout;
        this.contentLayout = contentLayout;
        this.saveText = saveText;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.topLayout = topLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityBodyEditorBinding inflate(LayoutInflater inflater) {
        // Passes no parent and no attaching, so the caller has to add getRoot() to a view
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    public static ActivityBodyEditorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached; passing the parent still lets the inflater build layout
        // params for the root, and the explicit addView below attaches it when asked, which needs
        // a non-null parent.
        View root = inflater.inflate(LayoutIds.activity_body_editor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBodyEditorBinding bind(View rootView) {
        int id;
        // Labeled block: each failed lookup breaks out of it with id still holding the view id
        // just searched, which the code after the block turns into the error message.
        missingId:
        {
            // Writing id before each lookup is what lets the error report the exact view that was
            // not found; this order decides which id is named when several are absent.
            id = ViewIds.backIV;

            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = ViewIds.be_nav_host_fragment;
            FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
            if (navHostFragment == null) {
                break missingId;
            }

            id = ViewIds.bgRL;
            RelativeLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
            if (bgLayout == null) {
                break missingId;
            }

            id = ViewIds.bottomContainer;
            LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = ViewIds.cameraTV;
            TextView cameraText = ViewBindings.findChildViewById(rootView, id);
            if (cameraText == null) {
                break missingId;
            }

            id = ViewIds.clImagePickerWrapper;
            ConstraintLayout imagePickerWrapper = ViewBindings.findChildViewById(rootView, id);
            if (imagePickerWrapper == null) {
                break missingId;
            }

            id = ViewIds.galleyTV;
            TextView galleryText = ViewBindings.findChildViewById(rootView, id);
            if (galleryText == null) {
                break missingId;
            }

            id = ViewIds.mainAppbarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = ViewIds.saveTV;
            TextView saveText = ViewBindings.findChildViewById(rootView, id);
            if (saveText == null) {
                break missingId;
            }

            id = ViewIds.titleTV;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ViewIds.topRL;
            RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned views; the root is cast to
            // LinearLayout twice, once as the root and once as contentLayout, so a layout with
            // another root type throws ClassCastException here.
            return new ActivityBodyEditorBinding((LinearLayout) rootView, backImage, navHostFragment, bgLayout, bottomContainer, cameraText, imagePickerWrapper, galleryText, appBarLayout, (LinearLayout) rootView, saveText, titleText, toolbar, topLayout);
        }
        // getResourceName turns the numeric id into its full resource name of the form
        // package:type/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Absent views surface as an exception rather than a null field, so every public field of
        // a returned binding is non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

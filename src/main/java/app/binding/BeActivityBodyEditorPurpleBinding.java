/*
 * Binds the purple variant of the body editor activity: inflate() expands its layout and bind()
 * resolves five views under a ConstraintLayout root into public fields. Lookups run in a fixed
 * order and the first absent id aborts with a NullPointerException naming that resource, so a
 * returned binding never has a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ui.viewmodels.LayoutIds;
import ui.viewmodels.ViewIds;

public final class BeActivityBodyEditorPurpleBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind() casts the view it receives to ConstraintLayout, so a
     * layout with another root type fails with ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final LinearLayout bottomContainer;

    public final ImageView ivHomeBack;

    public final ImageView ivHomeDone;

    public final FragmentContainerView navHostFragment;

    public final TextView titleText;

    private BeActivityBodyEditorPurpleBinding(ConstraintLayout rootView, LinearLayout bottomContainer, ImageView ivHomeBack, ImageView ivHomeDone, FragmentContainerView navHostFragment, TextView titleText) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.ivHomeBack = ivHomeBack;
        this.ivHomeDone = ivHomeDone;
        this.navHostFragment = navHostFragment;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static BeActivityBodyEditorPurpleBinding inflate(LayoutInflater inflater) {
        // Null parent and no attaching: the caller adds getRoot() to the hierarchy itself.
        return inflate(inflater, null, false);
    }

    public static BeActivityBodyEditorPurpleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached and then adds the root explicitly, so attachToParent set to true
        // requires a non-null parent.
        View root = inflater.inflate(LayoutIds.be_activity_body_editor_purple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BeActivityBodyEditorPurpleBinding bind(View rootView) {
        int id;
        // Breaking out of this block leaves id set to the view that was not found; only full
        // success returns from inside it.
        missingId:
        {
            id = ViewIds.bottomContainer;
            LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = ViewIds.ivHomeBack;
            ImageView ivHomeBack = ViewBindings.findChildViewById(rootView, id);
            if (ivHomeBack == null) {
                break missingId;
            }

            id = ViewIds.ivHomeDone;
            ImageView ivHomeDone = ViewBindings.findChildViewById(rootView, id);
            if (ivHomeDone == null) {
                break missingId;
            }

            // This host fragment has its own id, distinct from the be_nav_host_fragment id used by
            // ActivityBodyEditorBinding, so each binding looks up the one in its own layout.
            id = ViewIds.nav_host_fragment_body_editor_purple;
            FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
            if (navHostFragment == null) {
                break missingId;
            }

            // The titleText field is filled from the tvModuleTitle id, so the field name and the
            // layout id differ.
            id = ViewIds.tvModuleTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new BeActivityBodyEditorPurpleBinding((ConstraintLayout) rootView, bottomContainer, ivHomeBack, ivHomeDone, navHostFragment, titleText);
        }
        // Converts the numeric id into its package:type/entry resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

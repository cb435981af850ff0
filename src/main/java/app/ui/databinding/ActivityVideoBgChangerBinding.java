/*
 * Wraps the module activity's inflated layout. inflate builds it from LayoutIds and passes the
 * root to bind, which looks up bottomContainer by ViewIds.bottomContainer and keeps it with the
 * root. Both fields are final and non-null once construction succeeds.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.nav.LayoutIds;
import app.nav.ViewIds;

/** Binding of the module activity: the nav host and the native-ad container below it. */
public final class ActivityVideoBgChangerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final LinearLayout bottomContainer;

    private ActivityVideoBgChangerBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout bottomContainer) {
        this.root = root;
        this.bottomContainer = bottomContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityVideoBgChangerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoBgChangerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // attachToRoot is false, so the parent only lends layout parameters. The view is added
        // separately, and attach true with a null parent throws NullPointerException.
        View root = inflater.inflate(LayoutIds.mn_vbc_activity_video_bg_changer, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }

    /** Looks the views up in field order; the first one missing is named in the exception. */
    @NonNull
    public static ActivityVideoBgChangerBinding bind(@NonNull View view) {
        int id;
        id = ViewIds.bottomContainer;
        // findChildViewById searches the descendants of view, not view itself.
        LinearLayout bottomContainer = ViewBindings.findChildViewById(view, id);
        if (bottomContainer != null) {
            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ActivityVideoBgChangerBinding((ConstraintLayout) view, bottomContainer);
        }
        // The resource entry name is resolved only here, on failure.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

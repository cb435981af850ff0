/*
 * Holds direct references to the views of the mn_ff_activity_fat_face layout, whose root is a
 * LinearLayout. inflate builds the view tree and passes it to bind. bind finds both required
 * children by ID and either returns a complete binding or throws; it never returns a partial one.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fatface.R;

public final class ActivityFatFaceBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout bottomContainer;

    public final Toolbar toolbar;

    private ActivityFatFaceBinding(LinearLayout rootView, LinearLayout bottomContainer, Toolbar toolbar) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityFatFaceBinding inflate(LayoutInflater inflater) {
        // Shorthand for inflating with no parent and without attaching it anywhere.
        return inflate(inflater, null, false);
    }

    public static ActivityFatFaceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, and the view is added below when asked, so bind always receives
        // the inflated root rather than the parent; attachToParent true with a null parent fails
        // at addView.
        View root = inflater.inflate(R.layout.mn_ff_activity_fat_face, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static ActivityFatFaceBinding bind(View rootView) {
        int id;
            id = R.id.bottomContainer;
            LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);

            if(bottomContainer != null) {
                    id = R.id.toolbar;
                    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);

                    if(toolbar != null) {
                        return new ActivityFatFaceBinding((LinearLayout) rootView, bottomContainer, toolbar);
                    }

            }

        // id still holds the last ID that was searched for, so the message names the first missing
        // view. For example, if bottomContainer is found and toolbar is not, the message names
        // toolbar.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

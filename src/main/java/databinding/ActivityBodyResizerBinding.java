/*
 * View binding for the mn_bd_activity_body_resizer layout. inflate builds the view tree and passes
 * it to bind, which looks up the save button, title and bottom container and fails on the first
 * missing id. The result holds the LinearLayout root and those three views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

/** Binds mn_bd_activity_body_resizer. */
public final class ActivityBodyResizerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView saveButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout bottomContainer;

    private ActivityBodyResizerBinding(@NonNull LinearLayout rootView, @NonNull ImageView saveButton, @NonNull TextView titleText, @NonNull LinearLayout bottomContainer) {
        this.rootView = rootView;
        this.saveButton = saveButton;
        this.titleText = titleText;
        this.bottomContainer = bottomContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBodyResizerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params from the XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBodyResizerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the root itself is returned, then added to the parent by hand
        // below; attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.mn_bd_activity_body_resizer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBodyResizerBinding bind(@NonNull View rootView) {
        // id holds the current lookup, so the exception names the first missing view.
        int id;
        // The labelled block lets each failed lookup jump straight to the single throw after it.
        missingId: {
            id = R.id.saveButton;
            ImageView saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.bottomContainer;
            LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
            return new ActivityBodyResizerBinding((LinearLayout) rootView, saveButton, titleText, bottomContainer);
        }
        // Reached only through a break, with id naming the lookup that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

/*
 * Gives typed access to the views of the mn_bd_dialog_demo layout: the LinearLayout root, a check
 * box and a text view used as the confirm button. The inflate methods build the view tree and pass
 * its root to bind. bind finds each child by id in a fixed order and creates the binding only when
 * every one is present. Once an instance exists, none of its fields is null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

/** Binds mn_bd_dialog_demo. */
public final class DemoDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView confirmButton;

    private DemoDialogBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox, @NonNull TextView confirmButton) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DemoDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DemoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets its layout params, and attachToRoot stays
        // false. Attaching is done below by addView, so a true attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.mn_bd_dialog_demo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DemoDialogBinding bind(@NonNull View rootView) {
        // id holds the current lookup, so the exception names the first missing view.
        int id;
        missingId: {
            id = R.id.checkBox;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.confirmButton;
            TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            // The cast requires rootView to be the layout's LinearLayout root; a root of any other
            // class throws ClassCastException here.
            return new DemoDialogBinding((LinearLayout) rootView, checkBox, confirmButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

/*
 * Gives typed access to the six views of mn_bd_fragment_home inside its ConstraintLayout root.
 * These are a BodyResizerView, two image views, a LinearLayout and two text views. Either inflate
 * method creates the tree and passes the root to bind. bind resolves each id in declaration order
 * and throws for the first one absent. The returned binding keeps every reference for its
 * lifetime, since the fields are final and set only in the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.greenrobot.bodyresizer.view.BodyResizerView;
import resources.R;

/** Binds mn_bd_fragment_home. */
public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BodyResizerView bodyResizerView;

    @NonNull
    public final ImageView ivReset;

    @NonNull
    public final LinearLayout resetDialog;

    @NonNull
    public final ImageView ivResetDialogClose;

    @NonNull
    public final TextView tvStartOver;

    @NonNull
    public final TextView btnNext;

    private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull BodyResizerView bodyResizerView, @NonNull ImageView ivReset, @NonNull LinearLayout resetDialog, @NonNull ImageView ivResetDialogClose, @NonNull TextView tvStartOver, @NonNull TextView btnNext) {
        this.rootView = rootView;
        this.bodyResizerView = bodyResizerView;
        this.ivReset = ivReset;
        this.resetDialog = resetDialog;
        this.ivResetDialogClose = ivResetDialogClose;
        this.tvStartOver = tvStartOver;
        this.btnNext = btnNext;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with attachToParent false, so addView is never reached and the root
        // gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; the optional attach happens separately so bind always
        // receives the inflated root itself.
        View root = inflater.inflate(R.layout.mn_bd_fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // id holds the current lookup, so the exception names the first missing view.
        int id;
        missingId: {
            id = R.id.bodyResizerView;
            // findChildViewById is generic, so the result is cast to the declared type on
            // assignment. A view with this id but of another class throws ClassCastException
            // rather than yielding null.
            BodyResizerView bodyResizerView = ViewBindings.findChildViewById(rootView, id);
            if (bodyResizerView == null) {
                break missingId;
            }

            id = R.id.ivReset;
            ImageView ivReset = ViewBindings.findChildViewById(rootView, id);
            if (ivReset == null) {
                break missingId;
            }

            id = R.id.resetDialog;
            LinearLayout resetDialog = ViewBindings.findChildViewById(rootView, id);
            if (resetDialog == null) {
                break missingId;
            }

            id = R.id.ivResetDialogClose;
            ImageView ivResetDialogClose = ViewBindings.findChildViewById(rootView, id);
            if (ivResetDialogClose == null) {
                break missingId;
            }

            id = R.id.tvStartOver;
            TextView tvStartOver = ViewBindings.findChildViewById(rootView, id);
            if (tvStartOver == null) {
                break missingId;
            }

            id = R.id.btnNext;
            TextView btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            // Arguments are passed in the constructor's order, so adding a view to the layout
            // means adding a lookup, a parameter and an argument in matching positions.
            return new FragmentHomeBinding((ConstraintLayout) rootView, bodyResizerView, ivReset, resetDialog, ivResetDialogClose, tvStartOver, btnNext);
        }
        // getResourceName returns the full name in package:type/entry form. For a missing btnNext,
        // for example, the message ends with the app's package followed by :id/btnNext.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

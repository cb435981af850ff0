/*
 * Gives typed access to the views of the mode_item layout. inflate builds the view tree and passes
 * its root to bind, which finds the one required TextView and wraps both in a holder with final
 * fields. Callers read modeText directly and use getRoot as the item's view.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvovo.android.cameraapp.R;

/** Binding for mode_item: one label of the camera mode selector. */
public final class ModeItemBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;

    @NonNull public final TextView modeText;

    private ModeItemBinding(@NonNull FrameLayout rootView, @NonNull TextView modeText) {
        this.rootView = rootView;
        this.modeText = modeText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when a parent is given, so the parent only
        // supplies layout parameters; adding happens below, and attachToParent true with a null
        // parent throws NullPointerException.
        View root = inflater.inflate(R.layout.mode_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModeItemBinding bind(@NonNull View rootView) {
        int id = R.id.modeText;
        TextView modeText = ViewBindings.findChildViewById(rootView, id);
        if (modeText == null) {
            // The id's entry name is resolved only on this failure path, so the message can name
            // the missing view.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast throws ClassCastException if the layout root is not a FrameLayout.
        return new ModeItemBinding((FrameLayout) rootView, modeText);
    }
}

package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvovo.android.cameraapp.R;

/**
 * ViewBinding for `fragment_exit_dialog.xml`.
 * ---------------------------------------------------------------------------
 * * PURPOSE:
 * Provides a safe, type-checked way to access UI elements of the exit dialog.
 * * PROVIDES:
 * - getRoot(): Root layout.
 * - Container: The native container and its card wrapper.
 * - Text Views: Title (tvExitTitle).
 * --------------------------------------------------------------------------
 */
public final class FragmentExitDialogBinding implements ViewBinding {

    /**
     * Returned by getRoot(). The three public views are all found under it.
     */
    @NonNull
    private final LinearLayout rootView;

    // --- UI Elements ---

    /**
     * The title text view (R.id.tvExitTitle).
     */
    @NonNull
    public final TextView exitTitle;

    /**
     * The MaterialCardView wrapping the native container.
     */
    @NonNull
    public final MaterialCardView exitCardView;

    /**
     * The LinearLayout native container (R.id.nativeContainerExit).
     */
    @NonNull
    public final LinearLayout exitContainer;

    // --- Constructor ---

    private FragmentExitDialogBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView exitTitle,
            @NonNull MaterialCardView exitCardView,
            @NonNull LinearLayout exitContainer) {
        // No checks here, because bind() passes only non-null views.
        this.rootView = rootView;
        this.exitTitle = exitTitle;
        this.exitCardView = exitCardView;
        this.exitContainer = exitContainer;
    }

    // --- ViewBinding Implementation ---

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates and binds views from the layout file.
     */
    @NonNull
    public static FragmentExitDialogBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so the returned view is the dialog layout's root. A null
        // parent is allowed only when attachToParent is false, because the attach step calls
        // addView on it.
        View root = inflater.inflate(R.layout.fragment_exit_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExitDialogBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is container, wrapper, then title, which differs from the constructor
        // order. The first missing one in this order is the id reported.
        missingId:
        {
            // --- Container LinearLayout (R.id.nativeContainerExit) ---
            id = R.id.nativeContainerExit;
            LinearLayout exitContainer = ViewBindings.findChildViewById(rootView, id);
            if (exitContainer == null) {
                break missingId;
            }

            // --- MaterialCardView Wrapper (R.id.nativeContainerExitWrapper) ---
            id = R.id.nativeContainerExitWrapper;
            // The wrapper must be a MaterialCardView. Another view class under this id throws
            // ClassCastException instead of the missing-view exception.
            MaterialCardView exitCardView = ViewBindings.findChildViewById(rootView, id);
            if (exitCardView == null) {
                break missingId;
            }

            // --- Title TextView (R.id.tvExitTitle) ---
            id = R.id.tvExitTitle;
            TextView exitTitle = ViewBindings.findChildViewById(rootView, id);
            if (exitTitle == null) {
                break missingId;
            }

            // The argument order follows the constructor: title, card, container. The cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new FragmentExitDialogBinding((LinearLayout) rootView, exitTitle, exitCardView, exitContainer);
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

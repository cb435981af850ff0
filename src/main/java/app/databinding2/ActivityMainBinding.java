/*
 * Gives typed access to the activity_main layout: inflate builds the view tree and passes its root
 * to bind, which looks up the single fragment container by id. bind either returns a binding
 * holding the root LinearLayout and that container, or throws a NullPointerException naming the
 * missing id, so a returned binding never carries a null view.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvovo.android.cameraapp.R;

/**
 * Activity host container.
 * ---------------------------------------------------------------------------
 * * **PURPOSE:**
 * Provide a ViewBinding for `activity_main.xml`, which holds the
 * fragment container view `fragmentNavHost`.
 * ---------------------------------------------------------------------------
 * * **PROVIDES:**
 * <ul>
 * <li>{@code navHost} - The fragment container view.</li>
 * </ul>
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * The root view of this layout, which is the LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The fragment container view {@code fragmentNavHost}.
     */
    @NonNull
    public final FragmentContainerView navHost;

    private ActivityMainBinding(@NonNull LinearLayout root, @NonNull FragmentContainerView navHost) {
        this.rootView = root;
        this.navHost = navHost;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach
    ) {
        // Inflating with attach false makes the call return the layout's own root rather than
        // parent, which bind needs; parent, when given, still supplies layout params, and addView
        // below does the attaching, so attach true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View root) {
        int id = R.id.fragmentNavHost;

        FragmentContainerView navHost = ViewBindings.findChildViewById(root, id);
        if (navHost == null) {
            // getResourceName turns the numeric id into its resource name so the message
            // identifies the view the layout lacks.
            String missing = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missing));
        }
        return new ActivityMainBinding((LinearLayout) root, navHost);
    }
}

/*
 * Binds the completed works layout. inflate builds it from LayoutIds, and bind resolves five views
 * through nested null checks, reaching the constructor only when all of them exist. Two
 * RecyclerViews are kept apart by field: videoList for the completed works and previewList inside
 * the our-apps panel. This class has no one-argument inflate.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.nav.LayoutIds;
import app.nav.ViewIds;

/** Binding of the completed works list with the our-apps panel. */
public final class FragmentCompletedWorkBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final RecyclerView videoList;
    @NonNull
    public final TextView emptyState;
    @NonNull
    public final LinearLayout ourAppsContainer;
    @NonNull
    public final RecyclerView previewList;

    private FragmentCompletedWorkBinding(@NonNull ConstraintLayout root, @NonNull ImageView btnBack, @NonNull RecyclerView videoList, @NonNull TextView emptyState, @NonNull LinearLayout ourAppsContainer, @NonNull RecyclerView previewList) {
        this.root = root;
        this.btnBack = btnBack;
        this.videoList = videoList;
        this.emptyState = emptyState;
        this.ourAppsContainer = ourAppsContainer;
        this.previewList = previewList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentCompletedWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // Inflating detached and adding afterwards applies the parent's layout parameters without
        // attaching the view twice; attach true with a null parent throws NullPointerException.
        View root = inflater.inflate(LayoutIds.mn_vbc_fragment_completed_work, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }

    /** Looks the views up in field order; the first one missing is named in the exception. */
    @NonNull
    public static FragmentCompletedWorkBinding bind(@NonNull View view) {
        int id;
        // id is reassigned before each lookup, so when a check fails it still holds the id just
        // looked up. For example, a layout without emptyListTv fails with id equal to
        // ViewIds.emptyListTv.
        id = ViewIds.iv_back;
        ImageView btnBack = ViewBindings.findChildViewById(view, id);
        if (btnBack != null) {
            // videoList is found by rvCompletedWorks, emptyState by emptyListTv, ourAppsContainer
            // by ourAppsLayout and previewList by ourAppsRv; the field names play no part in the
            // lookup.
            id = ViewIds.rvCompletedWorks;
            RecyclerView videoList = ViewBindings.findChildViewById(view, id);
            if (videoList != null) {
                id = ViewIds.emptyListTv;
                TextView emptyState = ViewBindings.findChildViewById(view, id);
                if (emptyState != null) {
                    id = ViewIds.ourAppsLayout;
                    LinearLayout ourAppsContainer = ViewBindings.findChildViewById(view, id);
                    if (ourAppsContainer != null) {
                        id = ViewIds.ourAppsRv;
                        RecyclerView previewList = ViewBindings.findChildViewById(view, id);
                        if (previewList != null) {
                            // The cast throws ClassCastException if the layout root is not a
                            // ConstraintLayout.
                            return new FragmentCompletedWorkBinding((ConstraintLayout) view, btnBack, videoList, emptyState, ourAppsContainer, previewList);
                        }
                    }
                }
            }
        }
        // The exception is a NullPointerException, so a layout missing a view fails at bind time
        // rather than at first field access.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

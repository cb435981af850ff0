/*
 * Binds a thumbnail list layout rooted at a LinearLayout. The layout holds an included section
 * wrapped in its own nested binding, a progress bar inside a FrameLayout container, and a
 * RecyclerView. inflate creates the layout and hands its root to bind. bind checks the children in
 * order and delegates the included section to PartialAccessBinding.bind. A missing child ends in a
 * NullPointerException that names the first ID not found.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nav.LayoutIds;
import app.nav.ViewIds;

// ViewBinding for media thumbnail list
public final class MediaThumbsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    /**
     * This is a nested binding rather than a plain view; bind builds it from the included child it
     * finds under layout_visual_media_partial_access_manage.
     */
    @NonNull
    public final PartialAccessBinding partialAccess;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final FrameLayout progressLayout;
    @NonNull
    public final RecyclerView rvMediaThumbs;

    private MediaThumbsBinding(@NonNull LinearLayout root,
                             @NonNull PartialAccessBinding partialAccess,
                             @NonNull ProgressBar progressBar,
                             @NonNull FrameLayout progressLayout,
                             @NonNull RecyclerView rvMediaThumbs) {
        this.root = root;
        this.partialAccess = partialAccess;
        this.progressBar = progressBar;
        this.progressLayout = progressLayout;
        this.rvMediaThumbs = rvMediaThumbs;
    }

    public static MediaThumbsBinding bind(View view) {
        // id is set before the first lookup, so a missing first child already reports its own ID
        // and no else branch is needed at the end.
        int id = ViewIds.layout_visual_media_partial_access_manage;
        View pa = ViewBindings.findChildViewById(view, id);
        if (pa != null) {
            // Any exception thrown inside the nested bind propagates from here, before progressBar
            // and the later views are looked up.
            PartialAccessBinding partialAccess = PartialAccessBinding.bind(pa);
            id = ViewIds.progressBar2;
            ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
            if (progressBar != null) {
                id = ViewIds.progressLayout;
                FrameLayout progressLayout = ViewBindings.findChildViewById(view, id);
                if (progressLayout != null) {
                    id = ViewIds.rvMediaThumbs;
                    RecyclerView rvMediaThumbs = ViewBindings.findChildViewById(view, id);
                    if (rvMediaThumbs != null) {
                        // The cast requires the bound view to be a LinearLayout.
                        return new MediaThumbsBinding((LinearLayout) view, partialAccess, progressBar, progressLayout, rvMediaThumbs);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static MediaThumbsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // Inflated without attaching, so the returned view is the layout root that bind needs.
        View root = inflater.inflate(LayoutIds.mn_vbc_fragment_media_thumbs, parent, false);
        // A true attach needs a non-null parent, since addView is called on it.
        if (attach) parent.addView(root);
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}

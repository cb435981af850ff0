/*
 * Binds a media source screen whose ConstraintLayout root holds camera and gallery TextViews, a
 * recent-work card, a RecyclerView, a ConstraintLayout Group, progress views and several labels.
 * inflate creates the layout and passes its root to bind. bind resolves fourteen children one
 * after another and constructs the binding only when all are present. If any is missing, it
 * throws, naming the first missing ID. Every reference is final, and getRoot returns the root
 * passed to bind.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nav.LayoutIds;
import app.nav.ViewIds;

// ViewBinding for VideoSource screen
public final class VideoSourceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final TextView btnCamera;
    @NonNull
    public final TextView btnGallery;
    @NonNull
    public final CardView cvRecentWork;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView ivBack;
    /**
     * progressBar and progressLayout are bound separately, so callers can reach either the bar
     * itself or its LinearLayout container.
     */
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final LinearLayout progressLayout;
    /**
     * A ConstraintLayout Group, a helper that applies visibility changes to the views it
     * references. The lookup treats it like any other View with an ID.
     */
    @NonNull
    public final Group recentWorkViews;
    @NonNull
    public final RecyclerView rvRecentWork;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView textView10;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView tvViewAll;

    /**
     * Private; parameters follow the same order as the lookups in bind, and bind is the only
     * caller.
     */
    private VideoSourceBinding(@NonNull ConstraintLayout root,
                              @NonNull TextView btnCamera,
                              @NonNull TextView btnGallery,
                              @NonNull CardView cvRecentWork,
                              @NonNull ImageView imageView,
                              @NonNull ImageView ivBack,
                              @NonNull ProgressBar progressBar,
                              @NonNull LinearLayout progressLayout,
                              @NonNull Group recentWorkViews,
                              @NonNull RecyclerView rvRecentWork,
                              @NonNull TextView textView,
                              @NonNull TextView textView10,
                              @NonNull TextView textView3,
                              @NonNull TextView textView4,
                              @NonNull TextView tvViewAll) {
        this.root = root;
        this.btnCamera = btnCamera;
        this.btnGallery = btnGallery;
        this.cvRecentWork = cvRecentWork;
        this.imageView = imageView;
        this.ivBack = ivBack;
        this.progressBar = progressBar;
        this.progressLayout = progressLayout;
        this.recentWorkViews = recentWorkViews;
        this.rvRecentWork = rvRecentWork;
        this.textView = textView;
        this.textView10 = textView10;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.tvViewAll = tvViewAll;
    }

    /**
     * Each lookup runs only after the previous one returned non-null, with id updated first so the
     * throw reports the failing ID. For example, if the first seven children are found but
     * recentWorkViews is not, id holds ViewIds.recentWorkViews, and the last six lookups never
     * run.
     */
    public static VideoSourceBinding bind(View view) {
        int id;
        // btn_camera's ID is passed as a constant, not through id, so the else branch sets id if
        // this lookup fails.
        TextView btnCamera = ViewBindings.findChildViewById(view, ViewIds.btn_camera);
        if (btnCamera != null) {
            id = ViewIds.btn_gallery;
            TextView btnGallery = ViewBindings.findChildViewById(view, id);
            if (btnGallery != null) {
                id = ViewIds.cvRecentWork;
                CardView cvRecentWork = ViewBindings.findChildViewById(view, id);
                if (cvRecentWork != null) {
                    id = ViewIds.imageView;
                    ImageView imageView = ViewBindings.findChildViewById(view, id);
                    if (imageView != null) {
                        id = ViewIds.iv_back;
                        ImageView ivBack = ViewBindings.findChildViewById(view, id);
                        if (ivBack != null) {
                            id = ViewIds.progressBar;
                            ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
                            if (progressBar != null) {
                                id = ViewIds.progressLayout;
                                LinearLayout progressLayout = ViewBindings.findChildViewById(view, id);
                                if (progressLayout != null) {
                                    // The Group must carry this ID in the layout for the lookup to
                                    // succeed, like every other child.
                                    id = ViewIds.recentWorkViews;
                                    Group recentWorkViews = ViewBindings.findChildViewById(view, id);
                                    if (recentWorkViews != null) {
                                        id = ViewIds.rvRecentWork;
                                        RecyclerView rvRecentWork = ViewBindings.findChildViewById(view, id);
                                        if (rvRecentWork != null) {
                                            // The lookups run in lexicographic order of field
                                            // name, so textView10 comes before textView3. When
                                            // several views are missing, this order decides which
                                            // one the exception names.
                                            id = ViewIds.textView;
                                            TextView textView = ViewBindings.findChildViewById(view, id);
                                            if (textView != null) {
                                                id = ViewIds.textView10;
                                                TextView textView10 = ViewBindings.findChildViewById(view, id);
                                                if (textView10 != null) {
                                                    id = ViewIds.textView3;
                                                    TextView textView3 = ViewBindings.findChildViewById(view, id);
                                                    if (textView3 != null) {
                                                        id = ViewIds.textView4;
                                                        TextView textView4 = ViewBindings.findChildViewById(view, id);
                                                        if (textView4 != null) {
                                                            id = ViewIds.tvViewAll;
                                                            TextView tvViewAll = ViewBindings.findChildViewById(view, id);
                                                            if (tvViewAll != null) {
                                                                // The cast requires the bound view to be a
                                                                // ConstraintLayout; another root type raises
                                                                // ClassCastException here.
                                                                return new VideoSourceBinding((ConstraintLayout) view, btnCamera, btnGallery, cvRecentWork,
                                                                        imageView, ivBack, progressBar, progressLayout, recentWorkViews, rvRecentWork,
                                                                        textView, textView10, textView3, textView4, tvViewAll);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Only a missing btn_camera reaches this branch; every other failure has already
            // stored its ID.
            id = ViewIds.btn_camera;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static VideoSourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // Inflated without attaching, so the returned view is the layout root, which is what bind
        // searches.
        View root = inflater.inflate(LayoutIds.mn_vbc_fragment_video_source, parent, false);
        // parent must be non-null when attach is true, because addView is called on it.
        if (attach) parent.addView(root);
        return bind(root);
    }

    /**
     * The override narrows the return type to ConstraintLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}

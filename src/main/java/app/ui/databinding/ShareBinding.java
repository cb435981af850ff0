/*
 * Binds a share screen whose ConstraintLayout root holds seventeen children: eight share
 * TextViews, two inner ConstraintLayouts, three ImageViews, a RecyclerView, a title TextView and a
 * CardView with a VideoView. inflate creates the layout and hands its root to bind. bind resolves
 * the seventeen children in a fixed order, each lookup nested inside the success of the one
 * before. It returns a binding only when every child is present; otherwise it throws a
 * NullPointerException naming the first ID not found. getRoot returns the outer ConstraintLayout
 * that bind received.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nav.LayoutIds;
import app.nav.ViewIds;

// ViewBinding for Share screen
public final class ShareBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final TextView btnOurApps;
    @NonNull
    public final TextView btnShareFacebook;
    @NonNull
    public final TextView btnShareInstagram;
    @NonNull
    public final TextView btnShareInstagram2;
    @NonNull
    public final TextView btnShareMore;
    @NonNull
    public final TextView btnShareMore2;
    @NonNull
    public final TextView btnShareWhatsapp;
    @NonNull
    public final TextView btnShareWhatsapp2;
    /**
     * One of two inner ConstraintLayouts held in addition to the root; defaultLayout and
     * ourAppsLayout are separate children, and neither is the view getRoot returns.
     */
    @NonNull
    public final ConstraintLayout defaultLayout;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivHome;
    @NonNull
    public final ImageView ivRecreate;
    @NonNull
    public final ConstraintLayout ourAppsLayout;
    /**
     * The RecyclerView is only bound here; its adapter and layout manager are left to the caller.
     */
    @NonNull
    public final RecyclerView ourAppsRv;
    @NonNull
    public final TextView tvTitle;
    /**
     * videoCard and videoView are bound as separate fields, so callers can reach the VideoView
     * without going through the CardView.
     */
    @NonNull
    public final CardView videoCard;
    @NonNull
    public final VideoView videoView;

    /**
     * Private, taking the root plus seventeen children in the same order bind finds them. Only
     * bind calls it, after null-checking each argument.
     */
    private ShareBinding(@NonNull ConstraintLayout root,
                       @NonNull TextView btnOurApps,
                       @NonNull TextView btnShareFacebook,
                       @NonNull TextView btnShareInstagram,
                       @NonNull TextView btnShareInstagram2,
                       @NonNull TextView btnShareMore,
                       @NonNull TextView btnShareMore2,
                       @NonNull TextView btnShareWhatsapp,
                       @NonNull TextView btnShareWhatsapp2,
                       @NonNull ConstraintLayout defaultLayout,
                       @NonNull ImageView ivBack,
                       @NonNull ImageView ivHome,
                       @NonNull ImageView ivRecreate,
                       @NonNull ConstraintLayout ourAppsLayout,
                       @NonNull RecyclerView ourAppsRv,
                       @NonNull TextView tvTitle,
                       @NonNull CardView videoCard,
                       @NonNull VideoView videoView) {
        this.root = root;
        this.btnOurApps = btnOurApps;
        this.btnShareFacebook = btnShareFacebook;
        this.btnShareInstagram = btnShareInstagram;
        this.btnShareInstagram2 = btnShareInstagram2;
        this.btnShareMore = btnShareMore;
        this.btnShareMore2 = btnShareMore2;
        this.btnShareWhatsapp = btnShareWhatsapp;
        this.btnShareWhatsapp2 = btnShareWhatsapp2;
        this.defaultLayout = defaultLayout;
        this.ivBack = ivBack;
        this.ivHome = ivHome;
        this.ivRecreate = ivRecreate;
        this.ourAppsLayout = ourAppsLayout;
        this.ourAppsRv = ourAppsRv;
        this.tvTitle = tvTitle;
        this.videoCard = videoCard;
        this.videoView = videoView;
    }

    /**
     * findChildViewById searches inside the children of view, so each ID may sit at any depth
     * below the root. The id local always holds the ID of the lookup in progress. For example, if
     * the first eleven children are found but iv_recreate is not, id equals ViewIds.iv_recreate
     * when control reaches the throw. The remaining five lookups are then skipped.
     */
    public static ShareBinding bind(View view) {
        int id;
        // The first lookup passes ViewIds.btn_our_apps directly, so the else branch at the end
        // must set id if this one fails.
        TextView btnOurApps = ViewBindings.findChildViewById(view, ViewIds.btn_our_apps);
        if (btnOurApps != null) {
            id = ViewIds.btn_share_facebook;
            TextView btnShareFacebook = ViewBindings.findChildViewById(view, id);
            if (btnShareFacebook != null) {
                id = ViewIds.btn_share_instagram;
                TextView btnShareInstagram = ViewBindings.findChildViewById(view, id);
                if (btnShareInstagram != null) {
                    id = ViewIds.btn_share_instagram2;
                    TextView btnShareInstagram2 = ViewBindings.findChildViewById(view, id);
                    if (btnShareInstagram2 != null) {
                        id = ViewIds.btn_share_more;
                        TextView btnShareMore = ViewBindings.findChildViewById(view, id);
                        if (btnShareMore != null) {
                            id = ViewIds.btn_share_more2;
                            TextView btnShareMore2 = ViewBindings.findChildViewById(view, id);
                            if (btnShareMore2 != null) {
                                id = ViewIds.btn_share_whatsapp;
                                TextView btnShareWhatsapp = ViewBindings.findChildViewById(view, id);
                                if (btnShareWhatsapp != null) {
                                    id = ViewIds.btn_share_whatsapp2;
                                    TextView btnShareWhatsapp2 = ViewBindings.findChildViewById(view, id);
                                    if (btnShareWhatsapp2 != null) {
                                        // From here the lookups move from share TextViews to
                                        // container and image views. The failure reporting is the
                                        // same; only the declared types change.
                                        id = ViewIds.defaultLayout;
                                        ConstraintLayout defaultLayout = ViewBindings.findChildViewById(view, id);
                                        if (defaultLayout != null) {
                                            id = ViewIds.iv_back;
                                            ImageView ivBack = ViewBindings.findChildViewById(view, id);
                                            if (ivBack != null) {
                                                id = ViewIds.iv_home;
                                                ImageView ivHome = ViewBindings.findChildViewById(view, id);
                                                if (ivHome != null) {
                                                    id = ViewIds.iv_recreate;
                                                    ImageView ivRecreate = ViewBindings.findChildViewById(view, id);
                                                    if (ivRecreate != null) {
                                                        // ourAppsLayout and ourAppsRv are looked up
                                                        // independently from the root, so the RecyclerView
                                                        // is found whether or not it sits inside
                                                        // ourAppsLayout.
                                                        id = ViewIds.ourAppsLayout;
                                                        ConstraintLayout ourAppsLayout = ViewBindings.findChildViewById(view, id);
                                                        if (ourAppsLayout != null) {
                                                            id = ViewIds.ourAppsRv;
                                                            RecyclerView ourAppsRv = ViewBindings.findChildViewById(view, id);
                                                            if (ourAppsRv != null) {
                                                                id = ViewIds.tv_title;
                                                                TextView tvTitle = ViewBindings.findChildViewById(view, id);
                                                                if (tvTitle != null) {
                                                                    id = ViewIds.videoCard;
                                                                    CardView videoCard = ViewBindings.findChildViewById(view, id);
                                                                    if (videoCard != null) {
                                                                        id = ViewIds.videoView;
                                                                        VideoView videoView = ViewBindings.findChildViewById(view, id);
                                                                        if (videoView != null) {
                                                                            // The cast requires the bound view to be a
                                                                            // ConstraintLayout; a layout with a different root
                                                                            // type fails here with ClassCastException, after all
                                                                            // seventeen lookups have succeeded.
                                                                            return new ShareBinding((ConstraintLayout) view, btnOurApps,
                                                                                    btnShareFacebook, btnShareInstagram, btnShareInstagram2,
                                                                                    btnShareMore, btnShareMore2, btnShareWhatsapp, btnShareWhatsapp2,
                                                                                    defaultLayout, ivBack, ivHome, ivRecreate, ourAppsLayout,
                                                                                    ourAppsRv, tvTitle, videoCard, videoView);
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
                    }
                }
            }
        } else {
            // Reached only when btn_our_apps is missing, since every deeper failure already left
            // its own ID in id.
            id = ViewIds.btn_our_apps;
        }
        // getResourceName turns the numeric ID into its resource name, so the message identifies
        // the missing view by name rather than by number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // attachToRoot is false, so inflate returns the layout root itself instead of the parent,
        // and bind receives the view whose children it searches.
        View root = inflater.inflate(LayoutIds.mn_vbc_fragment_share, parent, false);
        // Attaching is done by hand after inflation; parent must be non-null whenever attach is
        // true, because addView is called on it.
        if (attach) parent.addView(root);
        return bind(root);
    }

    /**
     * The return type is narrowed to ConstraintLayout, so callers get the root without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}

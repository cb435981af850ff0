/*
 * Holds typed references to the four children of a media preview layout whose root is a
 * FrameLayout, so callers reach them without repeated ID lookups. inflate builds the layout,
 * optionally attaches it to a parent, and passes the root to bind. bind looks up each child by ID
 * in a fixed order and either builds the binding or throws, naming the first missing view. All
 * references are fixed at construction, and getRoot returns the view that bind received.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nav.LayoutIds;
import app.nav.ViewIds;

// ViewBinding for video/image preview screen
public final class MediaPreviewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;
    @NonNull
    public final TextView btnDone;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final VideoView videoView;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private MediaPreviewBinding(@NonNull FrameLayout root, @NonNull TextView btnDone, @NonNull ImageView imageView,
            @NonNull ImageView ivClose, @NonNull VideoView videoView) {
        this.root = root;
        this.btnDone = btnDone;
        this.imageView = imageView;
        this.ivClose = ivClose;
        this.videoView = videoView;
    }

    /**
     * The id local tracks the ID currently being looked up, so the exception below names the exact
     * view that is absent. For example, if btnDone and imageView are found but ivClose is not, id
     * holds ViewIds.ivClose when the throw runs.
     */
    public static MediaPreviewBinding bind(View view) {
        int id;
        TextView btnDone = ViewBindings.findChildViewById(view, ViewIds.btnDone);
        if (btnDone != null) {
            id = ViewIds.imageView;
            ImageView imageView = ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = ViewIds.ivClose;
                ImageView ivClose = ViewBindings.findChildViewById(view, id);
                if (ivClose != null) {
                    id = ViewIds.videoView;
                    VideoView videoView = ViewBindings.findChildViewById(view, id);
                    if (videoView != null) {
                        // The cast requires the bound view to be a FrameLayout; any other root
                        // type raises ClassCastException here.
                        return new MediaPreviewBinding((FrameLayout) view, btnDone, imageView, ivClose, videoView);
                    }
                }
            }
        } else {
            // The btnDone lookup passes its ID directly instead of through id, so id has to be set
            // here before the message is built.
            id = ViewIds.btnDone;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static MediaPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // Inflating with attachToRoot false makes inflate return the layout's own root rather than
        // the parent, which is the view bind expects.
        View root = inflater.inflate(LayoutIds.mn_vbc_fragment_media_preview, parent, false);
        // When attach is true, parent must be non-null because addView is called on it.
        if (attach) parent.addView(root);
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }
}

/*
 * Binds the editing home layout. inflate builds it from LayoutIds, and bind resolves seven views
 * by ViewIds in one nested chain, wrapping them with the root only when every lookup succeeds. The
 * thumbnails are ImageViews, while the select-background card, the music label and the generate
 * button are all TextViews, so callers set clicks and text on them directly.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.nav.LayoutIds;
import app.nav.ViewIds;

/** Binding of the editing home: the source video, the background, the music and Generate. */
public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ImageView ivVideoThumb;
    @NonNull
    public final TextView cardSelectBackground;
    @NonNull
    public final ImageView ivBackgroundThumb;
    @NonNull
    public final TextView tvAudioName;
    @NonNull
    public final TextView btnProcess;

    private FragmentHomeBinding(@NonNull ConstraintLayout root, @NonNull ImageView btnBack, @NonNull TextView tvTitle, @NonNull ImageView ivVideoThumb, @NonNull TextView cardSelectBackground, @NonNull ImageView ivBackgroundThumb, @NonNull TextView tvAudioName, @NonNull TextView btnProcess) {
        this.root = root;
        this.btnBack = btnBack;
        this.tvTitle = tvTitle;
        this.ivVideoThumb = ivVideoThumb;
        this.cardSelectBackground = cardSelectBackground;
        this.ivBackgroundThumb = ivBackgroundThumb;
        this.tvAudioName = tvAudioName;
        this.btnProcess = btnProcess;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // Detached inflation lets the parent supply layout parameters; attach true with a null
        // parent throws NullPointerException.
        View root = inflater.inflate(LayoutIds.mn_vbc_fragment_home, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }

    /** Looks the views up in field order; the first one missing is named in the exception. */
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view) {
        int id;
        // The shared id variable is what lets the exception name the failing view. For example, if
        // the layout has no tv_music, id holds ViewIds.tv_music when the chain falls through.
        id = ViewIds.iv_back;
        ImageView btnBack = ViewBindings.findChildViewById(view, id);
        if (btnBack != null) {
            id = ViewIds.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(view, id);
            if (tvTitle != null) {
                id = ViewIds.iv_video_thumb;
                ImageView ivVideoThumb = ViewBindings.findChildViewById(view, id);
                if (ivVideoThumb != null) {
                    // cardSelectBackground comes from btn_select_background, ivBackgroundThumb
                    // from iv_bg_image, tvAudioName from tv_music and btnProcess from
                    // btn_generate; only the ids decide the lookup.
                    id = ViewIds.btn_select_background;
                    TextView cardSelectBackground = ViewBindings.findChildViewById(view, id);
                    if (cardSelectBackground != null) {
                        id = ViewIds.iv_bg_image;
                        ImageView ivBackgroundThumb = ViewBindings.findChildViewById(view, id);
                        if (ivBackgroundThumb != null) {
                            id = ViewIds.tv_music;
                            TextView tvAudioName = ViewBindings.findChildViewById(view, id);
                            if (tvAudioName != null) {
                                // If a found view's class does not match its local's declared
                                // type, the assignment throws ClassCastException instead of
                                // reaching the missing-view message.
                                id = ViewIds.btn_generate;
                                TextView btnProcess = ViewBindings.findChildViewById(view, id);
                                if (btnProcess != null) {
                                    // The root cast throws ClassCastException if the layout root
                                    // is not a ConstraintLayout.
                                    return new FragmentHomeBinding((ConstraintLayout) view, btnBack, tvTitle, ivVideoThumb, cardSelectBackground, ivBackgroundThumb, tvAudioName, btnProcess);
                                }
                            }
                        }
                    }
                }
            }
        }
        // A NullPointerException here means the layout lacks a required view; the message carries
        // the entry name returned by getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

/*
 * Binds one sound row. inflate builds it from LayoutIds, and bind resolves the play button, the
 * name and the radio icon by ViewIds inside a LinearLayout root. Each call of inflate makes a new
 * row view and a new binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.nav.LayoutIds;
import app.nav.ViewIds;

/** Binding of one row of the sound list. */
public final class ItemAudioBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final ImageView ivRadio;

    private ItemAudioBinding(@NonNull LinearLayout root, @NonNull ImageView ivPlay, @NonNull TextView tvName, @NonNull ImageView ivRadio) {
        this.root = root;
        this.ivPlay = ivPlay;
        this.tvName = tvName;
        this.ivRadio = ivRadio;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // Inflating detached with the parent lets the row take the parent's layout parameters;
        // attach true with a null parent throws NullPointerException.
        View root = inflater.inflate(LayoutIds.mn_vbc_item_audio, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }

    /** Looks the views up in field order; the first one missing is named in the exception. */
    @NonNull
    public static ItemAudioBinding bind(@NonNull View view) {
        int id;
        // ivPlay comes from playPauseBtn, tvName from audioName and ivRadio from radio. The
        // ImageView and TextView assignments throw ClassCastException if a found view has another
        // class.
        id = ViewIds.playPauseBtn;
        ImageView ivPlay = ViewBindings.findChildViewById(view, id);
        if (ivPlay != null) {
            id = ViewIds.audioName;
            TextView tvName = ViewBindings.findChildViewById(view, id);
            if (tvName != null) {
                id = ViewIds.radio;
                ImageView ivRadio = ViewBindings.findChildViewById(view, id);
                if (ivRadio != null) {
                    // The root must be a LinearLayout, or the cast throws ClassCastException.
                    return new ItemAudioBinding((LinearLayout) view, ivPlay, tvName, ivRadio);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

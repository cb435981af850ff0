/*
 * Binds the sound list layout. inflate builds it from LayoutIds and passes the root to bind, which
 * resolves the back button, the RecyclerView and the add button, each by its ViewIds entry, and
 * stores them with the root. Unlike the activity binding, this class has no one-argument inflate,
 * so callers must pass a parent and the attach flag.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.nav.LayoutIds;
import app.nav.ViewIds;

/** Binding of the sound list screen. */
public final class AddSoundBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView btnAdd;

    private AddSoundBinding(@NonNull ConstraintLayout root, @NonNull ImageView btnBack, @NonNull RecyclerView recyclerView, @NonNull TextView btnAdd) {
        this.root = root;
        this.btnBack = btnBack;
        this.recyclerView = recyclerView;
        this.btnAdd = btnAdd;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AddSoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // Inflates detached, so the parent only supplies layout parameters; attach true with a
        // null parent throws NullPointerException.
        View root = inflater.inflate(LayoutIds.mn_vbc_fragment_add_sound, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }

    /** Looks the views up in field order; the first one missing is named in the exception. */
    @NonNull
    public static AddSoundBinding bind(@NonNull View view) {
        int id;
        // Field names differ from the ids: btnBack is found by iv_back and recyclerView by
        // rvSounds. Renaming a field leaves the lookup unchanged.
        id = ViewIds.iv_back;
        ImageView btnBack = ViewBindings.findChildViewById(view, id);
        if (btnBack != null) {
            id = ViewIds.rvSounds;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = ViewIds.btnAdd;
                TextView btnAdd = ViewBindings.findChildViewById(view, id);
                if (btnAdd != null) {
                    // The cast throws ClassCastException if the layout root is not a
                    // ConstraintLayout.
                    return new AddSoundBinding((ConstraintLayout) view, btnBack, recyclerView, btnAdd);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

/*
 * Binds a processing screen whose ConstraintLayout root holds a button-like TextView, a Lottie
 * animation view and two further TextViews. inflate creates the layout, optionally adds it to a
 * parent, and passes the root to bind. bind resolves the four children one after another. Only
 * when all four are present does it construct the binding; otherwise it throws, naming the first
 * missing ID.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.nav.LayoutIds;
import app.nav.ViewIds;

// ViewBinding for processing / progress screen
public final class ProcessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final TextView btnGoHome;
    /**
     * A LottieAnimationView from the Lottie library; it is held like any other child, and playback
     * is left to callers.
     */
    @NonNull
    public final LottieAnimationView progressLottie;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final TextView textView7;

    private ProcessBinding(@NonNull ConstraintLayout root,
                          @NonNull TextView btnGoHome,
                          @NonNull LottieAnimationView progressLottie,
                          @NonNull TextView textView6,
                          @NonNull TextView textView7) {
        this.root = root;
        this.btnGoHome = btnGoHome;
        this.progressLottie = progressLottie;
        this.textView6 = textView6;
        this.textView7 = textView7;
    }

    /**
     * Each lookup runs only after the previous one succeeded, and id is updated before it. For
     * example, with btnGoHome and progressLottie present but textView6 absent, the throw reports
     * ViewIds.textView6, and textView7 is never looked up.
     */
    public static ProcessBinding bind(View view) {
        int id = ViewIds.btnGoHome;
        TextView btnGoHome = ViewBindings.findChildViewById(view, id);
        if (btnGoHome != null) {
            id = ViewIds.progressLottie;
            LottieAnimationView progressLottie = ViewBindings.findChildViewById(view, id);
            if (progressLottie != null) {
                id = ViewIds.textView6;
                TextView textView6 = ViewBindings.findChildViewById(view, id);
                if (textView6 != null) {
                    id = ViewIds.textView7;
                    TextView textView7 = ViewBindings.findChildViewById(view, id);
                    if (textView7 != null) {
                        // The cast requires the bound view to be a ConstraintLayout.
                        return new ProcessBinding((ConstraintLayout) view, btnGoHome, progressLottie, textView6, textView7);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // attachToRoot is false, so inflate returns the layout root itself rather than the parent,
        // and bind receives the right view.
        View root = inflater.inflate(LayoutIds.mn_vbc_fragment_process, parent, false);
        // parent must be non-null whenever attach is true, because addView is invoked on it.
        if (attach) parent.addView(root);
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}

/*
 * Binds the mn_ff_fragment_home layout to seven typed view fields under a ConstraintLayout root.
 * inflate creates the tree without attaching it, adds it to the parent only when asked, and passes
 * it to bind. bind looks up each child by ID in a fixed order and builds the binding only when all
 * seven are found. Because the constructor is private, every field of an instance is non-null.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fatface.R;

public final class FragmentHomeBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView btnContinue;

    public final TextView btnSelectImage;

    public final ImageView ivResult;

    public final ProgressBar progressBar;

    public final SeekBar seekBar;

    public final TextView textView;

    public final TextView textView2;

    private FragmentHomeBinding(ConstraintLayout rootView, TextView btnContinue,
            TextView btnSelectImage, ImageView ivResult,
            ProgressBar progressBar, SeekBar seekBar,
            TextView textView, TextView textView2) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.btnSelectImage = btnSelectImage;
        this.ivResult = ivResult;
        this.progressBar = progressBar;
        this.seekBar = seekBar;
        this.textView = textView;
        this.textView2 = textView2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * There is no single-argument overload here. parent may be null only while attachToParent is
     * false.
     */
    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets it supply layout params without adding the
        // view. Attaching is done separately so that bind gets the inflated root itself.
        View root = inflater.inflate(R.layout.mn_ff_fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Any View may be passed, but the final cast needs a ConstraintLayout root. Each typed
     * assignment throws ClassCastException when the view under that ID has another class, so a
     * wrong type is not reported as missing.
     */
    public static FragmentHomeBinding bind(View rootView) {
        int id;
            // Lookups stop at the first miss. If seekBar and textView2 are both absent, only
            // seekBar is searched for and reported.
            id = R.id.btn_continue;
            TextView btnContinue = ViewBindings.findChildViewById(rootView, id);

            if(btnContinue != null) {
                    id = R.id.btn_select_image;
                    TextView btnSelectImage = ViewBindings.findChildViewById(rootView, id);

                    if(btnSelectImage != null) {
                            id = R.id.iv_result;
                            ImageView ivResult = ViewBindings.findChildViewById(rootView, id);

                            if(ivResult != null) {
                                    id = R.id.progressBar;
                                    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);

                                    // progressBar is only required to exist here; nothing in this
                                    // class shows, hides or sets it.
                                    if(progressBar != null) {
                                            id = R.id.seekBar;
                                            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);

                                            if(seekBar != null) {
                                                    id = R.id.textView;
                                                    TextView textView = ViewBindings.findChildViewById(rootView, id);

                                                    if(textView != null) {
                                                            id = R.id.textView2;
                                                            TextView textView2 = ViewBindings.findChildViewById(rootView, id);

                                                            if(textView2 != null) {
                                                                return new FragmentHomeBinding((ConstraintLayout) rootView, btnContinue, btnSelectImage, ivResult, progressBar, seekBar, textView, textView2);
                                                            }
                                                    }
                                            }
                                    }
                            }
                    }
            }

        // This is reached on any miss. id is the last ID assigned, which is the one whose lookup
        // returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

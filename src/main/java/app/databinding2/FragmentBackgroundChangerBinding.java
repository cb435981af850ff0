/*
 * Gives typed access to the background changer layout: inflate builds the view tree from
 * fragment_background_changer and hands its root to bind, which looks up ten child views by id in
 * a fixed order. The first lookup that returns null ends the search and becomes a
 * NullPointerException naming that id, so a returned binding holds only non-null views. Each
 * reference is stored in a final field, with the root kept private behind getRoot, so a binding
 * stays tied to the one view tree it was made from.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvovo.android.cameraapp.R;

/**
 * ViewBinding facade for `fragment_background_changer.xml`.
 * ------------------------------------------------------------------------
 * PURPOSE
 *   Exposes references to the UI elements in the background changer
 *   screen, such as the back button, action buttons, and texts.
 *
 * PROVIDES
 * getRoot()              - Root layout of the fragment.
 * backButton             - Back button.
 * bgResultsButton        - Background results button.
 * photoBgButton          - Photo background changer button.
 * videoBgButton          - Video background changer button.
 * guideline              - Layout guideline.
 * titleText              - TextView `textView11`.
 * subtitleText           - TextView `textView15`.
 * hintText               - TextView `textView16`.
 * footerText             - TextView `textView17`.
 * topBarLayout           - Container for the top bar.
 * ------------------------------------------------------------------------
 */
public final class FragmentBackgroundChangerBinding implements ViewBinding {

    /**
     * Kept private and returned through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout; bind casts the passed view to that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    // --- UI Elements ---

    /**
     * Back button.
     */
    @NonNull
    public final ImageButton backButton;

    /**
     * Background results button.
     */
    @NonNull
    public final ImageView bgResultsButton;

    /**
     * Photo background changer button.
     */
    @NonNull
    public final ImageView photoBgButton;

    /**
     * Video background changer button.
     */
    @NonNull
    public final ImageView videoBgButton;

    /**
     * Guideline for layout alignment.
     */
    @NonNull
    public final Guideline guideline;

    /**
     * TextView `textView11`.
     */
    @NonNull
    public final TextView titleText;

    /**
     * TextView `textView15`.
     */
    @NonNull
    public final TextView subtitleText;

    /**
     * TextView `textView16`.
     */
    @NonNull
    public final TextView hintText;

    /**
     * TextView `textView17`.
     */
    @NonNull
    public final TextView footerText;

    /**
     * Top bar layout.
     */
    @NonNull
    public final ConstraintLayout topBarLayout;

    // --- Constructor ---

    private FragmentBackgroundChangerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageButton backButton,
            @NonNull ImageView bgResultsButton,
            @NonNull ImageView photoBgButton,
            @NonNull ImageView videoBgButton,
            @NonNull Guideline guideline,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView hintText,
            @NonNull TextView footerText,
            @NonNull ConstraintLayout topBarLayout) {
        // Plain assignments only; every argument was checked non-null by bind, the sole caller of
        // this private constructor.
        this.rootView = rootView;
        this.backButton = backButton;
        this.bgResultsButton = bgResultsButton;
        this.photoBgButton = photoBgButton;
        this.videoBgButton = videoBgButton;
        this.guideline = guideline;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.footerText = footerText;
        this.topBarLayout = topBarLayout;
    }

    // --- ViewBinding Implementation ---

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates and binds views from the layout file.
     */
    @NonNull
    public static FragmentBackgroundChangerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout params from parent while
        // still returning the layout's own root, which is what bind must receive; attaching
        // happens separately below.
        View root = inflater.inflate(R.layout.fragment_background_changer, parent, false);
        // With attachToParent true a non-null parent is required, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBackgroundChangerBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id of the
        // lookup that failed.
        int id;
        // Each break jumps past the return to the throw below; lookups run top to bottom, so only
        // the first missing view is reported. For example, if btnPhotoBgChanger is absent,
        // btn_back and btnBgResults are found, id is set to R.id.btnPhotoBgChanger, the lookup
        // yields null, and the exception names that id while the later views are never searched.
        missingId:
        {
            id = R.id.btn_back;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.btnBgResults;
            ImageView bgResultsButton = ViewBindings.findChildViewById(rootView, id);
            if (bgResultsButton == null) {
                break missingId;
            }

            id = R.id.btnPhotoBgChanger;
            ImageView photoBgButton = ViewBindings.findChildViewById(rootView, id);
            if (photoBgButton == null) {
                break missingId;
            }

            id = R.id.btnVideoBgChanger;
            ImageView videoBgButton = ViewBindings.findChildViewById(rootView, id);
            if (videoBgButton == null) {
                break missingId;
            }

            id = R.id.guide;
            // findChildViewById returns a View typed to the declared variable, so a view with this
            // id but a different class fails with a ClassCastException rather than the missing-id
            // exception.
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.textView11;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.textView15;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.textView16;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.textView17;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.topBarLayout;
            ConstraintLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (topBarLayout == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded; the cast fails with a
            // ClassCastException if the root passed to bind is not a ConstraintLayout.
            return new FragmentBackgroundChangerBinding(
                    (ConstraintLayout) rootView,
                    backButton,
                    bgResultsButton,
                    photoBgButton,
                    videoBgButton,
                    guideline,
                    titleText,
                    subtitleText,
                    hintText,
                    footerText,
                    topBarLayout
            );
        }
        // getResourceName turns the numeric id left by the failed lookup into its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

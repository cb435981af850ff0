/*
 * Holds the views of the purple editor fragment layout: two gender buttons and their toggle group,
 * a category list, a loading wrapper, the result image, a sticker canvas, a transparency layout,
 * an alpha seek bar and an opacity text. inflate() expands the layout and passes the root to
 * bind(), which finds ten views in a fixed order beneath a ConstraintLayout root. The first id it
 * cannot find stops binding and raises a NullPointerException carrying that resource name, so
 * callers only ever receive a binding whose fields are all set. Only the three-argument inflate
 * exists here, so callers always supply a parent argument and an attach flag.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.imageview.ShapeableImageView;

import org.greenrobot.background_remover.sticker.StickerView;

import ui.viewmodels.LayoutIds;
import ui.viewmodels.ViewIds;

public final class BeFragmentEditorPurpleBinding implements ViewBinding {
    /**
     * Returned by getRoot(); bind() casts the view it was given, so the layout root has to be a
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final Button btnFemale;

    public final Button btnMale;

    public final RecyclerView categoriesRecycler;

    public final FrameLayout loadingWrapper;

    public final MaterialButtonToggleGroup genderToggle;

    public final ShapeableImageView resultImage;

    public final LinearLayoutCompat transparencyLayout;

    public final SeekBar alphaSeekBar;

    public final StickerView stickerView;

    public final TextView opacityText;

    private BeFragmentEditorPurpleBinding(
            ConstraintLayout rootView,
            Button btnFemale,
            Button btnMale,
            RecyclerView categoriesRecycler,
            FrameLayout loadingWrapper,
            MaterialButtonToggleGroup genderToggle,
            ShapeableImageView resultImage,
            LinearLayoutCompat transparencyLayout,
            SeekBar alphaSeekBar,
            StickerView stickerView,
            TextView opacityText
    ) {
        this.rootView = rootView;
        this.btnFemale = btnFemale;
        this.btnMale = btnMale;
        this.categoriesRecycler = categoriesRecycler;
        this.loadingWrapper = loadingWrapper;
        this.genderToggle = genderToggle;
        this.resultImage = resultImage;
        this.transparencyLayout = transparencyLayout;
        this.alphaSeekBar = alphaSeekBar;
        this.stickerView = stickerView;
        this.opacityText = opacityText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static BeFragmentEditorPurpleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached; the addView below attaches it when asked,
        // which needs a non-null parent, while passing the parent still gives the root suitable
        // layout params.
        View root = inflater.inflate(LayoutIds.be_fragment_editor_purple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BeFragmentEditorPurpleBinding bind(View rootView) {
        int id;
        // Each lookup records its id first, so a break leaves id naming the view that was not
        // found and control falls to the throw after this block.
        missingId:
        {
            id = ViewIds.btnFemale;
            Button btnFemale = ViewBindings.findChildViewById(rootView, id);
            if (btnFemale == null) {
                break missingId;
            }

            id = ViewIds.btnMale;
            Button btnMale = ViewBindings.findChildViewById(rootView, id);
            if (btnMale == null) {
                break missingId;
            }

            // The categoriesRV id fills the categoriesRecycler field; several fields here are
            // named differently from their layout ids.
            id = ViewIds.categoriesRV;
            RecyclerView categoriesRecycler = ViewBindings.findChildViewById(rootView, id);
            if (categoriesRecycler == null) {
                break missingId;
            }

            id = ViewIds.flLoadingWrapper;
            FrameLayout loadingWrapper = ViewBindings.findChildViewById(rootView, id);
            if (loadingWrapper == null) {
                break missingId;
            }

            // The genderSelect id is cast to MaterialButtonToggleGroup here, while
            // EditorFragmentBaseBinding takes the same id name as a LinearLayoutCompat, so each
            // binding relies on the widget type its own layout declares.
            id = ViewIds.genderSelect;
            MaterialButtonToggleGroup genderToggle = ViewBindings.findChildViewById(rootView, id);
            if (genderToggle == null) {
                break missingId;
            }

            id = ViewIds.ivImageResult;
            ShapeableImageView resultImage = ViewBindings.findChildViewById(rootView, id);
            if (resultImage == null) {
                break missingId;
            }

            id = ViewIds.llTransparencyWrapper;
            LinearLayoutCompat transparencyLayout = ViewBindings.findChildViewById(rootView, id);
            if (transparencyLayout == null) {
                break missingId;
            }

            id = ViewIds.stickerAlphaSB;
            // The stickerAlphaSB id fills alphaSeekBar; findChildViewById returns the generic type
            // the assignment asks for, so a different widget under this id fails with
            // ClassCastException.
            SeekBar alphaSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (alphaSeekBar == null) {
                break missingId;
            }

            id = ViewIds.stickerView;
            // StickerView comes from the background remover sticker package, so the layout must
            // declare that class for this id for the cast to hold.
            StickerView stickerView = ViewBindings.findChildViewById(rootView, id);
            if (stickerView == null) {
                break missingId;
            }

            id = ViewIds.tvOpacityPercentage;
            TextView opacityText = ViewBindings.findChildViewById(rootView, id);
            if (opacityText == null) {
                break missingId;
            }

            // Built only after all ten views were found; the arguments follow the constructor's
            // parameter order, not the lookup order of the ids.
            return new BeFragmentEditorPurpleBinding(
                    (ConstraintLayout) rootView,
                    btnFemale,
                    btnMale,
                    categoriesRecycler,
                    loadingWrapper,
                    genderToggle,
                    resultImage,
                    transparencyLayout,
                    alphaSeekBar,
                    stickerView,
                    opacityText
            );
        }
        // Turns the numeric id into its package:type/entry resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Declares the data-bound editor fragment's views and its view model slot as an abstract
 * ViewDataBinding, leaving the binding logic to EditorFragmentBindingImpl. The subclass maps the
 * views out of the inflated tree and passes them up through this constructor. setViewModel() is
 * abstract so the subclass can store the model, mark its dirty bits and request a rebind when the
 * model changes.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.background_remover.sticker.StickerView;

import ui.viewmodels.BodyEditorViewModel;

public abstract class EditorFragmentBaseBinding extends ViewDataBinding {
    public final RecyclerView categoriesRecycler;

    /**
     * Typed as LinearLayoutCompat; the subclass separately keeps a private LinearLayoutCompat
     * named genderLayout, and that one is the layout whose visibility it drives from the view
     * model.
     */
    public final LinearLayoutCompat genderSelect;

    public final TextView manText;

    public final ImageView resultImage;

    public final SeekBar alphaSeekBar;

    public final StickerView stickerView;

    public final TextView womenText;

    /**
     * The subclass writes this directly in setViewModel() and reads it on each rebind in
     * executeBindings().
     */
    protected BodyEditorViewModel viewModel;

    /**
     * _localFieldCount sizes the base class's table of observed fields; EditorFragmentBindingImpl
     * passes 2, one slot per LiveData it registers.
     */
    protected EditorFragmentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        RecyclerView categoriesRecycler,
                                        LinearLayoutCompat genderSelect, TextView manText, ImageView resultImage, SeekBar alphaSeekBar,
                                        StickerView stickerView, TextView womenText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoriesRecycler = categoriesRecycler;
        this.genderSelect = genderSelect;
        this.manText = manText;
        this.resultImage = resultImage;
        this.alphaSeekBar = alphaSeekBar;
        this.stickerView = stickerView;
        this.womenText = womenText;
    }

    public abstract void setViewModel(BodyEditorViewModel viewModel);
}

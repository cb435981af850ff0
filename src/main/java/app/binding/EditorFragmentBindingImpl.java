/*
 * Data binding for the editor fragment: it maps the inflated views once, watches two visibility
 * LiveData values on BodyEditorViewModel and shows or hides two layouts from them. Changes are
 * recorded as bits in dirtyFlags: bit 1 for the gender visibility data, bit 2 for the transparency
 * visibility data, bit 4 for a new view model and bit 8 for invalidateAll(). executeBindings()
 * takes and clears those bits under the lock, re-registers the LiveData it reads, and updates only
 * the layouts whose bits are set. Callers set the model through setViewModel() or setVariable(),
 * and the base class runs executeBindings() after each rebind request.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.background_remover.sticker.StickerView;

import ui.viewmodels.BodyEditorViewModel;
import ui.viewmodels.Limits;
import ui.viewmodels.ViewIds;

public class EditorFragmentBindingImpl extends EditorFragmentBaseBinding {

    /**
     * No included layouts, so mapBindings has nothing beyond the ten slots to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array ViewDataBinding.mapBindings returns. Slots 0 to 2 are the root,
        // gender and alpha layouts, which have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.stickerView, 3);
        sViewsWithIds.put(ViewIds.resultIV, 4);
        sViewsWithIds.put(ViewIds.stickerAlphaSB, 5);
        sViewsWithIds.put(ViewIds.genderSelect, 6);
        sViewsWithIds.put(ViewIds.man, 7);
        sViewsWithIds.put(ViewIds.women, 8);
        sViewsWithIds.put(ViewIds.categoriesRV, 9);
    }

    private final LinearLayoutCompat genderLayout;

    private final ConstraintLayout rootLayout;

    private final RelativeLayout alphaLayout;

    public EditorFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Resolves all ten slots in one pass over the tree before the private constructor runs, so
        // the casts there index into a filled array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private EditorFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] view) {
        // Passes 2 as the local field count, matching the two LiveData slots used in
        // executeBindings(); slots 3 to 9 follow the sViewsWithIds table.
        super(bindingComponent, root, 2, (RecyclerView) view[9], (LinearLayoutCompat) view[6], (TextView) view[7], (ImageView) view[4], (SeekBar) view[5], (StickerView) view[3], (TextView) view[8]);
        // Starts with every bit set; invalidateAll() below then replaces them with bit 8 alone.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) view[0];
        // mapBindings finds slots 0 to 2 by their layout tags; clearing each tag afterwards leaves
        // the view's tag free for other use.
        rootLayout.setTag(null);
        this.genderLayout = (LinearLayoutCompat) view[1];
        genderLayout.setTag(null);
        this.alphaLayout = (RelativeLayout) view[2];
        alphaLayout.setTag(null);
        // Stores this binding on the root view so it can be recovered from that view later.
        setRootTag(root);
        // Sets bit 8 and requests a rebind, so the first pass sets both layouts' visibility even
        // before any view model arrives; with no model both become GONE.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone suffices: both masks 13 and 14 include it, so the next pass refreshes
            // both layouts.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int i) {
        // The local field id is the slot passed to updateLiveDataRegistration(): 0 is gender
        // visibility, 1 is transparency visibility.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPrimary((MutableLiveData) object, i);
            case 1:
                return onChangeViewModelSecondary((MutableLiveData) object, i);
        }
        return false;
    }

    private boolean onChangeViewModelPrimary(MutableLiveData observer, int fieldId) {
        // Only a change reported under Limits.MIN_VALUE marks the binding dirty; any other field
        // id returns false and schedules nothing.
        if (fieldId == Limits.MIN_VALUE) {
            synchronized (this) {
                // Bit 1 lies in mask 13 only (1 & 13 = 1, 1 & 14 = 0), so this change updates the
                // gender layout and leaves the alpha layout alone.
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSecondary(MutableLiveData observer, int fieldId) {
        if (fieldId == Limits.MIN_VALUE) {
            synchronized (this) {
                // Bit 2 lies only in mask 14 (2 & 13 = 0, 2 & 14 = 2), so only the alpha layout is
                // refreshed.
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the variable id Limits.MAX_VALUE is accepted; its value must then be a
        // BodyEditorViewModel or null, or the cast throws.
        if (Limits.MAX_VALUE == variableId) {
            setViewModel((BodyEditorViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(BodyEditorViewModel model) {
        // Stored before the bit is set so the next executeBindings() reads the new model.
        this.viewModel = model;
        synchronized (this) {
            // Bit 4 is in both masks (4 & 13 = 4, 4 & 14 = 4), so a new model refreshes both
            // layouts and swaps both LiveData registrations.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(Limits.MAX_VALUE);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        BodyEditorViewModel viewModel;
        int genderVisibility;
        int alphaVisibility;
        synchronized (this) {
            // Copying and zeroing under the lock means a change arriving during the pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        genderVisibility = 0;
        alphaVisibility = 0;
        viewModel = this.viewModel;
        // 15 covers bits 1, 2, 4 and 8; with none set, nothing is read or registered.
        if ((dirtyFlags & 15L) != 0L) {

            long dirtyFlagsGender = dirtyFlags & 13L;
            if (dirtyFlagsGender != 0L) {
                LiveData genderVisible = (viewModel != null) ?
                        viewModel.getGenderVisible() : null;
                // Slot 0 must match case 0 in onFieldChange(), which sets bit 1.
                updateLiveDataRegistration(0, genderVisible);

                // safeUnbox turns null into false, so an absent model, an absent LiveData or an
                // unset value all hide the layout.
                boolean genderVisibilityVal = ViewDataBinding.safeUnbox((genderVisible != null) ?
                        (Boolean) genderVisible.getValue() :
                        null);
                if (dirtyFlagsGender != 0L) {
                    dirtyFlags |= genderVisibilityVal ? 32L : 16L;
                }

                // Example: genderVisible holding true gives VISIBLE; holding false or null gives
                // GONE.
                genderVisibility = genderVisibilityVal ? View.VISIBLE : View.GONE;
            }

            long dirtyFlagsAlpha = dirtyFlags & 14L;
            if (dirtyFlagsAlpha != 0L) {
                // Read only when bit 2, 4 or 8 is set, so a gender-only change leaves this
                // registration untouched.
                LiveData alphaVisible = (viewModel != null) ?
                        viewModel.getTransparencyVisible() :
                        null;
                // Slot 1 must match case 1 in onFieldChange(), which sets bit 2.
                updateLiveDataRegistration(1, alphaVisible);

                boolean alphaVisibilityVal = ViewDataBinding.safeUnbox((alphaVisible != null) ?
                        (Boolean) alphaVisible.getValue() : null);
                if (dirtyFlagsAlpha != 0L) {
                    dirtyFlags |= alphaVisibilityVal ? 128L : 64L;
                }

                alphaVisibility = alphaVisibilityVal ? View.VISIBLE : View.GONE;
            }
        }
        // Mask 13 covers bits 1, 4 and 8; when none is set, the gender layout's visibility is not
        // written.
        if ((dirtyFlags & 13L) != 0L) {
            this.genderLayout.setVisibility(genderVisibility);
        }

        // Mask 14 covers bits 2, 4 and 8, the transparency counterpart of the check above.
        if ((dirtyFlags & 14L) != 0L) {
           alphaLayout.setVisibility(alphaVisibility);
        }
    }

    /**
     * Read and written under synchronized (this) in the change handlers, hasPendingBindings(),
     * invalidateAll(), setViewModel() and executeBindings().
     */
    private long dirtyFlags;
}

/*
 * Ties four text views to four Boolean LiveData flags of a ShapeViewModel. A long dirty mask
 * records what changed: one bit for each LiveData, one for a new view model and one for a full
 * invalidation. LiveData notifications and setViewModel set bits and request a rebind.
 * executeBindings then takes and clears the mask under the lock, re-reads only the flags whose
 * masks hit, re-registers those LiveData and passes each value to the setSelected adapter. Only
 * the mask is guarded by synchronized(this); the view updates run outside the lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.BR;
import app.ViewIds;
import shape.ShapeViewModel;

public class FragmentEditorBindingImpl extends FragmentEditorBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by their id go to fixed slots of the bindings array: freeHandView to 5 and
     * bottomLL to 6. Slots 1 to 4 hold the bound text views and slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.freeHandView, 5);
        sViewsWithIds.put(ViewIds.bottomLL, 6);
    }
    private final ConstraintLayout mboundView0;

    // bits of the bindings that still have to be executed, see the flag mapping below
    private long mDirtyFlags = -1L;

    public FragmentEditorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the size of the bindings array that mapBindings fills, slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentEditorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed LiveData fields, matching cases 0 to 3 in onFieldChange().
        super(bindingComponent, root, 4
            , (TextView) bindings[1]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (org.greenrobot.background_remover.editor.FreehandView) bindings[5]
            , (TextView) bindings[3]
            );
        // Clears the tag on each bound view and the root once they are mapped. The slot order is
        // titleText 1, actionText 2, nextText 3 and subtitleText 4.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.actionText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextText.setTag(null);
        // Registers this binding on the root so that the root can later be mapped back to it.
        setRootTag(root);
        // Replaces the initial -1 mask before any binding has run, and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 5 is set. Every read mask in executeBindings() includes 0x20, so the
                // next pass refreshes all four views.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any rebinding is pending, for example right after invalidateAll() sets
            // 0x20.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 3 match the slots passed to updateLiveDataRegistration() in
        // executeBindings(). Any other id marks nothing and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLiveData0((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeLiveData1((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeLiveData2((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeLiveData3((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveData0(MutableLiveData LiveData_, int fieldId) {
        // Only a BR.all notification marks bit 0x1 for the subtitle. Returning true tells the
        // caller that a rebind is needed.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveData1(MutableLiveData LiveData_, int fieldId) {
        // Same as onChangeLiveData0, but for the action flag and bit 0x2.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveData2(MutableLiveData LiveData_, int fieldId) {
        // Marks the next flag, bit 0x4.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveData3(MutableLiveData LiveData_, int fieldId) {
        // Marks the title flag, bit 0x8.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ShapeViewModel ViewModel) {
        // The model is stored before the bit is set so that the scheduled pass reads the new
        // model. Bit 0x10 is in all four read masks, so every flag is re-read and re-registered
        // against the new model's LiveData.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the mask and clears it under the lock. Changes that arrive while the views are
            // being updated then set fresh bits for a later pass and are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShapeViewModel viewModel = mViewModel;
        LiveData viewModelSubtitleFlag = null;
        LiveData viewModelActionFlag = null;
        LiveData viewModelNextFlag = null;
        LiveData viewModelTitleFlag = null;
        boolean subtitleFlagValue = false;
        boolean actionFlagValue = false;
        boolean nextFlagValue = false;
        boolean titleFlagValue = false;

        // 0x3f covers all six bits, so nothing is read when the mask is empty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is the subtitle bit 0x1 plus the view-model bit 0x10 and the invalidate bit
            // 0x20. For example, a change to only the action flag gives dirtyFlags 0x2, which
            // skips this block and hits only the 0x32 test below.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSubtitleFlag()
                        viewModelSubtitleFlag = viewModel.getSubtitleFlag();
                    }
                    // Reached even when viewModelSubtitleFlag stays null because viewModel is
                    // null. Slot 0 here must match case 0 in onFieldChange() and bit 0x1.
                    updateLiveDataRegistration(0, viewModelSubtitleFlag);


                // read viewModel.getSubtitleFlag().getValue()
                subtitleFlagValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSubtitleFlag != null ? (Boolean) viewModelSubtitleFlag.getValue() : null);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getActionFlag()
                        viewModelActionFlag = viewModel.getActionFlag();
                    }
                    // The value is then read with safeUnbox, which turns a missing view model or a
                    // null value into false. A non-Boolean value throws ClassCastException at the
                    // cast.
                    updateLiveDataRegistration(1, viewModelActionFlag);


                // read viewModel.getActionFlag().getValue()
                actionFlagValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelActionFlag != null ? (Boolean) viewModelActionFlag.getValue() : null);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getNextFlag()
                        viewModelNextFlag = viewModel.getNextFlag();
                    }
                    updateLiveDataRegistration(2, viewModelNextFlag);


                // read viewModel.getNextFlag().getValue()
                nextFlagValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNextFlag != null ? (Boolean) viewModelNextFlag.getValue() : null);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTitleFlag()
                        viewModelTitleFlag = viewModel.getTitleFlag();
                    }
                    updateLiveDataRegistration(3, viewModelTitleFlag);


                // read viewModel.getTitleFlag().getValue()
                titleFlagValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTitleFlag != null ? (Boolean) viewModelTitleFlag.getValue() : null);
            }
        }
        // Each view is written only when its own mask hit. The false defaults above are therefore
        // never applied to views whose flags did not change.
        if ((dirtyFlags & 0x38L) != 0) {
            adapters.ViewBindingAdapters.setSelected(this.titleText, titleFlagValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            adapters.ViewBindingAdapters.setSelected(this.subtitleText, subtitleFlagValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            adapters.ViewBindingAdapters.setSelected(this.actionText, actionFlagValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            adapters.ViewBindingAdapters.setSelected(this.nextText, nextFlagValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.getSubtitleFlag()
        flag 1 (0x2L): viewModel.getActionFlag()
        flag 2 (0x4L): viewModel.getNextFlag()
        flag 3 (0x8L): viewModel.getTitleFlag()
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is known, and any other id returns false. A value that is
        // not a ShapeViewModel throws ClassCastException, while null is accepted.
        if (BR.viewModel == variableId) {
            setViewModel((ShapeViewModel) variable);
            return true;
        }
        return false;
    }
}

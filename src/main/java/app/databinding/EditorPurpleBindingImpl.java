/*
 * Mirrors four Boolean LiveData states of a ShapeViewModel onto the selected state of the bold,
 * italic, cancel and done labels. Each LiveData is observed in its own slot. A change reaches
 * onFieldChange, which sets that slot's bit in mDirtyFlags, and the rebind it triggers runs
 * executeBindings, which takes and clears the flags and re-reads only the values whose bits are
 * set. setViewModel and invalidateAll set higher bits that every value's mask includes. All reads
 * and writes of mDirtyFlags happen under the object's lock.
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

import org.greenrobot.background_remover.editor.FreehandView;

import adapters.ViewBindingAdapters;
import res.DataBindingIds;
import res.ViewIds;
import shape.ShapeViewModel;

public class EditorPurpleBindingImpl extends EditorPurpleBinding {
    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have IDs but no binding expressions, mapped to their index in the array
     * mapBindings returns: the freehand view at 5 and the bottom bar at 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 1 fourth state (slot 0), 2 true state (slot 1), 4 third state (slot 2), 8 first state
     * (slot 3), 16 new view model, 32 full refresh.
     */
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(ViewIds.freeHandView, 5);
        sViewsWithIds.put(ViewIds.bottomLL, 6);
    }

    public EditorPurpleBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills a seven-element array: 0 the root, 1 to 4 the bound labels, 5 and 6
        // the views listed in sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Only whole-value notifications (the _all field ID) mark bit 1; returning true tells the
     * framework that a rebind is needed.
     */
    private boolean onChangeViewModelField0(MutableLiveData liveData, int fieldId) {
        if (fieldId != DataBindingIds._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelField1(MutableLiveData liveData, int fieldId) {
        if (fieldId != DataBindingIds._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelField2(MutableLiveData liveData, int fieldId) {
        if (fieldId != DataBindingIds._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelField3(MutableLiveData liveData, int fieldId) {
        if (fieldId != DataBindingIds._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    @Override // app.databinding.EditorPurpleBinding
    public void setViewModel(ShapeViewModel shapeViewModel) {
        this.viewModel = shapeViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(DataBindingIds.viewModel);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets a fresh bit and is handled by the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ShapeViewModel shapeViewModel = this.viewModel;
        boolean doneSelected = false;
        boolean italicSelected = false;
        boolean boldSelected = false;
        boolean cancelSelected = false;
        // 63 covers all six bits. Each inner mask is one state bit plus 16 and 32; for example 49
        // = 32 + 16 + 1, so the fourth state is re-read after its own change, a new view model or
        // invalidateAll, but not when another state changes.
        if ((dirtyFlags & 63) != 0) {
            if ((dirtyFlags & 49) != 0) {
                LiveData<Boolean> liveData4;
                if (shapeViewModel != null) {
                    liveData4 = shapeViewModel.getFourthState();
                } else {
                    liveData4 = null;
                }
                // Points observer slot 0 at this LiveData, or at none when it is null, so later
                // changes of that value arrive as localFieldId 0.
                updateLiveDataRegistration(0, liveData4);
                // safeUnbox turns a missing view model, a null LiveData or an unset value into
                // false.
                cancelSelected = ViewDataBinding.safeUnbox(liveData4 != null ? (Boolean) liveData4.getValue() : null);
            }
            if ((dirtyFlags & 50) != 0) {
                LiveData<Boolean> liveData2;
                if (shapeViewModel != null) {
                    liveData2 = shapeViewModel.getTrueState();
                } else {
                    liveData2 = null;
                }
                updateLiveDataRegistration(1, liveData2);
                doneSelected = ViewDataBinding.safeUnbox(liveData2 != null ? (Boolean) liveData2.getValue() : null);
            }
            if ((dirtyFlags & 52) != 0) {
                LiveData<Boolean> liveData3;
                if (shapeViewModel != null) {
                    liveData3 = shapeViewModel.getThirdState();
                } else {
                    liveData3 = null;
                }
                updateLiveDataRegistration(2, liveData3);
                italicSelected = ViewDataBinding.safeUnbox(liveData3 != null ? (Boolean) liveData3.getValue() : null);
            }
            if ((dirtyFlags & 56) != 0) {
                LiveData<Boolean> liveData;
                if (shapeViewModel != null) {
                    liveData = shapeViewModel.getFirstState();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                boldSelected = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            }
        }
        // Labels are written only for bits that were set; a label whose bit is clear keeps its
        // current selected state.
        if ((dirtyFlags & 56) != 0) {
            ViewBindingAdapters.setSelected(this.boldTv, boldSelected);
        }
        if ((dirtyFlags & 49) != 0) {
            ViewBindingAdapters.setSelected(this.cancelTv, cancelSelected);
        }
        if ((dirtyFlags & 50) != 0) {
            ViewBindingAdapters.setSelected(this.doneTv, doneSelected);
        }
        if ((dirtyFlags & 52) != 0) {
            ViewBindingAdapters.setSelected(this.italicTv, italicSelected);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 32, which every mask includes, so the next pass refreshes all
            // four labels and registrations.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId == 0) {
            return onChangeViewModelField0((MutableLiveData) obj, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeViewModelField1((MutableLiveData) obj, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeViewModelField2((MutableLiveData) obj, fieldId);
        }
        if (localFieldId == 3) {
            return onChangeViewModelField3((MutableLiveData) obj, fieldId);
        }
        return false;
    }

    private EditorPurpleBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Views come out of the mapBindings array by index as listed above; 4 is the number of
        // observed LiveData slots.
        super(bindingComponent, view, 4, (TextView) objArr[1], (LinearLayout) objArr[6], (TextView) objArr[4], (TextView) objArr[2], (FreehandView) objArr[5], (TextView) objArr[3]);
        // -1 sets every bit, and invalidateAll below then narrows them to 32.
        this.mDirtyFlags = -1;
        // Clears the binding tags that mapBindings used to find these views, on the four labels
        // and the root.
        this.boldTv.setTag(null);
        this.cancelTv.setTag(null);
        this.doneTv.setTag(null);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.italicTv.setTag(null);
        // Stores this binding on the root view so it can be retrieved from the view later.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (DataBindingIds.viewModel == variableId) {
            setViewModel((ShapeViewModel) variable);
            return true;
        }
        return false;
    }
}

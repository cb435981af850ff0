/*
 * Keeps the edit screen's container visibility in step with viewModel.loading: VISIBLE while the
 * LiveData holds true, GONE otherwise. Setting the model, a change in the observed LiveData, or
 * invalidateAll each put a bit into dirtyFlags and ask for a rebind. executeBindings later takes
 * those bits, re-registers on the current LiveData and applies the visibility. Every flag read and
 * write happens under the instance lock.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.removal.upload.RemovalViewModel;

import galnorio.Limits;
import galnorio.NavIds;

public class EditFragmentBindingImpl extends EditFragmentBinding {

 @Nullable
 private static final ViewDataBinding.IncludedLayouts sIncludes;
 @Nullable
 private static final SparseIntArray sViewsWithIds;
 static {
  sIncludes = null;
  // Slots 2 to 10 of the bindings array are found by view id. The root (slot 0) and the container
  // (slot 1) are not in this map and reach the array through their binding tags.
  sViewsWithIds = new SparseIntArray();
  sViewsWithIds.put(NavIds.ivEditFrOriginalImage, 2);
  sViewsWithIds.put(NavIds.ivEditFrFilterImage, 3);
  sViewsWithIds.put(NavIds.ivEditFrBackButton, 4);
  sViewsWithIds.put(NavIds.ivEditFrRedoButton, 5);
  sViewsWithIds.put(NavIds.tvEditFrHint, 6);
  sViewsWithIds.put(NavIds.llEditFrBrushContainer, 7);
  sViewsWithIds.put(NavIds.sbEditFrBrush, 8);
  sViewsWithIds.put(NavIds.tvEditFrButtonRemove, 9);
  sViewsWithIds.put(NavIds.processing_layout, 10);
 }
 @NonNull
 private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

 public EditFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
  this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
 }

 private EditFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
  // A local field count of 1 reserves local id 0 for the viewModel.loading LiveData observed in
  // executeBindings.
  super(bindingComponent, root, 1
   , (android.widget.FrameLayout) bindings[1]
   , (android.widget.ImageView) bindings[4]
   , (org.greenrobot.object_remover.custom.MaskImageView) bindings[3]
   , (android.widget.ImageView) bindings[2]
   , (android.widget.ImageView) bindings[5]
   , (android.widget.LinearLayout) bindings[7]
   , (android.widget.LinearLayout) bindings[10]
   , (android.widget.SeekBar) bindings[8]
   , (android.widget.TextView) bindings[9]
   , (android.widget.TextView) bindings[6]
   );
  this.container.setTag(null);
  this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
  this.rootLayout.setTag(null);
  setRootTag(root);
  // This sets dirtyFlags to 4 and schedules the first pass. With no model yet, loading stays null
  // and the container is set to GONE.
  invalidateAll();
 }

 @Override
 protected void executeBindings() {
  // Taking and clearing the flags in one locked step means a change that arrives while bindings
  // run sets a fresh bit and triggers another pass instead of being lost.
  long dirtyFlags = 0;
  synchronized(this) {
   dirtyFlags = this.dirtyFlags;
   this.dirtyFlags = 0;
  }
        // viewModel
        RemovalViewModel viewModel = this.viewModel;
        // viewModel.loading.getValue() ? View.VISIBLE : View.GONE
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        // viewModel.loading.getValue()
        Boolean viewModelLoadingGetValue = null;
        // viewModel.loading.getValue(), unboxed
        boolean viewModelLoadingGetValueJavaLangBooleanFalse = false;
        // viewModel.loading
        androidx.lifecycle.LiveData viewModelLoading = null;

        // 0x7 covers all three causes: 0x1 for a change in the loading LiveData, 0x2 for a newly
        // set model, and 0x4 for invalidateAll.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // This is called even with null. Setting a null model, or one whose loading is
                // null, drops the registration on the old LiveData.
                updateLiveDataRegistration(0, viewModelLoading);

                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = (Boolean) viewModelLoading.getValue();
                }


                // read viewModel.loading.getValue()
                viewModelLoadingGetValueJavaLangBooleanFalse = ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelLoadingGetValueJavaLangBooleanFalse) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.loading.getValue() ? View.VISIBLE : View.GONE
                viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingGetValueJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, if the model is set but loading holds null, safeUnbox gives false and
            // the container is GONE; if it holds TRUE, the container is VISIBLE.
            this.container.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
  }
 @Override
 public boolean hasPendingBindings() {
  synchronized(this) {
   if (dirtyFlags != 0) {
    return true;
   }
  }
  return false;
 }

 @Override
 public void invalidateAll() {
  synchronized(this) {
   // Assigning 4 instead of OR-ing it discards earlier bits. This loses nothing because 0x4 alone
   // falls inside the 0x7 mask and forces a full pass.
   this.dirtyFlags = 4;
  }
  requestRebind();
 }

 @Override
 protected boolean onFieldChange(
     int localFieldId, Object object, int fieldId) {
  switch (localFieldId) {
   case 0 :
    // Local id 0 is the only observed field: the loading LiveData registered in executeBindings.
    return onFieldChanged((androidx.lifecycle.LiveData) object, fieldId);
  }
  return false;
 }
 private boolean onFieldChanged(androidx.lifecycle.LiveData viewModelLoading, int fieldId) {
  // Only a change reported with the id Limits.MIN_LEVEL marks the LiveData dirty. Returning true
  // lets the base class schedule the rebind; false ignores the event.
  if (fieldId == Limits.MIN_LEVEL) {
    synchronized(this) {
      this.dirtyFlags |= 0x1L;
    }
    return true;
  }
  return false;
 }

 @Override
 public boolean setVariable(int variableId, @Nullable Object variable) {
  // Limits.MAX_LEVEL is the viewModel variable's id.
  if (variableId == Limits.MAX_LEVEL) {
   setViewModel((RemovalViewModel) variable);
   return true;
  }
  return false;
 }

 // dirty flag
 private  long dirtyFlags = -1;
 @Override
 public void setViewModel(@Nullable RemovalViewModel viewModel) {
  this.viewModel = viewModel;
  synchronized(this) {
   // 0x2 falls inside the 0x7 mask, so the next pass reads the new model and re-registers on its
   // LiveData.
   dirtyFlags |= 0x2L;
  }
  notifyPropertyChanged(Limits.MAX_LEVEL);
  super.requestRebind();
 }
}

/*
 * Maps the result layout's eleven id-bearing views, plus its root, into the base fields in one
 * mapBindings call. There are no variables or observed fields, so the dirty flag only tracks
 * whether the first, empty pass after invalidateAll has run.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import galnorio.NavIds;

public class ResultFragmentBindingImpl extends ResultFragmentBinding {

 @Nullable
 private static final ViewDataBinding.IncludedLayouts sIncludes;
 @Nullable
 private static final SparseIntArray sViewsWithIds;
 static {
  sIncludes = null;
  sViewsWithIds = new SparseIntArray();
  // Ids fill slots 1 to 11 and the root fills slot 0, so mapBindings is asked for 12 slots.
  sViewsWithIds.put(NavIds.ivResultFrOriginalImage, 1);
  sViewsWithIds.put(NavIds.cvEditedImageContainer, 2);
  sViewsWithIds.put(NavIds.ivResultFrEditedImage, 3);
  sViewsWithIds.put(NavIds.flSuccessMessageContainer, 4);
  sViewsWithIds.put(NavIds.ivResultFrHideShowButton, 5);
  sViewsWithIds.put(NavIds.ivResultFrShareButton, 6);
  sViewsWithIds.put(NavIds.ivResultFrHomeButton, 7);
  sViewsWithIds.put(NavIds.ivResultFrDownloadButton, 8);
  sViewsWithIds.put(NavIds.tvResultFrContinue, 9);
  sViewsWithIds.put(NavIds.ourAppsLayout, 10);
  sViewsWithIds.put(NavIds.ourAppsRv, 11);
 }
 @NonNull
 private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

 public ResultFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
  this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
 }

 private ResultFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
  // Casts go by slot; for example, slot 4 is the FrameLayout and slot 2 the MaterialCardView. A
  // slot whose view type differs in the layout throws ClassCastException here.
  super(bindingComponent, root, 0
   , (com.google.android.material.card.MaterialCardView) bindings[2]
   , (android.widget.FrameLayout) bindings[4]
   , (android.widget.ImageView) bindings[8]
   , (android.widget.ImageView) bindings[3]
   , (android.widget.ImageView) bindings[5]
   , (android.widget.ImageView) bindings[7]
   , (android.widget.ImageView) bindings[1]
   , (android.widget.ImageView) bindings[6]
   , (android.widget.LinearLayout) bindings[10]
   , (androidx.recyclerview.widget.RecyclerView) bindings[11]
   , (android.widget.TextView) bindings[9]
   );
  this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
  this.rootLayout.setTag(null);
  // Stores this binding on the root view after the root's own tag has been cleared.
  setRootTag(root);
  invalidateAll();
 }

 @Override
 protected void executeBindings() {
  // There is nothing to apply, so a pass only resets the flag that invalidateAll set to 1.
  synchronized(this) {
   this.dirtyFlags = 0;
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
   this.dirtyFlags = 1;
  }
  requestRebind();
 }

 @Override
 protected boolean onFieldChange(
     int localFieldId, Object object, int fieldId) {
  // Returns false for every id because the local field count is 0 and nothing is registered.
  return false;
 }

 @Override
 public boolean setVariable(int variableId, @Nullable Object variable) {
  // This layout declares no variables.
  return true;
 }

 // dirty flag
 private  long dirtyFlags = -1;
}

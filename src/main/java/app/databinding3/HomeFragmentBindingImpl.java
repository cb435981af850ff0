/*
 * Maps the home layout's views from one bindings array into the base fields. There are no
 * variables or observed fields, so every pass only clears dirtyFlags. Construction maps the views,
 * clears the root tag, stores this binding on the root and forces the first pass through
 * invalidateAll.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import galnorio.NavIds;

public class HomeFragmentBindingImpl extends HomeFragmentBinding {

 @Nullable
 private static final ViewDataBinding.IncludedLayouts sIncludes;
 @Nullable
 private static final SparseIntArray sViewsWithIds;
 static {
  sIncludes = null;
  sViewsWithIds = new SparseIntArray();
  // Ids map to slots 1 to 5, and the root ConstraintLayout takes slot 0. That gives the 6 slots
  // requested from mapBindings.
  sViewsWithIds.put(NavIds.ivHomeFrBackButton, 1);
  sViewsWithIds.put(NavIds.ivHomeFrTitle, 2);
  sViewsWithIds.put(NavIds.tvHomeFrDescription, 3);
  sViewsWithIds.put(NavIds.tvHomeFrOpenGalleryButton, 4);
  sViewsWithIds.put(NavIds.tvHomeFrCameraButton, 5);
 }
 @NonNull
 private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

 public HomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
  this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
 }

 private HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
  // Each cast must match the view type in the layout, or construction fails with
  // ClassCastException.
  super(bindingComponent, root, 0
   , (android.widget.ImageView) bindings[1]
   , (android.widget.ImageView) bindings[2]
   , (android.widget.TextView) bindings[5]
   , (android.widget.TextView) bindings[3]
   , (android.widget.TextView) bindings[4]
   );
  this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
  this.rootLayout.setTag(null);
  setRootTag(root);
  invalidateAll();
 }

 @Override
 protected void executeBindings() {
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
   // 1 marks a pending pass, and executeBindings resets it to 0.
   this.dirtyFlags = 1;
  }
  requestRebind();
 }

 @Override
 protected boolean onFieldChange(
     int localFieldId, Object object, int fieldId) {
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

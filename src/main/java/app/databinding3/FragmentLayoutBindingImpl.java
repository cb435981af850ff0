/*
 * Maps the fragment-container layout's views into the base fields and binds no data. Its dirty
 * flag only records whether the first, empty pass has run.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import galnorio.NavIds;

public class FragmentLayoutBindingImpl extends FragmentLayoutBinding {

 @Nullable
 private static final ViewDataBinding.IncludedLayouts sIncludes;
 @Nullable
 private static final SparseIntArray sViewsWithIds;
 static {
  sIncludes = null;
  sViewsWithIds = new SparseIntArray();
  // The root LinearLayout takes slot 0 and is found by its tag rather than through this map.
  // Together with these two ids, that fills the 3 slots requested.
  sViewsWithIds.put(NavIds.fragmentContainerViewMA, 1);
  sViewsWithIds.put(NavIds.bottomContainer, 2);
 }
 @NonNull
 private final android.widget.LinearLayout rootContainer;

 public FragmentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
  this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
 }

 private FragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
  // The local field count is 0 because nothing is observed, which is also why onFieldChange always
  // returns false.
  super(bindingComponent, root, 0
   , (android.widget.LinearLayout) bindings[2]
   , (androidx.fragment.app.FragmentContainerView) bindings[1]
   );
  this.rootContainer = (android.widget.LinearLayout) bindings[0];
  this.rootContainer.setTag(null);
  setRootTag(root);
  invalidateAll();
 }

 @Override
 protected void executeBindings() {
  // With no expressions to apply, a pass only clears the flag; after that, hasPendingBindings
  // reports false.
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

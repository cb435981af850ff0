/*
 * Binds the views of the Layouts.orm_fragment_home layout, two ImageViews and three TextViews, to
 * final fields that a subclass's constructor sets once. The inflate overloads pass that layout id
 * to ViewDataBinding.inflateInternal and cast the result. The cast holds only when that layout's
 * generated binding is a HomeFragmentBinding.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import galnorio.Layouts;

public abstract class HomeFragmentBinding extends ViewDataBinding {

 @NonNull
 public final ImageView backButton;
 @NonNull
 public final ImageView titleImage;
 @NonNull
 public final TextView cameraButton;
 @NonNull
 public final TextView description;
 @NonNull
 public final TextView openGalleryButton;

 /**
  * The parameter order differs from the slot order in the subclass, where cameraButton comes from
  * slot 5 and description from slot 3.
  */
 protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
     ImageView backButton, ImageView titleImage, TextView cameraButton, TextView description,
     TextView openGalleryButton) {
  super(_bindingComponent, _root, _localFieldCount);
  this.backButton = backButton;
  this.titleImage = titleImage;
  this.cameraButton = cameraButton;
  this.description = description;
  this.openGalleryButton = openGalleryButton;
 }

 @NonNull
 public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup root, boolean attachToRoot) {
  DataBindingUtil.getDefaultComponent();
  return inflate(inflater, root, attachToRoot, null);
 }

 @NonNull
 public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
  return (HomeFragmentBinding)ViewDataBinding.inflateInternal(inflater, Layouts.orm_fragment_home, root, attachToRoot, bindingComponent);
 }
}

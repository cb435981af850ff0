/*
 * Binds the views of the Layouts.orm_fragment_edit layout to typed final fields and holds the
 * RemovalViewModel variable the layout reads. The inflate overloads pass that layout id to
 * ViewDataBinding.inflateInternal, which returns the concrete binding. setViewModel is left to the
 * subclass, which stores the model in the protected viewModel field and schedules a rebind.
 * Callers inflate first and then set the model, and the view fields stay fixed for the life of the
 * binding.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.removal.upload.RemovalViewModel;

import galnorio.Layouts;

import org.greenrobot.object_remover.custom.MaskImageView;

public abstract class EditFragmentBinding extends ViewDataBinding {

 @NonNull
 public final FrameLayout container;
 @NonNull
 public final ImageView backButton;
 @NonNull
 public final MaskImageView filterImage;
 @NonNull
 public final ImageView originalImage;
 @NonNull
 public final ImageView redoButton;
 @NonNull
 public final LinearLayout brushContainer;
 @NonNull
 public final LinearLayout processingLayout;
 @NonNull
 public final SeekBar brushSeekBar;
 @NonNull
 public final TextView removeButton;
 @NonNull
 public final TextView hintText;
 /**
  * Read by the subclass's executeBindings. It is null until setViewModel is called, and
  * setViewModel accepts null again later.
  */
 protected RemovalViewModel viewModel;

 protected EditFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
     FrameLayout container, ImageView backButton, MaskImageView filterImage,
     ImageView originalImage, ImageView redoButton, LinearLayout brushContainer,
     LinearLayout processingLayout, SeekBar brushSeekBar, TextView removeButton,
     TextView hintText) {
  // _localFieldCount sizes the base class's table of observed fields, which the subclass fills by
  // local id.
  super(_bindingComponent, _root, _localFieldCount);
  this.container = container;
  this.backButton = backButton;
  this.filterImage = filterImage;
  this.originalImage = originalImage;
  this.redoButton = redoButton;
  this.brushContainer = brushContainer;
  this.processingLayout = processingLayout;
  this.brushSeekBar = brushSeekBar;
  this.removeButton = removeButton;
  this.hintText = hintText;
 }

 @NonNull
 public static EditFragmentBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup root, boolean attachToRoot) {
  DataBindingUtil.getDefaultComponent();
  return inflate(inflater, root, attachToRoot, null);
 }

 @NonNull
 public static EditFragmentBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
  // The cast holds only when the generated binding for this layout id is an EditFragmentBinding;
  // any other id fails here with ClassCastException.
  return (EditFragmentBinding)ViewDataBinding.inflateInternal(inflater, Layouts.orm_fragment_edit, root, attachToRoot, bindingComponent);
 }

 public abstract void setViewModel(@Nullable RemovalViewModel viewModel);
}

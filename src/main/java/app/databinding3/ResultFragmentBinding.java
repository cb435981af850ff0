/*
 * Binds the views of the Layouts.orm_fragment_result layout to final fields that a subclass sets
 * once. These include a MaterialCardView, a FrameLayout, six ImageViews, a LinearLayout, a
 * RecyclerView and a TextView. inflate passes that layout id to ViewDataBinding.inflateInternal
 * and casts the result, which only holds when that layout's generated binding extends this class.
 * No variables are declared, so the binding exposes views only.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import galnorio.Layouts;

public abstract class ResultFragmentBinding extends ViewDataBinding {

 @NonNull
 public final MaterialCardView editedImageContainer;
 @NonNull
 public final FrameLayout successMessageContainer;
 @NonNull
 public final ImageView downloadButton;
 @NonNull
 public final ImageView editedImage;
 @NonNull
 public final ImageView hideShowButton;
 @NonNull
 public final ImageView homeButton;
 @NonNull
 public final ImageView originalImage;
 @NonNull
 public final ImageView shareButton;
 @NonNull
 public final LinearLayout ourAppsLayout;
 @NonNull
 public final RecyclerView ourAppsRecyclerView;
 @NonNull
 public final TextView continueText;

 /**
  * Parameter order follows the field declarations, not the slots the subclass maps. For example,
  * downloadButton arrives from slot 8 and originalImage from slot 1.
  */
 protected ResultFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
     MaterialCardView editedImageContainer, FrameLayout successMessageContainer,
     ImageView downloadButton, ImageView editedImage, ImageView hideShowButton,
     ImageView homeButton, ImageView originalImage, ImageView shareButton,
     LinearLayout ourAppsLayout, RecyclerView ourAppsRecyclerView, TextView continueText) {
  // The shown subclass passes 0 here because it observes nothing.
  super(_bindingComponent, _root, _localFieldCount);
  this.editedImageContainer = editedImageContainer;
  this.successMessageContainer = successMessageContainer;
  this.downloadButton = downloadButton;
  this.editedImage = editedImage;
  this.hideShowButton = hideShowButton;
  this.homeButton = homeButton;
  this.originalImage = originalImage;
  this.shareButton = shareButton;
  this.ourAppsLayout = ourAppsLayout;
  this.ourAppsRecyclerView = ourAppsRecyclerView;
  this.continueText = continueText;
 }

 @NonNull
 public static ResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup root, boolean attachToRoot) {
  DataBindingUtil.getDefaultComponent();
  return inflate(inflater, root, attachToRoot, null);
 }

 @NonNull
 public static ResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
  return (ResultFragmentBinding)ViewDataBinding.inflateInternal(inflater, Layouts.orm_fragment_result, root, attachToRoot, bindingComponent);
 }
}

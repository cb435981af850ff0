/*
 * Looks up an app item's attribution text, icon and name text by id under a ConstraintLayout root
 * and keeps them in final fields; the root also serves as container. inflate always inflates
 * detached and then adds the view itself when asked. Both paths end in bind, which fails fast with
 * the resource name of the first view it cannot find.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import galnorio.Layouts;
import galnorio.NavIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OurAppItemBinding implements ViewBinding {
 @NonNull
 private final ConstraintLayout rootView;

 @NonNull
 public final TextView adAttributionText;

 @NonNull
 public final ImageView appIcon;

 @NonNull
 public final ConstraintLayout container;

 @NonNull
 public final TextView appNameText;

 private OurAppItemBinding(@NonNull ConstraintLayout rootView,
     @NonNull TextView adAttributionText, @NonNull ImageView appIcon,
     @NonNull ConstraintLayout container, @NonNull TextView appNameText) {
  this.rootView = rootView;
  this.adAttributionText = adAttributionText;
  this.appIcon = appIcon;
  this.container = container;
  this.appNameText = appNameText;
 }

 @Override
 @NonNull
 public ConstraintLayout getRoot() {
  return rootView;
 }

 @NonNull
 public static OurAppItemBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(Layouts.orm_item_our_app, parent, false);
  if (attachToParent) {
   // This runs only when attachToParent is true, so parent must then be non-null, or addView
   // throws NullPointerException.
   parent.addView(root);
  }
  return bind(root);
 }

 @NonNull
 public static OurAppItemBinding bind(@NonNull View rootView) {
  // id holds the view that was looked up last, for the error message
  int id;
  // Each failed lookup breaks out of the block while id still holds the id that failed. The code
  // after the block therefore runs only for a missing view.
  missingId: {
   id = NavIds.adAttributionTv;
   TextView adAttributionText = ViewBindings.findChildViewById(rootView, id);
   if (adAttributionText == null) {
    break missingId;
   }

   id = NavIds.appIconIv;
   ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
   if (appIcon == null) {
    break missingId;
   }

   // Throws ClassCastException if the root is not a ConstraintLayout. This check runs only after
   // the first two views have been found.
   ConstraintLayout container = (ConstraintLayout) rootView;

   id = NavIds.appNameTv;
   TextView appNameText = ViewBindings.findChildViewById(rootView, id);
   if (appNameText == null) {
    break missingId;
   }

   return new OurAppItemBinding((ConstraintLayout) rootView, adAttributionText, appIcon,
       container, appNameText);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }
}

/*
 * Builds the navigation directions used when leaving a gallery screen, one for a photo preview and
 * one for a video preview. Each static factory wraps its argument in a NavDirections object that
 * keeps it in a map keyed by the argument name. The navigation library reads getActionId to pick
 * the action and getArguments to get a Bundle filled from that map, and the typed getter reads the
 * same map. The photo action rejects a null Uri when it is built, while the video action accepts
 * and carries a null Media.
 */
package com.talvovo.android.cameraapp.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.talvovo.android.cameraapp.R;
import com.talvovo.android.cameraapp.adapter.Media;

import java.io.Serializable;
import java.util.HashMap;

public abstract class GalleryFragmentDirections {
  /**
   * Returns a new directions object on each call; a null Uri is not rejected here but in the
   * constructor, with IllegalArgumentException.
   */
  @NonNull
  public static ActionGalleryFragmentToPhotoPreviewFragment actionGalleryFragmentToPhotoPreviewFragment(
      @NonNull Uri capturePhotoUri) {
    return new ActionGalleryFragmentToPhotoPreviewFragment(capturePhotoUri);
  }

  /**
   * Unlike the photo action, null is accepted and stored, so the destination can receive an absent
   * item.
   */
  @NonNull
  public static ActionGalleryFragmentToVideoPreviewFragment actionGalleryFragmentToVideoPreviewFragment(
      @Nullable Media mediaItem) {
    return new ActionGalleryFragmentToVideoPreviewFragment(mediaItem);
  }

  public static class ActionGalleryFragmentToPhotoPreviewFragment implements NavDirections {
    /**
     * Raw map from argument name to value; the same key string is used for the Bundle entry and by
     * the getter, so the two always agree.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionGalleryFragmentToPhotoPreviewFragment(@NonNull Uri capturePhotoUri) {
      // The non-null annotation is not checked at run time, so a Java caller could still pass
      // null; this check fails at construction instead of when the Bundle is built.
      if (capturePhotoUri == null) {
        throw new IllegalArgumentException("Argument \"capturePhotoUri\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("capturePhotoUri", capturePhotoUri);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always stores this key, so the resulting Bundle always holds exactly one
      // entry.
      if (arguments.containsKey("capturePhotoUri")) {
        Uri capturePhotoUri = (Uri) arguments.get("capturePhotoUri");
        // Uri implements Parcelable, so the value goes in with putParcelable; the Serializable
        // branch and the exception apply only to argument types that are not Parcelable.
        if (Parcelable.class.isAssignableFrom(Uri.class) || capturePhotoUri == null) {
          __result.putParcelable("capturePhotoUri", (Parcelable) Parcelable.class.cast(capturePhotoUri));
        } else if (Serializable.class.isAssignableFrom(Uri.class)) {
          __result.putSerializable("capturePhotoUri", (Serializable) Serializable.class.cast(capturePhotoUri));
        } else {
          throw new UnsupportedOperationException(Uri.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.action_galleryFragment_to_photoPreviewFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Uri getCapturePhotoUri() {
      return (Uri) arguments.get("capturePhotoUri");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGalleryFragmentToPhotoPreviewFragment that = (ActionGalleryFragmentToPhotoPreviewFragment) object;
      // Key presence is compared before the value, so an absent argument and one stored as null
      // would not count as equal.
      if (arguments.containsKey("capturePhotoUri") != that.arguments.containsKey("capturePhotoUri")) {
        return false;
      }
      // Null-safe comparison: two null Uris are equal, and a null against a non-null one is not.
      if (getCapturePhotoUri() != null ? !getCapturePhotoUri().equals(that.getCapturePhotoUri()) : that.getCapturePhotoUri() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Uses the same fields as equals, so equal objects hash alike. Example: a Uri hash of 5 and
      // an action id of 7 give 31*1+5 = 36, then 36*31+7 = 1123; overflow simply wraps.
      result = 31 * result + (getCapturePhotoUri() != null ? getCapturePhotoUri().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGalleryFragmentToPhotoPreviewFragment(actionId=" + getActionId() + "){"
          + "capturePhotoUri=" + getCapturePhotoUri()
          + "}";
    }
  }

  public static class ActionGalleryFragmentToVideoPreviewFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionGalleryFragmentToVideoPreviewFragment(@Nullable Media mediaItem) {
      this.arguments.put("mediaItem", mediaItem);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("mediaItem")) {
        Media mediaItem = (Media) arguments.get("mediaItem");
        // The branch depends on how Media is declared. A Parcelable type goes through
        // putParcelable and a Serializable one through putSerializable, and a type that is neither
        // throws UnsupportedOperationException when the arguments are requested. A null item
        // always takes the first branch, since casting null succeeds.
        if (Parcelable.class.isAssignableFrom(Media.class) || mediaItem == null) {
          __result.putParcelable("mediaItem", (Parcelable) Parcelable.class.cast(mediaItem));
        } else if (Serializable.class.isAssignableFrom(Media.class)) {
          __result.putSerializable("mediaItem", (Serializable) Serializable.class.cast(mediaItem));
        } else {
          throw new UnsupportedOperationException(Media.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.action_galleryFragment_to_videoPreviewFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Media getMediaItem() {
      return (Media) arguments.get("mediaItem");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGalleryFragmentToVideoPreviewFragment that = (ActionGalleryFragmentToVideoPreviewFragment) object;
      if (arguments.containsKey("mediaItem") != that.arguments.containsKey("mediaItem")) {
        return false;
      }
      if (getMediaItem() != null ? !getMediaItem().equals(that.getMediaItem()) : that.getMediaItem() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getMediaItem() != null ? getMediaItem().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGalleryFragmentToVideoPreviewFragment(actionId=" + getActionId() + "){"
          + "mediaItem=" + getMediaItem()
          + "}";
    }
  }
}

/*
 * Describes the single navigation action from a video screen to a preview, carrying an optional
 * Media item. The factory wraps the item in an ActionVideoToPreview whose map feeds both
 * getMediaItem and the Bundle from getArguments, while getActionId names the action; a null item
 * is accepted and travels as a null entry.
 */
package com.talvovo.android.cameraapp.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.talvovo.android.cameraapp.R;
import com.talvovo.android.cameraapp.adapter.Media;

import java.io.Serializable;
import java.util.HashMap;

public abstract class VideoFragmentDirections {
  @NonNull
  public static ActionVideoToPreview actionVideoToPreview(@Nullable Media mediaItem) {
    return new ActionVideoToPreview(mediaItem);
  }

  public static class ActionVideoToPreview implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionVideoToPreview(@Nullable Media mediaItem) {
      this.arguments.put("mediaItem", mediaItem);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("mediaItem")) {
        Media mediaItem = (Media) arguments.get("mediaItem");
        // A null item passes this test and is stored with putParcelable. A non-null item is stored
        // according to whether Media is Parcelable or Serializable, and if it is neither, building
        // the arguments throws UnsupportedOperationException.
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
      return R.id.action_video_to_preview;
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
      ActionVideoToPreview that = (ActionVideoToPreview) object;
      // Equality needs the same key presence, equal items (two nulls count as equal) and the same
      // action id.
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
      // Hashes the item and then the action id, the same fields equals checks; a null item adds 0,
      // giving 31*31 plus the action id.
      result = 31 * result + (getMediaItem() != null ? getMediaItem().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionVideoToPreview(actionId=" + getActionId() + "){"
          + "mediaItem=" + getMediaItem()
          + "}";
    }
  }
}

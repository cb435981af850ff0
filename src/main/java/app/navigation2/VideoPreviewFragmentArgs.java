/*
 * Reads the video preview screen's navigation arguments from a Bundle into a typed holder compared
 * by value. fromBundle, the only way to build an instance, requires the mediaItem key and stores
 * its Media value in a private map read by the getter, equals, hashCode and toString.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.talvovo.android.cameraapp.adapter.Media;

import java.io.Serializable;
import java.util.HashMap;

public class VideoPreviewFragmentArgs implements NavArgs {
  private final HashMap values = new HashMap();

  private VideoPreviewFragmentArgs() {
  }

  @NonNull
  public static VideoPreviewFragmentArgs fromBundle(@NonNull Bundle bundle) {
    VideoPreviewFragmentArgs __result = new VideoPreviewFragmentArgs();
    // The class loader must be set before reading so the Bundle can rebuild the app's Media type.
    bundle.setClassLoader(VideoPreviewFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("mediaItem")) {
      Media mediaItem;
      // If Media were neither Parcelable nor Serializable the Bundle could not have carried it, so
      // that case throws UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(Media.class) || Serializable.class.isAssignableFrom(Media.class)) {
        mediaItem = (Media) bundle.get("mediaItem");
      } else {
        throw new UnsupportedOperationException(Media.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // No null check is made here: a key present with a null value is stored, so getMediaItem can
      // return null.
      __result.values.put("mediaItem", mediaItem);
    } else {
      throw new IllegalArgumentException("Required argument \"mediaItem\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public Media getMediaItem() {
    return (Media) values.get("mediaItem");
  }

  @SuppressWarnings("rawtypes")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    VideoPreviewFragmentArgs that = (VideoPreviewFragmentArgs) object;
    if (values.containsKey("mediaItem") != that.values.containsKey("mediaItem")) {
      return false;
    }
    if (getMediaItem() != null ? !getMediaItem().equals(that.getMediaItem()) : that.getMediaItem() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The hash is 31 plus the Media hash, or just 31 when mediaItem is null.
    result = 31 * result + (getMediaItem() != null ? getMediaItem().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VideoPreviewFragmentArgs{"
        + "mediaItem=" + getMediaItem()
        + "}";
  }
}

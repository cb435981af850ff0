/*
 * Reads the photo preview screen's navigation arguments from a Bundle into a typed holder that
 * compares by value. fromBundle is the only way to build an instance; it validates the single
 * required capturePhotoUri entry and stores it in a private map that the getter, equals, hashCode
 * and toString all read.
 */
package app.navigation2;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class PhotoPreviewFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; after fromBundle succeeds it holds exactly one entry, capturePhotoUri.
   */
  private final HashMap values = new HashMap();

  private PhotoPreviewFragmentArgs() {
  }

  @NonNull
  public static PhotoPreviewFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PhotoPreviewFragmentArgs __result = new PhotoPreviewFragmentArgs();
    // Setting this class loader lets the Bundle unparcel the stored Uri using the app's classes.
    bundle.setClassLoader(PhotoPreviewFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("capturePhotoUri")) {
      Uri capturePhotoUri;
      // Uri implements Parcelable, so this check passes and the UnsupportedOperationException
      // branch is not taken.
      if (Parcelable.class.isAssignableFrom(Uri.class) || Serializable.class.isAssignableFrom(Uri.class)) {
        capturePhotoUri = (Uri) bundle.get("capturePhotoUri");
      } else {
        throw new UnsupportedOperationException(Uri.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but mapped to null is rejected like a missing key, so a built
      // instance never holds a null Uri.
      if (capturePhotoUri == null) {
        throw new IllegalArgumentException("Argument \"capturePhotoUri\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("capturePhotoUri", capturePhotoUri);
    } else {
      throw new IllegalArgumentException("Required argument \"capturePhotoUri\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public Uri getCapturePhotoUri() {
    return (Uri) values.get("capturePhotoUri");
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
    PhotoPreviewFragmentArgs that = (PhotoPreviewFragmentArgs) object;
    // Key presence is compared first so that a missing argument on one side is not treated as
    // equal to one stored as null.
    if (values.containsKey("capturePhotoUri") != that.values.containsKey("capturePhotoUri")) {
      return false;
    }
    if (getCapturePhotoUri() != null ? !getCapturePhotoUri().equals(that.getCapturePhotoUri()) : that.getCapturePhotoUri() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With one field the result is 31 times 1 plus the Uri hash, so a null Uri gives 31.
    result = 31 * result + (getCapturePhotoUri() != null ? getCapturePhotoUri().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PhotoPreviewFragmentArgs{"
        + "capturePhotoUri=" + getCapturePhotoUri()
        + "}";
  }
}

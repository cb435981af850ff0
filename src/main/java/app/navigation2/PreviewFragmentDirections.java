/*
 * Builds the argument-free navigation action that moves from the preview screen to the gallery,
 * identified only by its resource id.
 */
package app.navigation2;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.talvovo.android.cameraapp.R;

public abstract class PreviewFragmentDirections {

  public static NavDirections actionPreviewFragmentToGalleryFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_previewFragment_to_galleryFragment);
  }
}

/*
 * Pairs each camera mode with the string resource of its label. The declaration order gives the
 * ordinals that the selector uses as list positions.
 */
package camera;

import com.talvovo.android.cameraapp.R;

/** The camera screens the mode selector moves between, in the order the selector lists them. */
public enum CameraMode {
    PHOTO(R.string.camera_mode_photo),
    VIDEO(R.string.camera_mode_video);

    private final int label;

    CameraMode(int label) {
        this.label = label;
    }

    /** String resource shown for the mode in the selector. */
    public int getLabel() {
        return label;
    }
}

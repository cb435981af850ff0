// Stand-in for MediaPipe's CameraXPreviewHelper (renamed components.CameraHelper): it finds the
// camera of the asked facing through CameraManager and reads its sensor orientation, then reports
// the preview texture as started. It opens no camera session, so no frames are produced.
package components;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Size;

import androidx.camera.core.ImageCapture;

public class CameraHelper extends BaseCameraHelper {
    private boolean rotated;

    /**
     * config and targetSize go unused here, while MediaPipe's helper builds its preview from them
     * at that target size.
     */
    public void startCamera(Activity activity, ImageCapture.Builder config, CameraFacing facing, SurfaceTexture texture, Size targetSize) {
        CameraManager manager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        int lensFacing = facing == CameraFacing.FRONT ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK;
        try {
            for (String id : manager.getCameraIdList()) {
                CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
                Integer lens = characteristics.get(CameraCharacteristics.LENS_FACING);
                if (lens != null && lens == lensFacing) {
                    Integer orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
                    rotated = orientation != null && orientation % 180 != 0;
                    activity.runOnUiThread(() -> {
                        if (textureListener != null) {
                            textureListener.onTexture(texture);
                        }
                    });
                    return;
                }
            }
        } catch (CameraAccessException e) {
            // No camera can be used: the preview does not start.
        }
    }

    /** The frame size in the sensor's orientation that fills a view of the given size. */
    @Override
    public Size computeDisplaySizeFromViewSize(Size viewSize) {
        return rotated ? new Size(viewSize.getHeight(), viewSize.getWidth()) : viewSize;
    }

    @Override
    public boolean isRotated() {
        return rotated;
    }
}

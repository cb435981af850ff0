// Stand-in for MediaPipe's CameraHelper (renamed components.BaseCameraHelper): the camera facings
// and the listener told the preview texture once the camera has started.
package components;

import android.graphics.SurfaceTexture;
import android.util.Size;

public abstract class BaseCameraHelper {
    public enum CameraFacing {
        FRONT,
        BACK
    }

    public interface TextureListener {
        void onTexture(SurfaceTexture texture);
    }

    protected TextureListener textureListener;

    public void setTextureListener(TextureListener listener) {
        this.textureListener = listener;
    }

    public abstract Size computeDisplaySizeFromViewSize(Size viewSize);

    public abstract boolean isRotated();
}

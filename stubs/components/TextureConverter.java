// Stand-in for MediaPipe's ExternalTextureConverter (renamed components.TextureConverter): it makes
// the texture the camera draws into and hands each new frame's timestamp to the connected
// processor. There is no GL copy.
package components;

import android.graphics.SurfaceTexture;

public class TextureConverter {
    private FrameProcessor consumer;
    private SurfaceTexture texture;

    /**
     * eglContext and numBuffers go unused here, while MediaPipe's converter shares that context
     * and keeps that many output textures.
     */
    public TextureConverter(Object eglContext, int numBuffers) {
    }

    /** There is no GL copy to flip. */
    public void setFlipped(boolean flipped) {
    }

    public void connectTo(FrameProcessor processor) {
        this.consumer = processor;
    }

    public SurfaceTexture createTexture() {
        texture = new SurfaceTexture(false);
        texture.setOnFrameAvailableListener(t -> {
            if (consumer != null) {
                consumer.onNewFrame(t.getTimestamp());
            }
        });
        return texture;
    }

    public void setSize(int width, int height) {
        if (texture != null) {
            texture.setDefaultBufferSize(width, height);
        }
    }

    public void stop() {
        if (texture != null) {
            texture.setOnFrameAvailableListener(null);
            texture.release();
            texture = null;
        }
        consumer = null;
    }
}

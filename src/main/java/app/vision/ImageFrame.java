/*
 * Copies a RawImage's buffer reference, width and height into final fields at construction, so
 * later reads do not go back to the source image.
 */
package app.vision;

import com.google.android.gms.common.internal.Preconditions;

import image.RawImage;

import java.nio.ByteBuffer;

public class ImageFrame {

    private final ByteBuffer buffer;
    private final int height;
    private final int width;

    public ImageFrame(RawImage image) {
        // A null image throws here before any of its fields are read.
        Preconditions.checkNotNull(image);
        buffer = image.getBuffer();
        height = image.getHeight();
        width = image.getWidth();
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

}

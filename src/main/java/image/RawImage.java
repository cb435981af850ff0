/*
 * Three getters describe one image: its pixel bytes as a ByteBuffer, and its height and width.
 */
package image;

import java.nio.ByteBuffer;

/**
 * A detector's raw output image, as app.vision.ImageFrame reads it: pixel buffer and size.
 */
public interface RawImage {
    ByteBuffer getBuffer();

    int getHeight();

    int getWidth();
}

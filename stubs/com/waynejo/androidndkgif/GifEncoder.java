// Stand-in for waynejo's android-ndk-gif GifEncoder (a native library): the frames go to Square's
// pure-Java GIF encoder (com.squareup:gifencoder), which writes the same animated GIF file.
package com.waynejo.androidndkgif;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import com.squareup.gifencoder.ImageOptions;

public class GifEncoder {
    /** The native library's speed/memory trade-off the app asks for; the Java encoder has one way. */
    public enum EncodingType {
        ENCODING_TYPE_NORMAL_LOW_MEMORY
    }

    private OutputStream out;
    private com.squareup.gifencoder.GifEncoder encoder;
    private int width;
    private int height;

    /** Opens the file and writes the GIF header for frames of width x height, looping forever. */
    public void init(int width, int height, String path, EncodingType encodingType) throws FileNotFoundException {
        this.width = width;
        this.height = height;
        out = new BufferedOutputStream(new FileOutputStream(path));
        try {
            // encodingType goes unused here, while the native library chooses its encoding method
            // by it.
            encoder = new com.squareup.gifencoder.GifEncoder(out, width, height, 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Adds one frame shown for delayMs; a frame of another size than init's is refused. */
    public boolean encodeFrame(Bitmap bitmap, int delayMs) {
        if (encoder == null || bitmap.getWidth() != width || bitmap.getHeight() != height) {
            return false;
        }
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            encoder.addImage(pixels, width, new ImageOptions().setDelay(delayMs, TimeUnit.MILLISECONDS));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Writes the GIF trailer and closes the file. */
    public void close() {
        if (encoder == null) {
            return;
        }
        try {
            encoder.finishEncoding();
            out.close();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } finally {
            encoder = null;
        }
    }
}

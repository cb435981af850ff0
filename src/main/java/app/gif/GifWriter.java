/*
 * Encodes image files, in array order, into an animated GIF of 256 by 256 pixels at the output
 * path, using the NDK GIF encoder.
 */
package app.gif;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.waynejo.androidndkgif.GifEncoder;

import java.io.File;
import java.io.FileNotFoundException;

public final class GifWriter {
    public static final GifWriter INSTANCE = new GifWriter();

    private GifWriter() {}

    public static void createGif(File[] files, File output) throws FileNotFoundException {
        GifEncoder gifEncoder = new GifEncoder();
        gifEncoder.init(256, 256, output.getAbsolutePath(), GifEncoder.EncodingType.ENCODING_TYPE_NORMAL_LOW_MEMORY);
        
        int i = 0;
        for (File file : files) {
            Bitmap decoded = BitmapFactory.decodeFile(file.getAbsolutePath());
            // Every frame is scaled to the encoder's fixed 256x256 size with filtering, so the
            // aspect ratio is not kept.
            Bitmap scaled = Bitmap.createScaledBitmap(decoded, 256, 256, true);
            
            // first and last frames are held longer than the rest
            int delay = 100;
            if (i == 0) {
                delay = 300;
            } else if (i == files.length - 1) {
                delay = 500;
            }
            
            gifEncoder.encodeFrame(scaled, delay);
            i++;
        }
        
        // Closing the encoder finishes the output file.
        gifEncoder.close();
    }
}

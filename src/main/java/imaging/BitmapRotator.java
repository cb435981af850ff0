/*
 * One static helper that draws a bitmap through a rotation matrix onto a new ARGB_8888 canvas of
 * the same width and height.
 */
package imaging;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/** Turns a bitmap about a point, keeping its size, so coordinates found before the turn still apply. */
public final class BitmapRotator {
    private BitmapRotator() {
    }

    /**
     * Returns a new bitmap of the same size holding the source turned clockwise by degrees about
     * (centerX, centerY); corners turned in from outside stay transparent.
     */
    public static Bitmap rotate(Bitmap source, int degrees, float centerX, float centerY) {
        Bitmap rotated = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees, centerX, centerY);
        // The filter flag smooths the resampled pixels. Content turned past the canvas edges is
        // clipped: for example, a 100x50 image turned 90 degrees about (50,25) keeps only a
        // central 50x50 square, and the rest is transparent.
        new Canvas(rotated).drawBitmap(source, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return rotated;
    }
}

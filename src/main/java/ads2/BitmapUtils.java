/*
 * Loads images from a content resolver upright, and separately blurs bitmaps. loadBitmap decodes
 * the image and reads its EXIF orientation through readExifRotation. It maps that code to a
 * rotation angle plus mirror flags and hands them to rotateAndFlip, which builds the corrected
 * bitmap and recycles the decoded one. blurBitmap scales the source down, then runs a two-pass
 * running-sum blur: the horizontal pass writes separate r, g, b arrays, and the vertical pass
 * writes back into the pixel array, keeping each pixel's alpha.
 */
package ads2;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;

public abstract class BitmapUtils {
    private static final String TAG = "QW_BitmapUtils";

    /**
     * Returns null for a null resolver or uri, a null decode result, or when decoding runs out of
     * memory; an IOException from decoding propagates to the caller.
     */
    public static Bitmap loadBitmap(ContentResolver resolver, Uri uri) throws IOException {

        int orientation;
        boolean flipHorizontal, flipVertical;
        if (resolver == null || uri == null) {
            return null;
        }
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(resolver, uri);
            if (bitmap == null) {
                return null;
            }
            // A failed or unsupported orientation read yields 0, which falls to the default case
            // and leaves the image as decoded.
            orientation = readExifRotation(resolver, uri);
            flipHorizontal = flipVertical = false;
            // Maps EXIF orientation codes to degrees plus mirror flags; for example code 6 becomes
            // a 90 degree rotation with no flip, and code 3 a 180 degree turn.
            switch (orientation) {
                case 2:
                    orientation = 0;
                    flipHorizontal = true;
                    break;
                case 3:
                    orientation = 180;
                    break;
                case 4:
                    orientation = 0;
                    flipVertical = true;
                    break;
                case 5:
                    orientation = 90;
                    flipVertical = false;
                    flipHorizontal = true;
                    break;
                case 6:
                    orientation = 90;
                    flipVertical = false;
                    break;
                case 7:
                    orientation = -90;
                    flipVertical = false;
                    flipHorizontal = true;
                    break;
                case 8:
                    orientation = -90;
                    flipVertical = false;
                    break;
                default:
                    orientation = 0;
                    flipVertical = false;
                    break;
            }
            return rotateAndFlip(bitmap, orientation, flipHorizontal, flipVertical);
        } catch (OutOfMemoryError e) {
            Log.e(TAG, "getBitmapFromContentUri failed.", e);
            return null;
        }
    }

    private static int readExifRotation(ContentResolver resolver, Uri uri) {
        ExifInterface exif;
        // Only content and file URIs are opened for metadata; any other scheme reports 0, treated
        // as no rotation.
        if (!"content".equals(uri.getScheme()) && !"file".equals(uri.getScheme())) {
            return 0;
        }
        try (InputStream in = resolver.openInputStream(uri)) {
            if (in == null) {
                return 0;
            }
            // The stream closes when this try block ends, so the EXIF data must be parsed by this
            // constructor.
            exif = new ExifInterface(in);
        } catch (IOException e) {
            Log.e(TAG, "failed to open file to read rotation meta data: " + uri, e);
            return 0;
        }
        // A missing tag defaults to 1, the EXIF normal orientation, which the switch also treats
        // as no change.
        return exif.getAttributeInt("Orientation", 1);
    }

    public static Bitmap blurBitmap(Bitmap source, float scale, int radius) {
        // Downscaling first cuts the work; for example a 400x200 source at scale 0.25 becomes
        // 100x50 before blurring, with filtering off.
        Bitmap bitmap = Bitmap.createScaledBitmap(source, Math.round(((float) source.getWidth()) * scale), Math.round(((float) source.getHeight()) * scale), false);
        // A mutable copy is needed because the result is written back with setPixels.
        Bitmap original = bitmap.copy(bitmap.getConfig(), true);
        // Returns null for a radius below 1, since the window must span at least three pixels.
        if (radius < 1) {
            return null;
        }
        int w = original.getWidth();
        int h = original.getHeight();
        int[] currentPixels = new int[(w * h)];
        Log.e(TAG, w + " " + h + " " + currentPixels.length);
        original.getPixels(currentPixels, 0, w, 0, 0, w, h);
        int[] r = new int[(w * h)];
        int[] g = new int[(w * h)];
        int[] b = new int[(w * h)];
        // Lookup table dividing by (radius+1)^2, the sum of the triangular weights: for radius 2
        // the weights 1,2,3,2,1 sum to 9, the table has 256*9 entries, and dv[sum] is the average
        // for any channel sum up to 255*9.
        int[] dv = new int[(256 * ((((radius + radius) + 1) + 1) / 2) * ((((radius + radius) + 1) + 1) / 2))];
        for (int i = 0; i < dv.length; i++) {
            dv[i] = i / (((((radius + radius) + 1) + 1) / 2) * ((((radius + radius) + 1) + 1) / 2));
        }
        // div is the window width 2*radius+1 and r1 is the center weight radius+1.
        int rsum, gsum, bsum, wm = w - 1, hm = h - 1, div = (radius + radius) + 1, r1 = radius + 1;
        // Caches the index of the pixel entering the window, per column in the first pass and per
        // row in the second, filled only on the first row or column.
        int[] vmin = new int[Math.max(w, h)];
        // Ring buffer of the r, g, b values of the div pixels currently in the window.
        int[][] stack = (int[][]) Array.newInstance(int.class, new int[]{div, 3});


        int x, y, yp, yi = 0, yw = 0;
        for (y = 0; y < h; y++) {
            rsum = 0;
            gsum = 0;
            bsum = 0;
            int routsum = 0;
            int goutsum = 0;
            int boutsum = 0;
            int rinsum = 0;
            int ginsum = 0;
            int binsum = 0;
            // Primes the window for this row; positions outside the row clamp to the edge pixel,
            // and each weight is r1 minus the distance from center.
            for (x = -radius; x <= radius; x++) {
                int p = currentPixels[yi + Math.min(wm, Math.max(x, 0))];
                int[] sir = stack[x + radius];
                sir[0] = (p & 0xff0000) >> 16;
                sir[1] = (p & 65280) >> 8;
                sir[2] = p & 255;
                int rbs = r1 - Math.abs(x);
                rsum += sir[0] * rbs;
                gsum += sir[1] * rbs;
                bsum += sir[2] * rbs;
                // outsum holds the center and left half, whose weights fall as the window slides;
                // insum holds the right half, whose weights rise.
                if (x > 0) {
                    rinsum += sir[0];
                    ginsum += sir[1];
                    binsum += sir[2];
                } else {
                    routsum += sir[0];
                    goutsum += sir[1];
                    boutsum += sir[2];
                }
            }
            int stackpointer = radius;
            for (x = 0; x < w; x++) {
                r[yi] = dv[rsum];
                g[yi] = dv[gsum];
                b[yi] = dv[bsum];
                // Sliding one step lowers each left-half weight by one, then the leaving pixel's
                // stack slot is reused for the entering one.
                rsum -= routsum;
                gsum -= goutsum;
                bsum -= boutsum;
                int[] stackstart = stack[((stackpointer - radius) + div) % div];
                routsum -= stackstart[0];
                goutsum -= stackstart[1];
                boutsum -= stackstart[2];
                if (y == 0) {
                    vmin[x] = Math.min(x + radius + 1, wm);
                }
                // The entering pixel lies radius+1 to the right, clamped to the last column.
                int p2 = currentPixels[yw + vmin[x]];
                stackstart[0] = (p2 & 0xff0000) >> 16;
                stackstart[1] = (p2 & 65280) >> 8;
                stackstart[2] = p2 & 255;
                rinsum += stackstart[0];
                ginsum += stackstart[1];
                binsum += stackstart[2];
                rsum += rinsum;
                gsum += ginsum;
                bsum += binsum;
                stackpointer = (stackpointer + 1) % div;
                // The pixel now at the center moves from the rising half to the falling half.
                int[] sir2 = stack[stackpointer % div];
                routsum += sir2[0];
                goutsum += sir2[1];
                boutsum += sir2[2];
                rinsum -= sir2[0];
                ginsum -= sir2[1];
                binsum -= sir2[2];
                yi++;
            }
            yw += w;
        }
        for (x = 0; x < w; x++) {
            rsum = 0;
            gsum = 0;
            bsum = 0;
            int routsum = 0;
            int goutsum = 0;
            int boutsum = 0;
            int rinsum = 0;
            int ginsum = 0;
            int binsum = 0;
            // Vertical pass over the horizontally blurred channels; yp starts radius rows above
            // the top, is clamped to row 0, and stops advancing at the last row.
            yp = (-radius) * w;
            for (y = -radius; y <= radius; y++) {
                yi = Math.max(0, yp) + x;
                int[] sir = stack[y + radius];
                sir[0] = r[yi];
                sir[1] = g[yi];
                sir[2] = b[yi];
                int rbs = r1 - Math.abs(y);
                rsum += r[yi] * rbs;
                gsum += g[yi] * rbs;
                bsum += b[yi] * rbs;
                if (y > 0) {
                    rinsum += sir[0];
                    ginsum += sir[1];
                    binsum += sir[2];
                } else {
                    routsum += sir[0];
                    goutsum += sir[1];
                    boutsum += sir[2];
                }
                if (y < hm) {
                    yp += w;
                }
            }
            int stackpointer = radius;
            yi = x;
            for (y = 0; y < h; y++) {
                // Writes the averaged channels while keeping each pixel's original alpha byte.
                currentPixels[yi] = (currentPixels[yi] & 0xff000000) | (dv[rsum] << 16) | (dv[gsum] << 8) | dv[bsum];
                rsum -= routsum;
                gsum -= goutsum;
                bsum -= boutsum;
                int[] stackstart = stack[((stackpointer - radius) + div) % div];
                routsum -= stackstart[0];
                goutsum -= stackstart[1];
                boutsum -= stackstart[2];
                if (x == 0) {
                    // Stores the row offset, row times w, of the entering pixel radius+1 rows
                    // below, clamped to the last row.
                    vmin[y] = Math.min(y + r1, hm) * w;
                }
                int p = vmin[y] + x;
                stackstart[0] = r[p];
                stackstart[1] = g[p];
                stackstart[2] = b[p];
                rinsum += stackstart[0];
                ginsum += stackstart[1];
                binsum += stackstart[2];
                rsum += rinsum;
                gsum += ginsum;
                bsum += binsum;
                stackpointer = (stackpointer + 1) % div;
                int[] sir2 = stack[stackpointer];
                routsum += sir2[0];
                goutsum += sir2[1];
                boutsum += sir2[2];
                rinsum -= sir2[0];
                ginsum -= sir2[1];
                binsum -= sir2[2];
                yi += w;
            }
        }
        Log.e(TAG, w + " " + h + " " + currentPixels.length);
        original.setPixels(currentPixels, 0, w, 0, 0, w, h);
        return original;
    }

    private static Bitmap rotateAndFlip(Bitmap bitmap, int orientation, boolean horizontal, boolean vertical) {
        Matrix m = new Matrix();
        m.postRotate((float) orientation);
        float scaleY = 1.0f;
        float scaleX = horizontal ? -1.0f : 1.0f;
        if (vertical) {
            scaleY = -1.0f;
        }
        m.postScale(scaleX, scaleY);
        // The rotation and mirror are applied in one filtered bitmap; at 90 or -90 degrees width
        // and height swap.
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        // createBitmap can return the same instance when the matrix changes nothing, so the source
        // is recycled only when a new bitmap was made, and callers must not reuse the bitmap they
        // passed in.
        if (rotatedBitmap != bitmap) {
            bitmap.recycle();
        }
        return rotatedBitmap;
    }
}

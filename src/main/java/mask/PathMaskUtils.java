/*
 * Cuts out a region in two draws. The path is first painted opaque on an empty canvas, and then
 * the source is drawn with SRC_IN, so source pixels survive only where the path left alpha. Only
 * after that is the result scaled down, if needed.
 */
package mask;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/** Cuts a bitmap out along a closed path, for the manual selections of the background remover. */
public final class PathMaskUtils {
    private PathMaskUtils() {
    }

    /**
     * Returns a copy of source that keeps only the pixels inside path (bitmap pixels); the rest is
     * transparent. The copy is scaled down, keeping its aspect ratio, when a side exceeds maxSize.
     */
    public static Bitmap applyPathMask(Bitmap source, Path path, int maxSize) {
        Bitmap masked = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(masked);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawPath(path, paint);
        // SRC_IN keeps the source only where the destination already has alpha, so the
        // anti-aliased edge of the path gives the cut-out a soft border.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, 0f, 0f, paint);
        int longest = Math.max(masked.getWidth(), masked.getHeight());
        if (longest <= maxSize) {
            return masked;
        }
        // Example: a 4000x3000 cut-out with maxSize 2048 gives a scale of 0.512 and a 2048x1536
        // result. Math.max(1, ...) keeps a very thin side from rounding to zero.
        float scale = maxSize / (float) longest;
        return Bitmap.createScaledBitmap(masked, Math.max(1, Math.round(masked.getWidth() * scale)),
                Math.max(1, Math.round(masked.getHeight() * scale)), true);
    }
}

package stickers;

import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * One item on the sticker canvas: its content plus the matrix that places it (move, scale,
 * rotate, flip) and an alpha of 0 to 255.
 */
public abstract class Sticker {
    private final Matrix matrix = new Matrix();
    private int alpha = 255;
    private boolean flipped;

    public abstract int getWidth();

    public abstract int getHeight();

    /** Draws the content in its own coordinates (0..width, 0..height); the canvas is already mapped. */
    protected abstract void drawContent(Canvas canvas, int alpha);

    public final void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        if (flipped) {
            canvas.scale(-1f, 1f, getWidth() / 2f, getHeight() / 2f);
        }
        drawContent(canvas, alpha);
        canvas.restore();
    }

    public final Matrix getMatrix() {
        return matrix;
    }

    public final int getAlpha() {
        return alpha;
    }

    public final void setAlpha(int alpha) {
        this.alpha = Math.max(0, Math.min(255, alpha));
    }

    public final boolean isFlipped() {
        return flipped;
    }

    public final void setFlipped(boolean flipped) {
        this.flipped = flipped;
    }

    /** The four corners in view coordinates: left-top, right-top, right-bottom, left-bottom. */
    public final float[] getMappedCorners() {
        float[] points = {0f, 0f, getWidth(), 0f, getWidth(), getHeight(), 0f, getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    /** True when the view point (x, y) falls on the sticker's own rectangle. */
    public final boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0f && point[0] <= getWidth() && point[1] >= 0f && point[1] <= getHeight();
    }
}

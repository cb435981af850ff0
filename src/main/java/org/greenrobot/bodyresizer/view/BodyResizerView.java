/*
 * Lets the user mark a horizontal band of a photo and scale only that band vertically, keeping the
 * rendered copy in result. setBitmap and reset restore the defaults and call render, which
 * rebuilds result from source in three slices and then invalidates. Each accepted move in
 * onTouchEvent changes regionTop, regionBottom or stretch and calls render again. onDraw and
 * onTouchEvent both start with updateShown, which fits result into the view and fills shown; the
 * line positions and the screen-to-source mapping read shown, so they hold only after that call.
 */
package org.greenrobot.bodyresizer.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Shows a photo with a band across it, the body region, bounded by two lines. Dragging a line moves
 * it; dragging inside the band up or down stretches or shrinks the region vertically, the rest of
 * the photo keeping its size. getBitmap returns the photo as shown.
 */
public class BodyResizerView extends View {
    /**
     * The default band covers 35% to 75% of the source height. Line drags keep the two bounds at
     * least MIN_GAP apart, and stretch drags keep stretch between MIN_STRETCH and MAX_STRETCH.
     */
    private static final float DEFAULT_TOP = 0.35f;
    private static final float DEFAULT_BOTTOM = 0.75f;
    private static final float MIN_GAP = 0.05f;
    private static final float MIN_STRETCH = 0.6f;
    private static final float MAX_STRETCH = 1.8f;

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bandPaint = new Paint();
    /**
     * Grab distance for a line: 24 dp in pixels, so a touch within that many pixels above or below
     * a line picks it up.
     */
    private final float touchSlop;

    private Bitmap source;
    private Bitmap result;
    /** Region bounds as fractions of the source height. */
    private float regionTop = DEFAULT_TOP;
    private float regionBottom = DEFAULT_BOTTOM;
    /** Height of the region in the result over its height in the source. */
    private float stretch = 1f;

    /**
     * Screen rectangle of the scaled result inside the view; updateShown refreshes it.
     */
    private final RectF shown = new RectF();
    /**
     * Drag state set on ACTION_DOWN: the part being dragged, plus the touch y and the stretch at
     * that moment. A stretch drag is therefore measured from where it started, not added up move
     * by move.
     */
    private int dragMode;
    private float downY;
    private float downStretch;
    private static final int DRAG_NONE = 0, DRAG_TOP = 1, DRAG_BOTTOM = 2, DRAG_STRETCH = 3;

    public BodyResizerView(Context context) {
        this(context, null);
    }

    public BodyResizerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        touchSlop = 24 * density;
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(2 * density);
        bandPaint.setColor(0x3300BCD4);
    }

    /** Shows bitmap with the region and stretch at their defaults; null clears the view. */
    public void setBitmap(@Nullable Bitmap bitmap) {
        source = bitmap;
        reset();
    }

    /** The photo with the region stretched, or null when there is none. */
    @Nullable
    public Bitmap getBitmap() {
        return result;
    }

    /** Back to the region and stretch a new photo starts with. */
    public void reset() {
        regionTop = DEFAULT_TOP;
        regionBottom = DEFAULT_BOTTOM;
        stretch = 1f;
        render();
    }

    private void render() {
        if (source == null) {
            result = null;
        } else {
            int w = source.getWidth(), h = source.getHeight();
            // Example: a 1000 px tall source with the defaults gives top 350 and bottom 750, a 400
            // px band. With stretch 1.5 the band becomes 600 px and the output is 1000 - 400 + 600
            // = 1200 px tall. max(1, ...) keeps the band at least one pixel high.
            int top = Math.round(regionTop * h), bottom = Math.round(regionBottom * h);
            int stretched = Math.max(1, Math.round((bottom - top) * stretch));
            Bitmap out = Bitmap.createBitmap(w, h - (bottom - top) + stretched, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(out);
            // Three slices: the part above the band is copied unchanged, the band is scaled into
            // its stretched height, and the part below moves down by the change in height.
            canvas.drawBitmap(source, new Rect(0, 0, w, top), new Rect(0, 0, w, top), bitmapPaint);
            canvas.drawBitmap(source, new Rect(0, top, w, bottom), new Rect(0, top, w, top + stretched), bitmapPaint);
            canvas.drawBitmap(source, new Rect(0, bottom, w, h), new Rect(0, top + stretched, w, out.getHeight()), bitmapPaint);
            result = out;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!updateShown()) {
            return;
        }
        // The result is drawn scaled into shown; the band tint and its two lines go on top at
        // their stretched positions.
        canvas.drawBitmap(result, null, shown, bitmapPaint);
        float bandTop = lineTopY(), bandBottom = lineBottomY();
        canvas.drawRect(shown.left, bandTop, shown.right, bandBottom, bandPaint);
        canvas.drawLine(shown.left, bandTop, shown.right, bandTop, linePaint);
        canvas.drawLine(shown.left, bandBottom, shown.right, bandBottom, linePaint);
    }

    /** Fits the result into the view, centred; false when there is nothing to show. */
    private boolean updateShown() {
        if (result == null || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        // One scale that fits both dimensions. Example: a 1000x1200 result in a 500x800 view gives
        // min(0.5, 0.667) = 0.5, so a 500x600 image is centred with 100 px above and below.
        float scale = Math.min(getWidth() / (float) result.getWidth(), getHeight() / (float) result.getHeight());
        float left = (getWidth() - result.getWidth() * scale) / 2, top = (getHeight() - result.getHeight() * scale) / 2;
        shown.set(left, top, left + result.getWidth() * scale, top + result.getHeight() * scale);
        return true;
    }

    /** Screen y of the region's top line. */
    private float lineTopY() {
        // Above the band, result rows equal source rows, so only displayScale applies here and no
        // stretch.
        return shown.top + regionTop * source.getHeight() * displayScale();
    }

    private float lineBottomY() {
        // The bottom line sits the stretched band height below the top line, because render
        // multiplies the band's height by stretch.
        return lineTopY() + (regionBottom - regionTop) * source.getHeight() * stretch * displayScale();
    }

    private float displayScale() {
        // Screen pixels per result pixel, the same on both axes because updateShown scales
        // uniformly.
        return shown.height() / result.getHeight();
    }

    /** Source fraction under screen y, through the stretched region. */
    private float sourceFraction(float y) {
        float h = source.getHeight(), scale = displayScale();
        float ry = (y - shown.top) / scale, top = regionTop * h, stretchedBottom = top + (regionBottom - regionTop) * h * stretch;
        // Undoes render's mapping piece by piece: above the band rows are unchanged, inside it the
        // offset is divided by stretch, and below it rows shift by the band's change in height.
        // Example with source height 1000, band 350..750 and stretch 1.5: result row 500 maps to
        // 350 + 150/1.5 = 450, fraction 0.45.
        float sy = ry <= top ? ry : ry <= stretchedBottom ? top + (ry - top) / stretch : regionBottom * h + (ry - stretchedBottom);
        // Clamped to 0..1, so a finger dragged past the image still gives an edge of the source.
        return Math.max(0f, Math.min(1f, sy / h));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!updateShown()) {
            return false;
        }
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = y;
                downStretch = stretch;
                // Lines are tested before the band interior, and the top line first, so when a
                // touch is within reach of both lines the top one wins.
                if (Math.abs(y - lineTopY()) < touchSlop) {
                    dragMode = DRAG_TOP;
                } else if (Math.abs(y - lineBottomY()) < touchSlop) {
                    dragMode = DRAG_BOTTOM;
                } else if (y > lineTopY() && y < lineBottomY()) {
                    dragMode = DRAG_STRETCH;
                } else {
                    dragMode = DRAG_NONE;
                }
                // Returning false here means the view gets no further events from this gesture.
                return dragMode != DRAG_NONE;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == DRAG_TOP) {
                    // Each line stays at least MIN_GAP from the other, so the band never collapses
                    // or turns upside down.
                    regionTop = Math.min(sourceFraction(y), regionBottom - MIN_GAP);
                } else if (dragMode == DRAG_BOTTOM) {
                    regionBottom = Math.max(sourceFraction(y), regionTop + MIN_GAP);
                } else if (dragMode == DRAG_STRETCH) {
                    // The change in stretch is the finger's travel since ACTION_DOWN divided by
                    // the band's unstretched height on screen. Dragging down by that height adds
                    // 1, e.g. 1.0 becomes 2.0, which the clamp then cuts to 1.8.
                    float regionOnScreen = (regionBottom - regionTop) * source.getHeight() * displayScale();
                    stretch = Math.max(MIN_STRETCH, Math.min(MAX_STRETCH, downStretch + (y - downY) / regionOnScreen));
                } else {
                    return false;
                }
                // Every accepted move rebuilds the whole bitmap.
                render();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The latest render is already in result, so ending the drag only resets the mode.
                dragMode = DRAG_NONE;
                return true;
            default:
                return false;
        }
    }
}

package org.greenrobot.object_remover.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view the user paints a mask over. Finished strokes collect in drawnBitmap, sized to the
 * view, and getBWBitmap exports them.
 */
public final class MaskImageView extends AppCompatImageView {

    private Bitmap drawnBitmap;
    private Canvas overlayCanvas;
    private Path overlayPath;
    private Paint overlayPaint;
    private Paint drawnPaint;
    private Paint outlinePaint;
    private Path previewPath;
    private boolean hasDrawn; // track user drawing

    /**
     * -1 means no stroke has started yet.
     */
    private float lastX = -1, lastY = -1;

    public MaskImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public MaskImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    private void initPaints() {
        // overlay drawing paint (white stroke)
        overlayPaint = new Paint();
        overlayPaint.setAntiAlias(true);
        overlayPaint.setDither(true);
        overlayPaint.setColor(Color.WHITE);
        overlayPaint.setStyle(Paint.Style.STROKE);
        overlayPaint.setStrokeCap(Paint.Cap.ROUND);
        overlayPaint.setStrokeJoin(Paint.Join.ROUND);
        overlayPaint.setStrokeWidth(20f); // default brush size

        // No colour is set, so drawing drawnBitmap with it shows the mask's own pixels.
        drawnPaint = new Paint(Paint.DITHER_FLAG);

        // outline paint (red stroke)
        outlinePaint = new Paint();
        outlinePaint.setAntiAlias(true);
        outlinePaint.setDither(true);
        outlinePaint.setColor(Color.RED);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeCap(Paint.Cap.ROUND);
        outlinePaint.setStrokeJoin(Paint.Join.ROUND);
        outlinePaint.setStrokeWidth(2f);

        previewPath = new Path();
        overlayPath = new Path();
    }

    /**
     * Builds a quadratic smoothed path segment between lastX/lastY and newX/newY.
     * Uses midpoint approach so strokes look like bezier smoothing.
     */
    private void smoothLineTo(float newX, float newY) {
        final float minDistance = 4f; // minimum distance to consider adding a segment
        float dx = Math.abs(newX - lastX);
        float dy = Math.abs(newY - lastY);
        // A move is dropped only if both axes changed by 4 px or less. For example, a move of (3,
        // 5) is kept.
        if (dx <= minDistance && dy <= minDistance) {
            // too close, ignore tiny moves
            return;
        }

        // quadTo to midpoint to smooth the path
        overlayPath.quadTo(lastX, lastY, (newX + lastX) / 2, (newY + lastY) / 2);
        lastX = newX;
        lastY = newY;
    }

    private float percentToStrokeWidth(int percent) {
        // map percent -> stroke width (px)
        // e.g., min 10 px, max ~150 px
        float px = 10f + (percent / 100f) * 140f;
        return px;
    }

    /**
     * Bakes the stroke into drawnBitmap at the current brush width, so later setBrushSize calls
     * leave it unchanged.
     */
    private void finishStroke() {
        // ensure last point is included and reset paths for next stroke
        overlayPath.lineTo(lastX, lastY);
        // draw the stroke into the mask bitmap (overlayCanvas)
        overlayCanvas.drawPath(overlayPath, overlayPaint);
        overlayPath.reset();
    }

    private void startStroke(float x, float y) {
        overlayPath.reset();
        overlayPath.moveTo(x, y);
        lastX = x;
        lastY = y;
    }

    /**
     * Requires a laid-out view, because drawnBitmap exists only after onSizeChanged.
     */
    public void clearMask() {
        hasDrawn = false;
        drawnBitmap.eraseColor(Color.TRANSPARENT);
        invalidate();
    }

    public Bitmap getBWBitmap() {
        // hasDrawn turns true on any touch, even a single tap, and is reset only by clearMask.
        if (!hasDrawn) {
            return null;
        }

        // create black+white mask bitmap same size as drawnBitmap
        Bitmap bwMask = Bitmap.createBitmap(drawnBitmap.getWidth(), drawnBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        // Strokes drawn over black come out white and the rest stays black. Antialiased edges
        // blend to grey.
        bwMask.eraseColor(Color.BLACK); // start with black

        Canvas bwCanvas = new Canvas(bwMask);
        // draw untransformed mask (white strokes on transparent) into bwMask
        // use normal paint (no colorFilter) so strokes remain white and alpha is kept
        bwCanvas.drawBitmap(drawnBitmap, 0f, 0f, new Paint(Paint.DITHER_FLAG));

        return bwMask;
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        // draw the white mask on top using SRC_OVER so white strokes appear.
        canvas.drawBitmap(drawnBitmap, 0f, 0f, drawnPaint);

        // draw preview overlay path (while drawing) so user sees the stroke immediately
        // this overlay reflects the current brush size; previous strokes are already in drawnBitmap
        canvas.drawPath(overlayPath, overlayPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // create mask bitmap same size as view (transparent)
        drawnBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        overlayCanvas = new Canvas(drawnBitmap);
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // Other actions, such as ACTION_CANCEL, do nothing here but are still consumed.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                hasDrawn = true;
                startStroke(event.getX(), event.getY());
                invalidate();
                break;

            case MotionEvent.ACTION_MOVE:
                hasDrawn = true;
                smoothLineTo(event.getX(), event.getY());
                invalidate();
                break;

            case MotionEvent.ACTION_UP:
                hasDrawn = true;
                finishStroke();
                invalidate();
                break;
        }
        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true;
    }

    /**
     * Also changes the stroke in progress, which is drawn with overlayPaint. Strokes already baked
     * into drawnBitmap keep their width.
     */
    public void setBrushSize(int percentage) {
        overlayPaint.setStrokeWidth(percentToStrokeWidth(percentage));
    }
}

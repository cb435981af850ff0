/*
 * Adds a one-finger selection layer to the subsampling image view. Touches are turned into source
 * (bitmap) coordinates and collected in one Path. shapeTo rebuilds the path on every move for
 * circles and rectangles, or adds a line for freehand. onDraw maps the path back to the screen
 * with the current scale and origin. ACTION_UP hands a copy of the path to the listener and clears
 * the working one. An image that is not ready, or a second finger, cancels the drawing and leaves
 * the touch to the base view's gestures.
 */
package org.greenrobot.background_remover.editor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import shape.ShapeType;

/**
 * The photo with a selection drawn on it by one finger: a circle (centre at the first touch), a
 * rectangle (between the first and the last touch) or a freehand outline. When the finger lifts,
 * the closed selection goes to the listener as a path in the bitmap's own pixels. Two fingers
 * still zoom and pan the photo.
 */
public class FreehandView extends SubsamplingScaleImageView {

    /** Receives each finished selection, in bitmap pixels. */
    public interface OnDrawFinishedListener {
        void onDrawFinished(Path path);
    }

    /**
     * The selection in progress, always in source pixels; it is reset at each new gesture and
     * after each hand-off.
     */
    private final Path path = new Path();
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Freehand until setSelectorType is called; in shapeTo only Circle and Square get shapes of
     * their own.
     */
    private ShapeType selectorType = ShapeType.Freehand;
    private OnDrawFinishedListener listener;
    /**
     * The source point of ACTION_DOWN: the circle's centre, or one corner of the rectangle.
     */
    private PointF start;
    /**
     * True only between a one-finger down and its up or cancel; moves outside that window change
     * nothing.
     */
    private boolean drawing;

    public FreehandView(Context context) {
        this(context, null);
    }

    public FreehandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.WHITE);
        // The stroke is 3dp wide, for example 9 px on a screen with density 3.0.
        strokePaint.setStrokeWidth(3f * context.getResources().getDisplayMetrics().density);
    }

    public void setSelectorType(ShapeType type) {
        selectorType = type;
        // Changing the shape drops any partial selection, since the points gathered so far belong
        // to the old shape.
        drawing = false;
        path.reset();
        invalidate();
    }

    public void setOnDrawFinishedListener(OnDrawFinishedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Until the image is loaded there is nothing to map touches onto, and a second finger
        // means zoom or pan.
        if (!isReady() || event.getPointerCount() > 1) {
            // A half-drawn selection is dropped as soon as a second finger lands, so a pinch never
            // leaves a stray outline on screen.
            if (drawing) {
                drawing = false;
                path.reset();
                invalidate();
            }
            return super.onTouchEvent(event);
        }
        PointF point = viewToSourceCoord(event.getX(), event.getY());
        // viewToSourceCoord can return null; such an event goes to the base view and does not
        // touch the selection.
        if (point == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                start = point;
                drawing = true;
                path.reset();
                // Only the freehand outline starts here; circles and rectangles are rebuilt from
                // start on every move.
                if (selectorType == ShapeType.Freehand) {
                    path.moveTo(point.x, point.y);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (drawing) {
                    shapeTo(point);
                }
                break;
            case MotionEvent.ACTION_UP:
                // An up whose down went to the base view, or that was cancelled, sends nothing to
                // the listener.
                if (drawing) {
                    // The lifting point is added first, so a tap with no move still gives a circle
                    // of radius 0, a zero-size rectangle or a one-point outline.
                    shapeTo(point);
                    drawing = false;
                    if (selectorType == ShapeType.Freehand) {
                        // close joins the last point back to the first; addCircle and addRect give
                        // closed contours already.
                        path.close();
                    }
                    // The listener gets a copy, so its path survives the reset of the working path
                    // on the next line.
                    Path selection = new Path(path);
                    path.reset();
                    if (listener != null) {
                        listener.onDrawFinished(selection);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancel, for example when a parent takes over the gesture, drops the selection
                // without telling the listener.
                drawing = false;
                path.reset();
                break;
            default:
                break;
        }
        invalidate();
        // Consuming the event keeps a one-finger drag as drawing; the base view never sees it and
        // so never pans.
        return true;
    }

    private void shapeTo(PointF point) {
        switch (selectorType) {
            case Circle: {
                float dx = point.x - start.x;
                float dy = point.y - start.y;
                path.reset();
                // The radius is the distance from the start to the current point: a start of
                // (100,100) and a finger at (130,140) give a radius of 50.
                path.addCircle(start.x, start.y, (float) Math.sqrt(dx * dx + dy * dy), Path.Direction.CW);
                break;
            }
            case Square:
                path.reset();
                // min and max order the corners, so dragging up or to the left still gives a
                // rectangle with positive width and height.
                path.addRect(Math.min(start.x, point.x), Math.min(start.y, point.y),
                        Math.max(start.x, point.x), Math.max(start.y, point.y), Path.Direction.CW);
                break;
            default:
                // Freehand adds one straight segment per move event, from the previous point to
                // this one.
                path.lineTo(point.x, point.y);
                break;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the selection in progress is drawn; after ACTION_UP the path is empty and nothing
        // extra is painted.
        if (drawing && !path.isEmpty() && isReady()) {
            // The screen position of the bitmap's top-left pixel; null while the view has no valid
            // mapping.
            PointF origin = sourceToViewCoord(0f, 0f);
            if (origin == null) {
                return;
            }
            // Source to view is a scale followed by a shift by that origin: at scale 0.5 with
            // origin (20,40), the source point (200,100) lands at (120,90).
            Matrix toView = new Matrix();
            toView.setScale(getScale(), getScale());
            toView.postTranslate(origin.x, origin.y);
            Path onScreen = new Path();
            // The transformed copy goes into a new path, so the stored path stays in source
            // pixels.
            path.transform(toView, onScreen);
            canvas.drawPath(onScreen, strokePaint);
        }
    }
}

/*
 * A FrameLayout that keeps a list of stickers, draws them after its children, and runs its own
 * touch state machine over them. onInterceptTouchEvent claims a down that hits a sticker or a
 * visible corner. onDown then chooses delete, flip, or a sticker to drag, and a second finger
 * turns the drag into a pinch. onMove rebuilds the sticker's matrix from a copy saved at the
 * start, and onUp reports a click, double tap, drag or pinch to the listener. Stickers added
 * before layout wait in unplaced until onSizeChanged can centre them.
 */
package org.greenrobot.background_remover.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import stickers.Sticker;

/**
 * The sticker canvas of the background remover and the body editor. Stickers are drawn over the
 * view's children in the order they were added. One finger moves the touched sticker, two fingers
 * scale and rotate it; the selected sticker shows a border with a delete corner (top left) and a
 * flip corner (top right). A tap outside every sticker goes to the view's own click listener, or,
 * without one, to the views below.
 */
public class StickerView extends FrameLayout {

    /** Every sticker event; a listener overrides only the ones it needs. */
    public interface OnStickerOperationListener {
        default void onStickerAdded(Sticker sticker) {}

        default void onStickerClicked(Sticker sticker) {}

        /**
         * Fired by remove, whether a caller or the delete corner calls it, and only when the
         * sticker was in the list.
         */
        default void onStickerDeleted(Sticker sticker) {}

        default void onStickerSelected(Sticker sticker) {}

        /**
         * Touched and then Selected fire on every down that lands on a sticker, even the one
         * already selected.
         */
        default void onStickerTouched(Sticker sticker) {}

        /**
         * Fired once per drag, when the finger first moves beyond the touch slop.
         */
        default void onStickerStarted(Sticker sticker) {}

        /**
         * Moved, Dragged and Ended fire together at the end of a one-finger drag; Scaled, Rotated
         * and Ended fire together at the end of a pinch.
         */
        default void onStickerMoved(Sticker sticker) {}

        default void onStickerDragged(Sticker sticker) {}

        default void onStickerScaled(Sticker sticker) {}

        default void onStickerRotated(Sticker sticker) {}

        default void onStickerEnded(Sticker sticker) {}

        default void onStickerFlipped(Sticker sticker) {}

        /**
         * Fired just before Clicked when two clicks on the same sticker come less than
         * DOUBLE_TAP_MS apart.
         */
        default void onStickerDoubleTapped(Sticker sticker) {}

        /**
         * Nothing in this class fires this event.
         */
        default void onStickerEdited(Sticker sticker) {}
    }

    /** The same listener under the names the callers use. */
    public interface OnStickerListener extends OnStickerOperationListener {}

    public interface Listener extends OnStickerOperationListener {}

    public interface StickerListener extends OnStickerOperationListener {}

    /**
     * Touch modes: NONE ignores moves, DRAG moves the sticker with one finger, and ZOOM scales and
     * rotates it with two.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ZOOM = 2;
    /**
     * Compared with the difference between two click events' event times, both in milliseconds.
     */
    private static final long DOUBLE_TAP_MS = 300L;

    /**
     * Draw order and hit order both follow this list: later entries draw on top and are found
     * first.
     */
    private final List<Sticker> stickers = new ArrayList<>();
    /**
     * Stickers added while the view had no size yet; onSizeChanged places them and clears this
     * list.
     */
    private final List<Sticker> unplaced = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconMarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The sticker's matrix at the start of the current drag or pinch. Every move rebuilds from it,
     * so small errors don't add up over many events.
     */
    private final Matrix downMatrix = new Matrix();
    /**
     * The corner control radius, 12dp; a touch counts as on the corner up to 1.5 times this
     * distance away.
     */
    private final float iconRadius;
    private final int touchSlop;

    private OnStickerOperationListener listener;
    /**
     * The selected sticker, or null. It gets the border, and it is the one moved, deleted or
     * flipped.
     */
    private Sticker handling;
    private boolean controlsVisible = true;
    private boolean locked;
    private int mode = MODE_NONE;
    /**
     * Set once a drag passes the touch slop or a pinch moves; at ACTION_UP it decides between a
     * click and a drag.
     */
    private boolean moved;
    private float downX;
    private float downY;
    /**
     * The finger distance, angle and midpoint taken at the second finger's down; the pinch scales
     * and rotates about that fixed midpoint.
     */
    private float oldDistance;
    private float oldRotation;
    private float midX;
    private float midY;
    private long lastClickTime;
    /**
     * The last clicked sticker and its event time, used to detect a double tap.
     */
    private Sticker lastClicked;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        iconRadius = 12f * density;
        // The system's minimum travel, in pixels, before a touch counts as a drag rather than a
        // click.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2f * density);
        borderPaint.setStyle(Paint.Style.STROKE);
        iconPaint.setColor(Color.DKGRAY);
        iconMarkPaint.setColor(Color.WHITE);
        iconMarkPaint.setStrokeWidth(2f * density);
    }

    /** Adds the sticker centred in the view (scaled down to fit) and selects it. */
    public StickerView addSticker(Sticker sticker) {
        // The new sticker goes on top of the others and becomes the selection at once.
        stickers.add(sticker);
        handling = sticker;
        // Before the first layout the size is 0, so centring waits for onSizeChanged.
        if (getWidth() > 0 && getHeight() > 0) {
            place(sticker);
        } else {
            unplaced.add(sticker);
        }
        if (listener != null) {
            listener.onStickerAdded(sticker);
        }
        invalidate();
        return this;
    }

    /**
     * Returns the list itself, in draw order, not a copy.
     */
    public List<Sticker> getStickers() {
        return stickers;
    }

    public Sticker getCurrentSticker() {
        return handling;
    }

    /**
     * All three setters write the same field, so whichever is called last wins.
     */
    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    public void setOnStickerListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    public void setStickerListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    /** Shows or hides the border and corner controls of the selected sticker. */
    public void showBorder(boolean show) {
        // Only hides or shows the controls; the selection stays, and onDown shows them again on
        // the next touch of a sticker.
        controlsVisible = show;
        invalidate();
    }

    public void setStickerSelected(boolean selected) {
        showBorder(selected);
    }

    public void setControlsHidden(boolean hidden) {
        showBorder(!hidden);
    }

    /** Locked stickers can't be touched, moved or deleted. */
    public void setStickersLocked(boolean locked) {
        // While locked, the intercept and onDown turn down every touch, so taps reach the children
        // or the click listener.
        this.locked = locked;
    }

    /** Drops the selection, so no border is drawn. */
    public void clearSelection(boolean redraw) {
        handling = null;
        // Resetting the mode stops any drag in progress at once, since ACTION_MOVE acts only with
        // both a mode and a sticker.
        mode = MODE_NONE;
        if (redraw) {
            invalidate();
        }
    }

    public void clearSelection() {
        clearSelection(true);
    }

    /** Leaves only the stickers to be drawn, for a capture of the view. */
    public void prepareForCapture() {
        // Clears the selection and redraws, so the next frame has no border or corner icons.
        clearSelection(true);
    }

    public void refresh() {
        invalidate();
    }

    public void remove(Sticker sticker) {
        // Only a sticker that is in the list is removed and reported; any other is ignored.
        if (stickers.remove(sticker)) {
            unplaced.remove(sticker);
            if (handling == sticker) {
                // Removing the selected sticker leaves nothing selected; no other sticker is
                // chosen in its place.
                handling = null;
            }
            if (listener != null) {
                listener.onStickerDeleted(sticker);
            }
            invalidate();
        }
    }

    private void place(Sticker sticker) {
        // The scale fits the sticker inside the view and never enlarges it: a 2000x1000 sticker in
        // a 1000x1500 view gets 0.5 and lands as 1000x500 at (0,500).
        float scale = Math.min(1f, Math.min(getWidth() / (float) sticker.getWidth(), getHeight() / (float) sticker.getHeight()));
        Matrix matrix = sticker.getMatrix();
        // The matrix is reset first, so any earlier transform of the sticker is discarded.
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2f, (getHeight() - sticker.getHeight() * scale) / 2f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only stickers added before the view had a size are placed here; later size changes leave
        // placed stickers where they are.
        if (w > 0 && h > 0 && !unplaced.isEmpty()) {
            for (Sticker sticker : unplaced) {
                place(sticker);
            }
            unplaced.clear();
            invalidate();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The children draw first, so stickers and controls always sit above them.
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (handling != null && controlsVisible) {
            // The four corners come as x,y pairs and are joined in order for the border; the first
            // pair carries the delete icon and the second the flip icon.
            float[] c = handling.getMappedCorners();
            canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint);
            canvas.drawLine(c[2], c[3], c[4], c[5], borderPaint);
            canvas.drawLine(c[4], c[5], c[6], c[7], borderPaint);
            canvas.drawLine(c[6], c[7], c[0], c[1], borderPaint);
            // The marks reach half the icon radius from the corner's centre in each direction.
            float r = iconRadius / 2f;
            // delete: a cross
            canvas.drawCircle(c[0], c[1], iconRadius, iconPaint);
            canvas.drawLine(c[0] - r, c[1] - r, c[0] + r, c[1] + r, iconMarkPaint);
            canvas.drawLine(c[0] - r, c[1] + r, c[0] + r, c[1] - r, iconMarkPaint);
            // flip: a mirror line with two points
            canvas.drawCircle(c[2], c[3], iconRadius, iconPaint);
            canvas.drawLine(c[2], c[3] - r, c[2], c[3] + r, iconMarkPaint);
            canvas.drawLine(c[2] - r, c[3], c[2] + r, c[3], iconMarkPaint);
        }
    }

    private Sticker findSticker(float x, float y) {
        // Searching from the end means that where stickers overlap, the top one, drawn last, is
        // found.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    private boolean onCorner(float x, float y, float cx, float cy) {
        float dx = x - cx;
        float dy = y - cy;
        // Squared distances avoid a square root; 2.25 is 1.5 squared, so with an iconRadius of 36
        // px a touch within 54 px of the corner counts.
        return dx * dx + dy * dy <= iconRadius * iconRadius * 2.25f;
    }

    /**
     * Uses pointers 0 and 1 only; any third finger is ignored.
     */
    private static float distance(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * The angle of the line between the two fingers, in degrees between -180 and 180.
     */
    private static float rotation(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Touches on a sticker (or its corners) belong to the canvas, not to its children.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && !locked) {
            // Claiming the down means the children never see the gesture, and this view's
            // onTouchEvent receives it from the start.
            return findSticker(event.getX(), event.getY()) != null || touchesCorner(event.getX(), event.getY());
        }
        return super.onInterceptTouchEvent(event);
    }

    private boolean touchesCorner(float x, float y) {
        // Corners count only while they are drawn, which matches onDown's own check.
        if (handling == null || !controlsVisible) {
            return false;
        }
        float[] c = handling.getMappedCorners();
        return onCorner(x, y, c[0], c[1]) || onCorner(x, y, c[2], c[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // If onDown turns the touch down, View's own handling decides whether this view
                // keeps the gesture for its click listener.
                return onDown(event) || super.onTouchEvent(event);
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger turns only a drag already under way into a pinch; a pinch can't
                // begin without a sticker touched first.
                if (mode == MODE_DRAG && handling != null && event.getPointerCount() >= 2) {
                    mode = MODE_ZOOM;
                    // The pinch starts from the current matrix, so any drag made before the second
                    // finger is kept.
                    downMatrix.set(handling.getMatrix());
                    oldDistance = distance(event);
                    oldRotation = rotation(event);
                    midX = (event.getX(0) + event.getX(1)) / 2f;
                    midY = (event.getY(0) + event.getY(1)) / 2f;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves with no sticker gesture go to the base handling, so a click-listener
                // gesture still works.
                if (mode == MODE_NONE || handling == null) {
                    return super.onTouchEvent(event);
                }
                onMove(event);
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one of two fingers ends and reports the pinch. The remaining finger then
                // does nothing until the next down, because the mode is NONE.
                if (mode == MODE_ZOOM && handling != null) {
                    notifyTransformed();
                    mode = MODE_NONE;
                }
                return true;
            case MotionEvent.ACTION_UP:
                // An up with no active gesture, such as after a pinch has ended, falls through to
                // the base handling.
                if (mode == MODE_NONE || handling == null) {
                    mode = MODE_NONE;
                    return super.onTouchEvent(event);
                }
                onUp(event);
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancel ends the gesture without calling the listener.
                mode = MODE_NONE;
                return super.onTouchEvent(event);
            default:
                return super.onTouchEvent(event);
        }
    }

    private boolean onDown(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // The gesture state is cleared before any early return, so nothing carries over from the
        // last gesture.
        mode = MODE_NONE;
        moved = false;
        if (locked) {
            return false;
        }
        // Corners are tested before stickers, so a corner lying over another sticker still deletes
        // or flips the selected one.
        if (handling != null && controlsVisible) {
            float[] c = handling.getMappedCorners();
            if (onCorner(x, y, c[0], c[1])) {
                // The delete and flip corners act at once on the down; the mode stays NONE, so the
                // rest of the gesture does nothing.
                remove(handling);
                return true;
            }
            if (onCorner(x, y, c[2], c[3])) {
                Sticker flipped = handling;
                // Toggling the current state means a second tap on the corner undoes the flip.
                flipped.setFlipped(!flipped.isFlipped());
                if (listener != null) {
                    listener.onStickerFlipped(flipped);
                }
                invalidate();
                return true;
            }
        }
        Sticker found = findSticker(x, y);
        if (found == null) {
            return false;
        }
        handling = found;
        // Touching a sticker shows the controls again, even after showBorder(false).
        controlsVisible = true;
        mode = MODE_DRAG;
        downX = x;
        downY = y;
        // Saved here so onMove can rebuild the matrix from its state at the down.
        downMatrix.set(found.getMatrix());
        if (listener != null) {
            listener.onStickerTouched(found);
            listener.onStickerSelected(found);
        }
        invalidate();
        return true;
    }

    private void onMove(MotionEvent event) {
        if (mode == MODE_DRAG) {
            float dx = event.getX() - downX;
            float dy = event.getY() - downY;
            // Below the touch slop a drag hasn't started: with a slop of 24 px, a move of 10 px
            // right and 15 px down (325 < 576) leaves the sticker still and the gesture a click.
            if (!moved && dx * dx + dy * dy < touchSlop * touchSlop) {
                return;
            }
            if (!moved) {
                moved = true;
                if (listener != null) {
                    listener.onStickerStarted(handling);
                }
            }
            Matrix matrix = handling.getMatrix();
            // Resets to the saved matrix and then shifts by the total offset from the down, not by
            // the last step.
            matrix.set(downMatrix);
            matrix.postTranslate(dx, dy);
        } else if (mode == MODE_ZOOM && event.getPointerCount() >= 2) {
            // The scale is the ratio of finger distances: 150 px apart at the start and 300 px now
            // gives 2. The max(1, ...) avoids dividing by zero when the fingers began together.
            float scale = distance(event) / Math.max(1f, oldDistance);
            float degrees = rotation(event) - oldRotation;
            Matrix matrix = handling.getMatrix();
            matrix.set(downMatrix);
            // The scale and then the rotation both turn about the starting midpoint, so moving
            // both fingers together doesn't pan the sticker.
            matrix.postScale(scale, scale, midX, midY);
            matrix.postRotate(degrees, midX, midY);
            moved = true;
        }
        invalidate();
    }

    private void onUp(MotionEvent event) {
        Sticker sticker = handling;
        // A drag that never passed the slop counts as a click.
        if (mode == MODE_DRAG && !moved) {
            long now = event.getEventTime();
            if (listener != null) {
                // A double tap needs the same sticker clicked twice less than DOUBLE_TAP_MS apart;
                // the click is reported after it all the same.
                if (lastClicked == sticker && now - lastClickTime < DOUBLE_TAP_MS) {
                    listener.onStickerDoubleTapped(sticker);
                }
                listener.onStickerClicked(sticker);
            }
            // Recorded even without a listener, so double-tap timing already works when a listener
            // is set later.
            lastClicked = sticker;
            lastClickTime = now;
        } else if (mode == MODE_DRAG) {
            if (listener != null) {
                listener.onStickerMoved(sticker);
                listener.onStickerDragged(sticker);
                listener.onStickerEnded(sticker);
            }
        } else if (mode == MODE_ZOOM) {
            notifyTransformed();
        }
        mode = MODE_NONE;
    }

    private void notifyTransformed() {
        // Scaled and Rotated are both sent for every pinch, whether or not the scale or the angle
        // changed.
        if (listener != null) {
            listener.onStickerScaled(handling);
            listener.onStickerRotated(handling);
            listener.onStickerEnded(handling);
        }
    }
}

/*
 * Draws its text along a straight line through the view's centre, so it runs downward, upward,
 * rightward or leftward for direction 0, 1, 2 or 3, set from a styled attribute or setDirection.
 * onMeasure fills textBounds with the text's bounds, and both the sizing helpers and onDraw read
 * that box, so drawing relies on a measure pass with the current text. For directions 0 and 1 the
 * width and height rules are swapped so the box fits text turned on its side.
 */
package com.talvovo.android.cameraapp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import res.Styleable;

public class VerticalTextView extends AppCompatTextView {
    private int direction;
    Rect textBounds = new Rect();

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.VerticalTextView);
        // Index 0 of the styleable array holds the direction, defaulting to 0 (downward) when
        // unset.
        this.direction = a.getInt(0, 0);
        a.recycle();
        requestLayout();
        invalidate();
    }

    /**
     * EXACTLY keeps the parent's size; otherwise the text width plus horizontal padding is used,
     * capped under AT_MOST. Text 120 wide with 8 padding each side gives 100 under AT_MOST 100 and
     * 136 when unspecified.
     */
    private int measureWidth(int measureSpec) {
        int mode = View.MeasureSpec.getMode(measureSpec);
        int size = View.MeasureSpec.getSize(measureSpec);
        if (mode != View.MeasureSpec.EXACTLY) {
            int cWidth = this.textBounds.width() + getPaddingLeft() + getPaddingRight();
            if (mode == View.MeasureSpec.AT_MOST) {
                return Math.min(cWidth, size);
            }
            return cWidth;
        }
        return size;
    }

    /**
     * Same rules as measureWidth, using the text height and vertical padding.
     */
    private int measureHeight(int measureSpec) {
        int mode = View.MeasureSpec.getMode(measureSpec);
        int size = View.MeasureSpec.getSize(measureSpec);
        if (mode != View.MeasureSpec.EXACTLY) {
            int cHeight = this.textBounds.height() + getPaddingTop() + getPaddingBottom();
            if (mode == View.MeasureSpec.AT_MOST) {
                return Math.min(cHeight, size);
            }
            return cHeight;
        }
        return size;
    }

    @Override // android.widget.TextView, android.view.View
    protected void onDraw(Canvas canvas) {
        canvas.save();
        Path mPath = new Path();
        int startX = 0;
        int startY = 0;
        int endX = 0;
        int endY = 0;
        int i = this.direction;
        if (i == 0) {
            // The line sits at x = (width − text height) / 2 and spans the text width around the
            // vertical centre. For a 100×300 view and 200×40 text it runs from (30, 50) to (30,
            // 250).
            startX = (getWidth() - this.textBounds.height()) >> 1;
            startY = (getHeight() - this.textBounds.width()) >> 1;
            endX = (getWidth() - this.textBounds.height()) >> 1;
            endY = (getHeight() + this.textBounds.width()) >> 1;
        } else if (i == 1) {
            // Mirror of direction 0: the line starts at the bottom and runs up, half the text
            // height right of centre.
            startX = (getWidth() + this.textBounds.height()) >> 1;
            startY = (getHeight() + this.textBounds.width()) >> 1;
            endX = (getWidth() + this.textBounds.height()) >> 1;
            endY = (getHeight() - this.textBounds.width()) >> 1;
        } else if (i == 2) {
            startX = (getWidth() - this.textBounds.width()) >> 1;
            startY = (getHeight() + this.textBounds.height()) >> 1;
            endX = (getWidth() + this.textBounds.width()) >> 1;
            endY = (getHeight() + this.textBounds.height()) >> 1;
        } else if (i == 3) {
            // Runs right to left above the centre, so the text comes out upside down.
            startX = (getWidth() + this.textBounds.width()) >> 1;
            startY = (getHeight() - this.textBounds.height()) >> 1;
            endX = (getWidth() - this.textBounds.width()) >> 1;
            endY = (getHeight() - this.textBounds.height()) >> 1;
        }
        mPath.moveTo((float) startX, (float) startY);
        mPath.lineTo((float) endX, (float) endY);
        // Set on each draw so the paint follows the current text colour, including state changes.
        getPaint().setColor(getCurrentTextColor());
        canvas.drawTextOnPath(getText().toString(), mPath, 0.0f, 0.0f, getPaint());
        canvas.restore();
    }

    @Override // android.widget.TextView, android.view.View
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // textBounds becomes the tight glyph box at the current paint, without line spacing.
        getPaint().getTextBounds(getText().toString(), 0, getText().length(), this.textBounds);
        int i = this.direction;
        if (i == 2 || i == 3) {
            setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
        } else if (i == 0 || i == 1) {
            // For the side-on directions the width spec is sized from the text height and the
            // height spec from the text width. Direction must be 0 to 3: for any other value
            // neither branch calls setMeasuredDimension.
            setMeasuredDimension(measureHeight(widthMeasureSpec), measureWidth(heightMeasureSpec));
        }
    }

    /**
     * requestLayout is needed because the measured size depends on the direction; invalidate
     * redraws along the new line.
     */
    public void setDirection(int direction) {
        this.direction = direction;
        requestLayout();
        invalidate();
    }
}

/*
 * Makes a linear list snap its items to the centre and reports which adapter position ends up
 * there. onAttachedToWindow stores the RecyclerView and attaches a LinearSnapHelper to it. Each
 * time scrolling comes to rest, onScrollStateChanged measures every attached child against the
 * list's centre and passes the closest one's position to the OnSnapListener, but only when it
 * differs from the one reported before. The recyclerView field is filled only on attach, so both
 * centre helpers and the idle handler throw if they run earlier.
 */
package com.talvovo.android.cameraapp.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.LinearSnapHelper;

import kotlin.jvm.internal.Intrinsics;

public final class SliderLayoutManager extends LinearLayoutManager {
    /**
     * -1 means nothing reported yet, so the first rest that finds a child always calls the
     * listener.
     */
    private int currentPosition = -1;
    private OnSnapListener listener;
    private RecyclerView recyclerView;

    public interface OnSnapListener {
        void onSnap(int position);
    }

    public SliderLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    /**
     * Centre in list coordinates: half the width. For example, left 100 and right 500 give 200.
     */
    private final int getHorizontalCenter() {
        RecyclerView rightView = this.recyclerView;
        // recyclerView is set only in onAttachedToWindow. Calling this earlier throws instead of
        // returning a position.
        if (rightView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            rightView = null;
        }
        int right = rightView.getRight();
        RecyclerView leftView = this.recyclerView;
        if (leftView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            leftView = null;
        }
        int center = (right - leftView.getLeft()) / 2;
        return center;
    }

    /**
     * Same idea on the vertical axis: half the height, measured from the list's own top, so top
     * 100 and bottom 900 give 400.
     */
    private final int getVerticalCenter() {
        RecyclerView bottomView = this.recyclerView;
        if (bottomView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            bottomView = null;
        }
        int bottom = bottomView.getBottom();
        RecyclerView topView = this.recyclerView;
        if (topView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            topView = null;
        }
        int center = (bottom - topView.getTop()) / 2;
        return center;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // checkNotNull throws on a null view, so the stored field is never null and the null
        // branches after it are not taken.
        Intrinsics.checkNotNull(view);
        this.recyclerView = view;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            view = null;
        }
        // SnapHelper.attachToRecyclerView throws IllegalStateException when an OnFlingListener is
        // already set, so any existing one, such as a snap helper from an earlier attach, is
        // cleared first.
        view.setOnFlingListener(null);
        SnapHelper snapHelper = new LinearSnapHelper();
        RecyclerView attached = this.recyclerView;
        if (attached == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            attached = null;
        }
        snapHelper.attachToRecyclerView(attached);
    }

    /**
     * Null stops reports; a new listener is not told the current position until the next change.
     */
    public final void setOnSnapListener(OnSnapListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // 0 is RecyclerView.SCROLL_STATE_IDLE, so dragging and settling are ignored and the search
        // runs once scrolling stops.
        if (Integer.valueOf(state).equals(0)) {
            // Orientation 0 is horizontal; any other value uses the vertical centre.
            int center = getOrientation() == 0 ? getHorizontalCenter() : getVerticalCenter();
            RecyclerView widthView = this.recyclerView;
            int newPosition = -1;
            int nextIndex = 0;
            if (widthView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                widthView = null;
            }
            // The list width is the starting bound, so a child is chosen only if its centre is
            // closer than that; if none is, newPosition stays -1.
            int minDistance = widthView.getWidth();
            RecyclerView countView = this.recyclerView;
            if (countView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                countView = null;
            }
            int childCount = countView.getChildCount();
            // With no attached children the loop is skipped and newPosition remains -1.
            if (childCount > 0) {
                int position = -1;
                // Only children currently attached are examined, not every adapter item; the
                // strict comparison below keeps the earlier child on a tie.
                do {
                    int childIndex = nextIndex;
                    nextIndex = childIndex + 1;
                    RecyclerView parent = this.recyclerView;
                    if (parent == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                        parent = null;
                    }
                    View child = parent.getChildAt(childIndex);
                    int start = 0;
                    int halfViewLength = 0;
                    if (getOrientation() == 0) {
                        start = getDecoratedLeft(child);
                        halfViewLength = (getDecoratedRight(child) - getDecoratedLeft(child)) / 2;
                    } else {
                        start = getDecoratedTop(child);
                        halfViewLength = (getDecoratedBottom(child) - getDecoratedTop(child)) / 2;
                    }
                    // A child's centre is its start plus half its decorated length. With centre
                    // 200, a child from 50 to 250 has centre 150 and distance 50, and one from 250
                    // to 450 has centre 350 and distance 150, so the first wins.
                    int distance = Math.abs(start + halfViewLength - center);
                    if (distance < minDistance) {
                        minDistance = distance;
                        RecyclerView positionView = this.recyclerView;
                        if (positionView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                            positionView = null;
                        }
                        RecyclerView target = positionView;
                        // The adapter layout position is stored, not the child index the loop
                        // counts.
                        position = target.getChildLayoutPosition(child);
                    }
                } while (nextIndex < childCount);
                newPosition = position;
            }
            // Coming to rest on the same item again sends nothing; a pass that finds no child
            // sends -1 if a real position was last sent.
            if (newPosition != this.currentPosition) {
                this.currentPosition = newPosition;
                OnSnapListener onSnapListener = this.listener;
                if (onSnapListener != null) {
                    onSnapListener.onSnap(newPosition);
                }
            }
        }
    }
}

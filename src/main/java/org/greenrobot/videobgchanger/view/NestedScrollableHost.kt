/*
 * Never intercepts touches itself; it only toggles requestDisallowInterceptTouchEvent on its
 * parents, based on the events seen in onInterceptTouchEvent. The orientation comes from the
 * nearest ViewPager2 ancestor and scrollability from the first ViewPager2 descendant, both looked
 * up again on every event.
 */
package org.greenrobot.videobgchanger.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.sign

/**
 * Wraps a ViewPager2 that sits inside another ViewPager2 of the same orientation: while the inner
 * pager can still scroll in the direction of a drag, the outer one is kept from taking the gesture.
 */
class NestedScrollableHost @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Where the gesture began: set on ACTION_DOWN and used for the deltas of each ACTION_MOVE.
     */
    private var initialX = 0f
    private var initialY = 0f

    private val parentViewPager: ViewPager2?
        get() {
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    /** The nested pager: the first ViewPager2 below this host. */
    private val child: View?
        get() = findPager(this)

    private fun findPager(group: ViewGroup): ViewPager2? {
        for (i in 0 until group.childCount) {
            val c = group.getChildAt(i)
            if (c is ViewPager2) return c
            // Depth first, so a pager inside an earlier child wins over a later direct child.
            if (c is ViewGroup) findPager(c)?.let { return it }
        }
        return null
    }

    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // A drag has the opposite sign of the scroll it asks for: dx = 30 (finger moving right)
        // gives direction -1, which asks whether the child can show earlier content.
        val direction = -delta.sign.toInt()
        return when (orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL -> child?.canScrollHorizontally(direction) ?: false
            ViewPager2.ORIENTATION_VERTICAL -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleInterceptTouchEvent(e)
        return super.onInterceptTouchEvent(e)
    }

    private fun handleInterceptTouchEvent(e: MotionEvent) {
        val orientation = parentViewPager?.orientation ?: return
        // Early return if the child can't scroll in the same direction as the parent.
        if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) {
            return
        }
        if (e.action == MotionEvent.ACTION_DOWN) {
            initialX = e.x
            initialY = e.y
            // Until the drag direction is clear, all parents are kept from intercepting, so the
            // outer pager cannot take the gesture on its first moves.
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (e.action == MotionEvent.ACTION_MOVE) {
            val dx = e.x - initialX
            val dy = e.y - initialY
            val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL
            // A half-slop check on the pager's own axis favours the inner pager.
            val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
            val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f
            // Below the slop nothing changes, and the choice made on ACTION_DOWN stands. Example
            // for horizontal pagers with touchSlop 8: dx = 30 and dy = 20 give scaledDx 15 and
            // scaledDy 20, so 20 > 8, dy wins, and the gesture counts as perpendicular.
            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                if (isVpHorizontal == (scaledDy > scaledDx)) {
                    // Gesture is perpendicular to the pagers: let every parent intercept.
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    // Gesture is along the pagers: the inner one keeps it while it can scroll.
                    parent.requestDisallowInterceptTouchEvent(canChildScroll(orientation, if (isVpHorizontal) dx else dy))
                }
            }
        }
    }
}

/*
 * Keeps a toolbar's title and navigation icon in step with the NavController's current
 * destination. Subclasses decide how the icon and title are actually applied. On each change it
 * sets the title from the destination label. It then shows no icon, a drawer icon or an up arrow,
 * and animates the shared DrawerArrowDrawable between them once one is on screen. The drawer
 * layout is held weakly, and the listener unregisters itself once that layout is gone.
 */
package app.navigation

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.navigation.FloatingWindow
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.R
import java.lang.ref.WeakReference

internal abstract class ToolbarNavigationListener(
    private val context: Context,
    private val configuration: AppBarConfiguration
) : NavController.OnDestinationChangedListener {

    /**
     * Created on first use and then reused, so later changes can animate from its current
     * progress.
     */
    private var drawerArrow: DrawerArrowDrawable? = null
    /**
     * Kept so a new change can cancel an animation still running.
     */
    private var arrowAnimator: ValueAnimator? = null
    /**
     * Null when no openable layout is configured, which is different from a reference whose layout
     * was collected.
     */
    private val drawerLayoutRef = configuration.openableLayout?.let { WeakReference(it) }

    private fun updateDrawerArrow(doOpenDrawer: Boolean) {
        var isAnimated = false
        val currentArrow = drawerArrow
        val drawerArrowDrawable = currentArrow ?: DrawerArrowDrawable(context).also {
            drawerArrow = it
        }
        setNavigationIcon(
            drawerArrowDrawable,
            if (doOpenDrawer) {
                R.string.nav_app_bar_open_drawer_description
            } else {
                R.string.nav_app_bar_navigate_up_description
            }
        )
        // Progress 0 draws the drawer icon and 1 draws the arrow.
        val endValue = if (doOpenDrawer) 0f else 1f
        // Only animate when an arrow drawable was already shown before
        if (currentArrow != null) {
            isAnimated = true
        }
        if (isAnimated) {
            // Starting from the current progress continues an interrupted animation; if it is cut
            // off at 0.4, the next animation runs from 0.4 to 1.
            val startValue = drawerArrowDrawable.progress
            val animator = arrowAnimator
            animator?.cancel()
            arrowAnimator = ObjectAnimator.ofFloat(drawerArrowDrawable, "progress", startValue, endValue)
            arrowAnimator?.start()
        } else {
            drawerArrowDrawable.progress = endValue
        }
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Floating destinations leave the toolbar as it was.
        if (destination is FloatingWindow) return
        val drawerLayout = drawerLayoutRef?.get()
        // A drawer layout was configured but has been collected, so the listener removes itself
        // instead of updating a dead toolbar.
        if (drawerLayoutRef != null && drawerLayout == null) {
            controller.removeOnDestinationChangedListener(this)
            return
        }
        // A null label leaves the current title unchanged.
        destination.fillInLabel(context, arguments)?.let { setTitle(it) }
        val isTopLevel = configuration.isTopLevelDestination(destination)
        // With no drawer, a top-level destination gets no icon. With a drawer, it gets the drawer
        // icon; every other destination gets the up arrow.
        if (drawerLayout == null && isTopLevel) {
            setNavigationIcon(null, 0)
        } else {
            updateDrawerArrow(drawerLayout != null && isTopLevel)
        }
    }

    protected abstract fun setNavigationIcon(icon: Drawable?, @StringRes contentDescription: Int)

    protected abstract fun setTitle(title: CharSequence)
}

/*
 * Wraps NavController.navigate with a check that the controller is at the expected destination.
 * Otherwise the call is logged under QW_Navigation and dropped.
 */
package navigation

import android.os.Bundle
import android.util.Log
import androidx.navigation.NavController

/** Navigation that acts only from the destination it is meant for, so a double tap can't navigate twice. */
object NavigationHelper {
    @JvmStatic
    @JvmOverloads
    fun navigate(navController: NavController, currentDestinationId: Int, actionId: Int, args: Bundle? = null) {
        // NavController.navigate throws when the action is not reachable from the current
        // destination. A null currentDestination, before a graph is set, never matches either.
        if (navController.currentDestination?.id != currentDestinationId) {
            Log.w("QW_Navigation", "Not at destination $currentDestinationId: action $actionId ignored")
            return
        }
        navController.navigate(actionId, args)
    }
}

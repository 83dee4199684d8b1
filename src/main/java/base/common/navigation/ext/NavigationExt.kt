/*
 * Checks the current destination for the action id before navigating; a null current destination
 * also skips navigation.
 */
package base.common.navigation.ext

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** Follows an action of the page's navigation graph; an action the current page doesn't have (a second tap while leaving) is ignored. */
fun Fragment.safeNavigate(actionId: Int) {
    val controller = findNavController()
    if (controller.currentDestination?.getAction(actionId) != null) controller.navigate(actionId)
}

package app.common.arch

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/** Navigation of the graph-hosted pages (registration, photos, greetings). */
object NavigationHelper {

    /** Follows an action or goes to a destination of the fragment's graph. */
    @JvmStatic
    fun navigate(fragment: Fragment, id: Int) {
        NavHostFragment.findNavController(fragment).navigate(id)
    }

    /** Goes back to [destinationId] (and past it when [inclusive]); false if it is not on the stack. */
    @JvmStatic
    fun popBackStack(fragment: Fragment, destinationId: Int, inclusive: Boolean): Boolean =
        NavHostFragment.findNavController(fragment).popBackStack(destinationId, inclusive)
}

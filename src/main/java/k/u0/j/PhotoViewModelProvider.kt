package k.u0.j

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController

/** The one PhotoViewModel of a navigation graph, shared by the pages of the graph. */
object PhotoViewModelProvider {
    fun get(controller: NavController): PhotoViewModel =
        ViewModelProvider(controller.getBackStackEntry(controller.graph.id))[PhotoViewModel::class.java]

    fun obtain(controller: NavController): PhotoViewModel = get(controller)
}

package app.main

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import app.streamer.viewmodel.SayHelloViewModel

/** The view models the pages of a navigation graph share. */
object MainViewModelFactory {
    /** The one SayHelloViewModel of [controller]'s graph. */
    fun getSayHelloViewModel(controller: NavController): SayHelloViewModel =
        ViewModelProvider(controller.getBackStackEntry(controller.graph.id))[SayHelloViewModel::class.java]
}

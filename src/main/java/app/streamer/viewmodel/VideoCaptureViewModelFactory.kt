/*
 * Gives the view model stored in the back-stack entry now on screen, so it lives as long as that
 * entry; it must be called while an entry is current, as a null entry throws.
 */
package app.streamer.viewmodel

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController

/** The video page's view model, kept by the page's entry of its navigation graph (a new one each visit). */
object VideoCaptureViewModelFactory {
    @JvmStatic
    fun create(controller: NavController): VideoCaptureViewModel =
        ViewModelProvider(controller.currentBackStackEntry!!)[VideoCaptureViewModel::class.java]
}

/*
 * Hands out view models by their reified type: every method, whatever its name, forwards to
 * AppViewModelFactory.create with the given owner, so only the type argument decides which view
 * model comes back. instance returns the object itself, for callers that reach it through a
 * getter.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner

/** The view models of the login, verification and call pages, made by [AppViewModelFactory]. */
object UserLinkRoomComponents {
    val instance: UserLinkRoomComponents
        get() = this

    inline fun <reified T : ViewModel> createViewModel(owner: ViewModelStoreOwner): T = AppViewModelFactory.create(owner)

    inline fun <reified T : ViewModel> createPromotionViewModel(owner: ViewModelStoreOwner): T = AppViewModelFactory.create(owner)

    inline fun <reified T : ViewModel> provideLoginViewModel(owner: ViewModelStoreOwner): T = AppViewModelFactory.create(owner)

    inline fun <reified T : ViewModel> whoHasSeenMeViewModel(owner: ViewModelStoreOwner): T = AppViewModelFactory.create(owner)

    inline fun <reified T : ViewModel> whoHaveISeenViewModel(owner: ViewModelStoreOwner): T = AppViewModelFactory.create(owner)
}

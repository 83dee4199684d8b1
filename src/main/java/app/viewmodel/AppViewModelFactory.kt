/*
 * One shared factory object; instance and factory both return it, for callers that reach it by
 * those names.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import tv.fenlenia.jiaoyou.BaseApplication

/**
 * Makes the app's view models: with their Application when their constructor takes one, else
 * with no arguments. The owner forms give the owner's view model of the type the caller expects.
 */
object AppViewModelFactory : ViewModelProvider.Factory {

    val instance: AppViewModelFactory
        get() = this

    val factory: ViewModelProvider.Factory
        get() = this

    /**
     * Picks the first public constructor with a single parameter that an Application can be passed
     * to, which covers Application, Context or Object. Otherwise it needs an accessible
     * no-argument constructor, or newInstance throws.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val withApplication = modelClass.constructors.firstOrNull {
            it.parameterTypes.size == 1 && it.parameterTypes[0].isAssignableFrom(Application::class.java)
        }
        return if (withApplication != null) {
            modelClass.cast(withApplication.newInstance(BaseApplication.getInstance()))!!
        } else {
            modelClass.getDeclaredConstructor().newInstance()
        }
    }

    /**
     * The reified type lets Kotlin callers skip the class argument; the provider returns the
     * owner's existing instance of that class when there is one.
     */
    inline fun <reified T : ViewModel> create(owner: ViewModelStoreOwner): T =
        ViewModelProvider(owner, this)[T::class.java]

    /**
     * Other names for create(owner), with the same result.
     */
    inline fun <reified T : ViewModel> createViewModel(owner: ViewModelStoreOwner): T = create(owner)

    inline fun <reified T : ViewModel> createPromotionViewModel(owner: ViewModelStoreOwner): T = create(owner)
}

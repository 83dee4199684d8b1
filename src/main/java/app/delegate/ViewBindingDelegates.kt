/*
 * Provides a property delegate for fragments whose value is dropped when the fragment's view is
 * destroyed, so a binding held by the fragment does not outlive its views.
 */
package app.delegate

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

object ViewBindingDelegates {
    /** A value that lives as long as the fragment's view: cleared when the view is destroyed. */
    fun <T : Any> autoCleared(fragment: Fragment): ReadWriteProperty<Fragment, T> = AutoClearedValue(fragment)

    private class AutoClearedValue<T : Any>(fragment: Fragment) : ReadWriteProperty<Fragment, T> {
        private var value: T? = null

        init {
            // Each new view lifecycle gets its own observer, which nulls the value on destroy, so
            // the clearing repeats for every view the fragment creates.
            fragment.viewLifecycleOwnerLiveData.observeForever { owner ->
                owner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        value = null
                    }
                })
            }
        }

        override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
            value ?: throw IllegalStateException("${property.name} is read outside the fragment's view")

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
            this.value = value
        }
    }
}

/*
 * Lazily builds and caches an activity's data binding as a property delegate. The first getValue
 * binds the existing content view or sets the layout, then sets the lifecycle owner and runs the
 * initializer once. An ON_DESTROY observer drops the cached binding.
 */
package com.altaza.kotlin

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import java.lang.reflect.Method
import kotlin.reflect.KProperty

class ActivityDataBinding<T : ViewDataBinding>(
    bindingClass: Class<T>,
    val activity: ComponentActivity,
    val resId: Int,
    var initializer: ((T) -> Unit)? = null
) {
    /**
     * Null until the first getValue and again after ON_DESTROY, so the next access builds a new
     * binding.
     */
    var binding: T? = null

    init {
        activity.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                binding = null
            }
        })
    }

    // Static bind(View) of the generated binding class, used when the content view is already set
    private val bindMethod: Method = bindingClass.getMethod("bind", View::class.java)

    operator fun getValue(thisRef: ComponentActivity, property: KProperty<*>): T {
        return binding ?: let {
            // If android.R.id.content already holds a child, that view is bound; otherwise resId
            // is inflated as the content view.
            val binding = if ((thisRef.findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0) != null) {
                bindMethod.invoke(null, (thisRef.findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)) as T
            } else {
                DataBindingUtil.setContentView(thisRef, resId) as T
            }
            binding.lifecycleOwner = activity

            this.binding = binding
            val init = initializer

            if (init != null) {
                init(binding)
            }
            // Cleared so the initializer runs only on the first build, not after a rebuild.
            initializer = null
            return binding
        }
    }

}

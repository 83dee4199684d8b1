/*
 * Finds the binding class's static bind and inflate methods once by reflection, then builds the
 * binding on the first property read and caches it. A class without those methods fails at
 * construction with NoSuchMethodException.
 */
package com.altaza.kotlin

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import kotlin.reflect.KProperty

/**
 * An activity's view binding as a property: the first read binds the content view already set, or
 * inflates the layout and sets it as the content view. Dropped when the activity is destroyed.
 */
class ActivityViewBinding<T : ViewBinding>(
    classes: Class<T>,
    val activity: ComponentActivity,
) {
    private var binding: T? = null
    private val bindMethod: Method = classes.getMethod("bind", View::class.java)
    private val inflateMethod: Method = classes.getMethod("inflate", LayoutInflater::class.java)

    init {
        // After ON_DESTROY the cache is empty, so a later read builds the binding again.
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) binding = null
        })
    }

    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: ComponentActivity, property: KProperty<*>): T {
        binding?.let { return it }
        // The first child of android.R.id.content is the layout that setContentView installed;
        // null means no content view has been set yet.
        val content = (thisRef.findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)
        val made = if (content != null) {
            // The generated methods are static, hence the null receiver.
            bindMethod.invoke(null, content) as T
        } else {
            (inflateMethod.invoke(null, thisRef.layoutInflater) as T).also { thisRef.setContentView(it.root) }
        }
        binding = made
        return made
    }
}

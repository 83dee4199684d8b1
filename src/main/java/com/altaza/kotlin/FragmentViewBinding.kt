/*
 * Resolves the generated bind method and the three-argument inflate method by reflection, caches
 * the built binding and ties the cache to the fragment's view lifecycle owner, so a recreated view
 * gets a new binding. One destroy observer is added, from the constructor or from the first
 * uncached read.
 */
package com.altaza.kotlin

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import androidx.databinding.ViewDataBinding
import java.lang.reflect.Method
import kotlin.reflect.KProperty

/**
 * A fragment's view binding as a property: the first read binds the fragment's view, or inflates
 * the layout when the fragment has no view yet (in onCreateView, which then returns binding.root).
 * The binding is dropped when the fragment is destroyed.
 */
class FragmentViewBinding<T : ViewBinding> @JvmOverloads constructor(
    classes: Class<T>,
    val resId: Int = -1,
    val attachToParent: Boolean = false,
    fragment: Fragment? = null,
) {
    private var binding: T? = null
    private var boundOwner: LifecycleOwner? = null
    private val bindMethod: Method = classes.getMethod("bind", View::class.java)
    private val inflateMethod: Method =
        classes.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)

    init {
        fragment?.let { observe(it) }
    }

    private var observed = false

    private fun observe(fragment: Fragment) {
        // The flag keeps a fragment that was passed to the constructor and is also read later from
        // getting two observers.
        if (observed) return
        observed = true
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) binding = null
        })
    }

    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // viewLifecycleOwner throws while the fragment has no view, before onCreateView returns or
        // after the view is gone; that case is read as null.
        val owner = try { thisRef.viewLifecycleOwner } catch (e: IllegalStateException) { null }
        binding?.let {
            // The cache is kept when there is no view owner yet or when the owner matches. A
            // binding inflated in onCreateView has no owner, and the first read with one adopts
            // it; a different owner means a new view, which is bound below.
            if (owner == null || (boundOwner ?: owner) === owner) {
                boundOwner = boundOwner ?: owner
                return it
            }
        }
        observe(thisRef)
        val view = thisRef.view
        val made = if (view != null) {
            bindMethod.invoke(null, view) as T
        } else {
            inflateMethod.invoke(null, thisRef.layoutInflater, null, false) as T
        }
        // A data-bound layout follows its LiveData while the fragment's view is started.
        if (made is ViewDataBinding) {
            made.lifecycleOwner = try { thisRef.viewLifecycleOwner } catch (e: IllegalStateException) { thisRef }
        }
        binding = made
        boundOwner = owner
        return made
    }
}

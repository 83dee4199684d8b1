/*
 * removeAllObservers reads LiveData's private observer table and collects the observer keys. It
 * then removes each one through the public removeObserver. release and clear are the same call.
 */
package app.chat.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Drops every observer of a LiveData, those added with observeForever too (LiveData has no public
 * way to list them, so its observer table is read by reflection).
 */
object LiveDataUtil {

    @JvmStatic
    fun removeAllObservers(data: LiveData<*>?) {
        // Null data does nothing.
        data ?: return
        val observers = try {
            val field = LiveData::class.java.getDeclaredField("mObservers")
            field.isAccessible = true
            val map = field.get(data) as Iterable<*>
            // The observers are collected into a list first, so removing them does not change the
            // table while it is being walked.
            map.mapNotNull { (it as? Map.Entry<*, *>)?.key as? Observer<*> }
        } catch (e: ReflectiveOperationException) {
            // If the field cannot be found or read, nothing is removed.
            emptyList()
        }
        @Suppress("UNCHECKED_CAST")
        observers.forEach { (data as LiveData<Any?>).removeObserver(it as Observer<Any?>) }
    }

    @JvmStatic
    fun release(data: LiveData<*>?) = removeAllObservers(data)

    @JvmStatic
    fun clear(data: LiveData<*>?) = removeAllObservers(data)
}

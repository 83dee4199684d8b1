/*
 * A single process-wide registry maps event ids to listener lists, and post calls each listener of
 * that id synchronously on the caller's thread with both data values. Register, unregister and
 * post may run from any thread.
 */
package base.common.event

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** Page and link events by id (EventIds, LinkEventIds ...), delivered on the poster's thread. */
class EventCenter private constructor() {

    fun interface Listener<A, B> {
        fun onEvent(type: Int, data1: A?, data2: B?)
    }

    private val listeners = ConcurrentHashMap<Int, CopyOnWriteArrayList<Listener<*, *>>>()

    fun register(type: Int, listener: Listener<*, *>) {
        // addIfAbsent keeps the same listener from being added twice under one id.
        listeners.getOrPut(type) { CopyOnWriteArrayList() }.addIfAbsent(listener)
    }

    fun unregister(type: Int, listener: Listener<*, *>) {
        listeners[type]?.remove(listener)
    }

    @Suppress("UNCHECKED_CAST")
    fun post(type: Int, data1: Any?, data2: Any?) {
        // An id with no listeners is ignored; the cast is unchecked, so a listener gets whatever
        // types the poster passed.
        listeners[type]?.forEach { (it as Listener<Any?, Any?>).onEvent(type, data1, data2) }
    }

    companion object {
        private val INSTANCE = EventCenter()

        @JvmStatic
        fun getInstance(): EventCenter = INSTANCE

        @JvmStatic
        fun getDefault(): EventCenter = INSTANCE
    }
}

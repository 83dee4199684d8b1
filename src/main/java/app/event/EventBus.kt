/*
 * Delivers messages by integer id. register adds a listener to that id's list, and post calls
 * every listener of the id in turn, synchronously. getInstance, getDefault and instance all return
 * the one shared bus, and addListener and removeListener are aliases.
 */
package app.event

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's message bus: listeners register for an id (IdRegistry, IdConstants ...) and get each
 * message posted under it, with up to two values, on the poster's thread.
 */
class EventBus private constructor() {

    fun interface MessageListener<A, B> {
        fun onMessage(id: Int, value1: A?, value2: B?)
    }

    /**
     * Copy-on-write lists let post iterate a snapshot, so a listener may unregister itself or
     * others while a message is being delivered.
     */
    private val listeners = ConcurrentHashMap<Int, CopyOnWriteArrayList<MessageListener<*, *>>>()

    /** A listener registered twice for one id still gets each message once. */
    fun register(id: Int, listener: MessageListener<*, *>) {
        listeners.getOrPut(id) { CopyOnWriteArrayList() }.addIfAbsent(listener)
    }

    fun unregister(id: Int, listener: MessageListener<*, *>) {
        listeners[id]?.remove(listener)
    }

    fun addListener(id: Int, listener: MessageListener<*, *>) = register(id, listener)

    fun removeListener(id: Int, listener: MessageListener<*, *>) = unregister(id, listener)

    @Suppress("UNCHECKED_CAST")
    fun post(id: Int, value1: Any?, value2: Any?) {
        // The cast is unchecked, so a value of the wrong type fails only inside the listener's own
        // onMessage. An id with no listeners is ignored.
        listeners[id]?.forEach { (it as MessageListener<Any?, Any?>).onMessage(id, value1, value2) }
    }

    companion object {
        private val INSTANCE = EventBus()

        @JvmStatic
        fun getInstance(): EventBus = INSTANCE

        @JvmStatic
        fun getDefault(): EventBus = INSTANCE

        val instance: EventBus
            /**
             * Renamed for Java because the default getter name would clash with the static
             * getInstance method.
             */
            @JvmName("instanceValue") get() = INSTANCE
    }
}

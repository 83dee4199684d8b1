/*
 * A process-wide topic bus: observers register under an integer topic, and dispatch calls each
 * observer of the event's topic, on the caller's thread, with the event's arg and obj. Concurrent
 * maps and copy-on-write lists let registration change during a dispatch without breaking the
 * loop.
 */
package app.client.main.module

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Messages by topic: [post] hands an [Event] to the observers of its topic ([Event.what]) with its
 * argument and object; [clear] drops every observer (logout).
 */
class MessageBus private constructor() {

    /**
     * arg and obj default to null, and JvmOverloads gives Java callers the shorter constructors.
     */
    data class Event @JvmOverloads constructor(val what: Int, val arg: Any? = null, val obj: Any? = null)

    fun interface Observer<A, B> {
        fun onMessage(topic: Int, value1: A?, value2: B?)
    }

    private val observers = ConcurrentHashMap<Int, CopyOnWriteArrayList<Observer<*, *>>>()

    fun register(topic: Int, observer: Observer<*, *>) {
        // addIfAbsent keeps one entry per observer, so registering the same observer twice still
        // gives a single call per event.
        observers.getOrPut(topic) { CopyOnWriteArrayList() }.addIfAbsent(observer)
    }

    fun unregister(topic: Int, observer: Observer<*, *>) {
        observers[topic]?.remove(observer)
    }

    @Suppress("UNCHECKED_CAST")
    fun dispatch(event: Event) {
        // Observers are stored without their types, so arg and obj reach them exactly as posted; a
        // topic with no observers does nothing.
        observers[event.what]?.forEach { (it as Observer<Any?, Any?>).onMessage(event.what, event.arg, event.obj) }
    }

    companion object {
        private val INSTANCE = MessageBus()

        @JvmStatic
        fun getInstance(): MessageBus = INSTANCE

        @JvmStatic
        fun post(event: Event) = INSTANCE.dispatch(event)

        @JvmStatic
        fun clear() = INSTANCE.observers.clear()
    }
}

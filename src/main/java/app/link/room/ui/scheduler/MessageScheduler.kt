/*
 * Queues messages and hands them to the subclass's show one at a time. next only polls when
 * nothing is showing, the scheduler is not paused and views are attached. The subclass's onShown
 * frees the slot and pulls the next message, so every path in show must end in onShown. The flags
 * are plain fields with no locking.
 */
package app.link.room.ui.scheduler

import android.view.View
import java.util.ArrayDeque

/**
 * Shows the link room's messages one after another on the views it is given: a message waits in
 * the queue until the one showing has finished, and nothing is shown while paused or detached.
 */
abstract class MessageScheduler<T> {
    private val queue = ArrayDeque<T>()
    private var showing = false
    private var paused = false
    private var attached = false

    /** Takes the views messages are shown on; a subclass keeps what it needs. */
    open fun attachViews(vararg views: View) {
        attached = true
        next()
    }

    fun enqueue(message: T) {
        queue.add(message)
        next()
    }

    fun pause() {
        // Pausing does not stop the message already showing; it only holds back the next one until
        // resume.
        paused = true
    }

    fun resume() {
        paused = false
        next()
    }

    /** The views are gone: what waits is dropped. */
    open fun detach() {
        attached = false
        // Resetting showing lets a later attachViews start again, even if the last message never
        // reported onShown.
        showing = false
        queue.clear()
    }

    /** A subclass shows [message] and calls [onShown] once it has left the screen. */
    protected abstract fun show(message: T)

    protected fun onShown() {
        showing = false
        next()
    }

    private fun next() {
        if (showing || paused || !attached) return
        // Messages leave in arrival order. For example, with one message showing and one waiting,
        // a third one is only added; each onShown then takes the oldest one left.
        val message = queue.poll() ?: return
        showing = true
        show(message)
    }
}

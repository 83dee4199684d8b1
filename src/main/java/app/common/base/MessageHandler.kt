/*
 * Delivers main-thread messages to a callback without keeping it alive; once the callback is
 * collected, messages are dropped silently.
 */
package app.common.base

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.lang.ref.WeakReference

/** A main-thread Handler that passes its messages to a callback it holds weakly (no leaked page). */
class MessageHandler(callback: MessageCallback) : Handler(Looper.getMainLooper()) {

    interface MessageCallback {
        fun handleMessage(msg: Message?)
    }

    private val callback = WeakReference(callback)

    override fun handleMessage(msg: Message) {
        // get() is null after collection, so the message is simply ignored.
        callback.get()?.handleMessage(msg)
    }
}

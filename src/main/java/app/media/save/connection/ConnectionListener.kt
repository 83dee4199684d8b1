/*
 * Two callbacks with no arguments. How a reconnect happens is left to the implementer.
 */
package app.media.save.connection

/** Told about the IM connection: to connect again, and that it was closed. */
interface ConnectionListener {
    fun reconnect()

    fun onClosed()
}

/*
 * Tracks one flag: start sets it and clear resets it, and only this object can write it.
 */
package app.account

/** The anchor's chat sessions of the logged-in session: opened at login, closed at logout. */
internal object ChatSessionManager {
    var started: Boolean = false
        private set

    fun start() {
        started = true
    }

    fun clear() {
        started = false
    }
}

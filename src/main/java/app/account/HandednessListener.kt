/*
 * Keeps one listening flag: start sets it, and both onAccountExit and release clear it, so either
 * one ends listening.
 */
package app.account

/** An anchor's (woman's) call listening: on from her login; her logout or account exit ends it. */
internal object HandednessListener {
    var listening: Boolean = false
        private set

    fun start() {
        listening = true
    }

    fun onAccountExit() = release()

    fun release() {
        listening = false
    }
}

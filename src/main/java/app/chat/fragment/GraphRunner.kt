/*
 * A process-wide on/off flag: start sets it, clear resets it, and active or isActive reads it;
 * only this object can write it.
 */
package app.chat.fragment

/** The men's session extras (the chat list's pulse on new chats), active from login until logout. */
object GraphRunner {
    @JvmStatic
    var active: Boolean = false
        private set

    @JvmStatic
    fun isActive(): Boolean = active

    @JvmStatic
    fun start() {
        active = true
    }

    @JvmStatic
    fun clear() {
        active = false
    }
}

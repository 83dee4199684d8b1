/*
 * Reads the stored int. A missing key reads as 0, which means the switch is off.
 */
package app.media.prefs

/** The debug switch of the phone-login page ("key_debug_switch" = 1 turns it on). */
object DebugUtils {
    @JvmStatic
    fun isDebugEnabled(): Boolean = PrefsStore.getInt("key_debug_switch") == 1
}

/*
 * Clearing it clears the whole UserSession preferences file.
 */
package app.util

import app.user.UserSession

/** The stored login of this device (user id, token, base info); logout forgets it. */
object SessionCache {
    @JvmStatic
    fun clear() = UserSession.clear()
}

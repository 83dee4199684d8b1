/*
 * Asks the session store to drop one key, sent as a one-entry update that maps the key to null.
 */
package app.core.shared

import app.user.UserSession

/** The user's locally cached values (the session store UserSession reads). */
object LocalStore {
    @JvmStatic
    fun remove(key: String) = UserSession.update(mapOf(key to null))
}

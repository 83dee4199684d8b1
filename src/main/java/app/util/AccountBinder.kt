/*
 * Keeps the bound account as a string in PrefsStore under one key; each bind overwrites it.
 */
package app.util

import app.media.prefs.PrefsStore

/** The account the device's push registration is bound to (the user id after login). */
object AccountBinder {
    private const val KEY = "bound_account"

    @JvmStatic
    fun bind(uid: String) = PrefsStore.putString(KEY, uid)

    @JvmStatic
    fun boundAccount(): String = PrefsStore.getString(KEY)
}

/*
 * Holds one MuteNotice for the session; only update and clear change it, and null means none is
 * known.
 */
package base.core.user

import app.ads.proto.MuteNotice

/** The do-not-disturb settings the login answer carries, kept for the session. */
object MutedInfoStore {
    @JvmStatic
    var mutedInfo: MuteNotice? = null
        private set

    @JvmStatic
    fun update(info: MuteNotice?) {
        mutedInfo = info
    }

    @JvmStatic
    fun clear() {
        mutedInfo = null
    }
}

package com.common.data

import app.media.prefs.PrefsStore

/** The user's switches kept on the device. */
object UserPrefs {
    /** The teenager-mode jump restriction the settings switch stores (1 = on). */
    @JvmStatic
    fun isJumpRestricted(): Boolean = PrefsStore.getInt("key_jump_restrict") == 1
}

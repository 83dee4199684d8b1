/*
 * Caches one stored string in memory. clear drops the cache so the next read loads it from prefs
 * again.
 */
package app.media.restrict

import app.media.prefs.PrefsStore

/** The page-jump restriction setting ("key_jump_restrict"), read once; the debug switch clears it. */
object RestrictUtils {
    private var restrictions: String? = null

    @JvmStatic
    fun restrictions(): String = restrictions ?: PrefsStore.getString("key_jump_restrict").also { restrictions = it }

    @JvmStatic
    fun clear() {
        restrictions = null
    }
}

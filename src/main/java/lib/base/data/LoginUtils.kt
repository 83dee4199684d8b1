package lib.base.data

import android.os.SystemClock

/** Lets a login action through once: a repeated tap within [MIN_INTERVAL_MS] is refused. */
object LoginUtils {
    private const val MIN_INTERVAL_MS = 500L
    private var lastAllowed = -MIN_INTERVAL_MS

    @JvmStatic
    fun checkLogin(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (now - lastAllowed < MIN_INTERVAL_MS) return false
        lastAllowed = now
        return true
    }
}

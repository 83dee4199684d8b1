/*
 * One timestamp is shared by every caller, so a tap on any button blocks taps on all buttons for
 * 500 ms.
 */
package com.common.core

import android.os.SystemClock

/** Lets one tap through in each [INTERVAL_MS]: a second tap sooner is dropped. */
object ClickGuard {
    private const val INTERVAL_MS = 500L
    /**
     * Starting at -500 lets the first tap pass even right after boot.
     */
    private var last = -INTERVAL_MS

    @JvmStatic
    fun isAllowed(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (now - last < INTERVAL_MS) return false
        last = now
        return true
    }
}

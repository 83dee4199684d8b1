/*
 * Hands each call unchanged to HandlerUtils, so timing and threading are whatever HandlerUtils
 * provides.
 */
package base.common.util

import app.media.save.HandlerUtils

/** Main-thread posting under the name the call pages use; see [HandlerUtils]. */
object MainHandler {
    @JvmStatic
    fun post(task: Runnable) = HandlerUtils.post(task)

    @JvmStatic
    fun postDelayed(task: Runnable, delayMillis: Long) = HandlerUtils.postDelayed(task, delayMillis)

    @JvmStatic
    fun remove(task: Runnable) = HandlerUtils.removeCallbacks(task)
}

/*
 * Detects a key that is marked again soon after its first marking. checkAndMark records each new
 * key and schedules its removal, so a repeat inside that window returns true.
 */
package app.media.save

internal object DuplicateGuard {
    private val recentKeys = ArrayList<Long>()

    /**
     * 检查是否重复添加，重复则返回
     * @return 重复返回true, 否则返回false
     */
    internal fun checkAndMark(key: Long): Boolean {
        // A repeat does not restart the window, because the key still drops out when the first
        // scheduled removal runs.
        if (recentKeys.contains(key)) {
            return true
        }
        recentKeys.add(key)

        HandlerUtils.postDelayed({ removeRecentKey(key) }, 500L)
        return false
    }

    internal fun removeRecentKey(key: Long) {
        recentKeys.remove(key)
    }
}

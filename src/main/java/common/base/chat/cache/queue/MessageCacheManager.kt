/*
 * A process-wide holder of the queued conversations and their preload limit.
 */
package common.base.chat.cache.queue

import com.altaza.bean.AuchorBean
import java.util.ArrayDeque

/** The conversations that follow the one opened from the list, queued for the chat screen. */
object MessageCacheManager {
    private const val PRELOAD_COUNT = 10

    /**
     * Volatile, so a queue swapped in on one thread is seen on others. The caller's deque is
     * stored itself, not copied.
     */
    @Volatile
    private var chatQueue = ArrayDeque<AuchorBean>()

    /** How many of the following conversations are queued at most. */
    fun preloadCount(): Int = PRELOAD_COUNT

    fun setChatQueue(queue: ArrayDeque<AuchorBean>) {
        chatQueue = queue
    }

}

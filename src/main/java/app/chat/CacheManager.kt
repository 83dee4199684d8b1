/*
 * Gives out one mutable Entry per user id. The Entry is created on first lookup and kept for as
 * long as the process runs. getInstance, get and getEntry are the same lookup. The Entry fields
 * are volatile, so a write on one thread is seen by the others.
 */
package app.chat

import java.util.concurrent.ConcurrentHashMap

/**
 * What the app keeps in memory for each logged-in user while it runs: free message cards, the
 * gift total last seen in the backpack, and whether matching uses the small window.
 */
object CacheManager {

    class Entry {
        /** Free message cards left. */
        @Volatile
        var count: Int = 0

        @Volatile
        var isSmallWindow: Boolean = false

        @Volatile
        private var giftTotal: Long = 0L

        /**
         * The Int is widened to a Long; for example, 250 is read back by getCachedBalance as 250L.
         */
        fun setGiftTotal(total: Int) {
            giftTotal = total.toLong()
        }

        /** The backpack's gift total as last stored with [setGiftTotal]. */
        fun getCachedBalance(): Long = giftTotal
    }

    private val entries = ConcurrentHashMap<String, Entry>()

    @JvmStatic
    fun getInstance(userId: String): Entry = entries.getOrPut(userId) { Entry() }

    @JvmStatic
    fun get(userId: String): Entry = getInstance(userId)

    @JvmStatic
    fun getEntry(userId: String): Entry = getInstance(userId)
}

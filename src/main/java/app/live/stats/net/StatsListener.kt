/*
 * Receives a player's index and nine unnamed network figures in one call.
 */
package app.live.stats.net

/** Told the network figures of a player. */
interface StatsListener {
    fun onPlayerNetStats(index: Int, v1: Long, v2: Long, v3: Long, v4: Long, v5: Long, v6: Long, v7: Long, v8: Long, v9: Long)
}

/*
 * Returns a static list of the five event ids from IdRegistry, in a fixed order, built anew on
 * each call.
 */
package live.anchor.app.matching.event

import app.media.save.IdRegistry

/** The events the anchor's matching small window listens to: recover matching, and its dialed link's join, quit, cancel and reject. */
object MatchingEvents {
    @JvmStatic
    fun ids(): List<Int> = listOf(
        IdRegistry.getRecoverMatchingId(), IdRegistry.getJoinCommandId(), IdRegistry.getQuitCommandId(),
        IdRegistry.getCancelId(), IdRegistry.getRejectId(),
    )
}

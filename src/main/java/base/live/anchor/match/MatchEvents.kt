/*
 * Returns a new list holding only the page-created event id.
 */
package base.live.anchor.match

import base.common.util.EventIds

/** The events that end the anchor's matching screen: a link room opening (a matched call). */
object MatchEvents {
    @JvmStatic
    fun all(): List<Int> = listOf(EventIds.pageCreated())
}

/*
 * Returns the two call event codes in one array: the wait-answer event first, then the link-call
 * event.
 */
package com.quavadex.ui

import com.base.util.EventCodes

/** The events the anchor's main screen listens to while it lives: the incoming calls. */
object StreamEventIds {
    @JvmStatic
    fun getEventIds(): IntArray = intArrayOf(EventCodes.getWaitAnswerEvent(), EventCodes.getLinkCallEvent())
}

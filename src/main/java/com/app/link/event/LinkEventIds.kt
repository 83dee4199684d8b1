package com.app.link.event

import base.common.util.EventIds

/** The EventCenter ids a call screen listens to while it is open: the link service closing the link. */
object LinkEventIds {
    @JvmStatic
    fun ids(): List<Int> = listOf(EventIds.closeLink())
}

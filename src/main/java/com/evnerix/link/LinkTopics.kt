/*
 * Reads each id from IdRegistry on every call rather than caching it.
 */
package com.evnerix.link

import app.media.save.IdRegistry

/** The bus messages a 1v1 call screen hears: the service closing the link, its stop and charging notices. */
object LinkTopics {
    @JvmStatic
    fun linkHangUp(): Int = IdRegistry.getCloseLinkMsgId()

    @JvmStatic
    fun stopNotice(): Int = IdRegistry.getStopNoticeId()

    @JvmStatic
    fun chargingNotice(): Int = IdRegistry.getChargingNoticeId()

    /**
     * The order is hang-up, stop, charging; Array<Int> reaches Java as Integer[].
     */
    @JvmStatic
    fun all(): Array<Int> = arrayOf(linkHangUp(), stopNotice(), chargingNotice())
}

package com.base.util

import app.media.save.IdRegistry

/** Event ids of incoming calls for the anchor: a call waiting for an answer, and an instant call. */
object EventCodes {
    private val WAIT_ANSWER_EVENT = IdRegistry.generateId()
    private val LINK_CALL_EVENT = IdRegistry.generateId()

    @JvmStatic fun getWaitAnswerEvent(): Int = WAIT_ANSWER_EVENT
    @JvmStatic fun getLinkCallEvent(): Int = LINK_CALL_EVENT
}

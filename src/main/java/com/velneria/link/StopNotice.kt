package com.velneria.link

import com.velneria.link.`MsgTypeOuterClass$MsgType` as MsgType

/** The link service's notice that a call was stopped, with the text to show. */
data class StopNotice(val linkId: Long, val type: MsgType, val msg: String?)

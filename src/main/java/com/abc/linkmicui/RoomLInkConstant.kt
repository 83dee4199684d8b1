/*
 * Each MsgScheduler slot id is set explicitly, so it stays fixed if entries are reordered.
 */
package com.abc.linkmicui

/** Constants of the link rooms. */
object RoomLInkConstant {
    /** The message queues of a link room, by slot id. */
    enum class MsgScheduler(val value: Int) {
        MSG_SCHEDULER_GIFT_ALERT(1),
        MSG_SCHEDULER_GIFT_ANIM(2),
    }
}

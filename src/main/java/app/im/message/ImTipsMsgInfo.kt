package app.im.message

/**
 * A row of the imTipsMsgInfo table: when a tip of [msgType] was last shown in the chat with [userId],
 * and the message price it was shown for.
 */
data class ImTipsMsgInfo(
    var id: Int = 0,
    var userId: String = "",
    var lastShowTime: Long = 0,
    var msgPrice: Long = 0,
    var msgType: Int = 0
)

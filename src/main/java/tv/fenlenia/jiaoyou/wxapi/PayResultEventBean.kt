package tv.fenlenia.jiaoyou.wxapi

/** A WeChat payment's outcome (errno 0 paid, -2 cancelled), posted on the event bus. */
data class PayResultEventBean(
    var prepayId: String? = null,
    var type: Int = 0,
    var errno: Int = 0,
    var errmsg: String? = null,
)

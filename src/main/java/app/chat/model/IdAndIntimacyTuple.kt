package app.chat.model

/***
 * 组装数据实体类
 * */
data class IdAndIntimacyTuple(
    val id: Int,
    val userId: String,
    var intimacy: Long
)

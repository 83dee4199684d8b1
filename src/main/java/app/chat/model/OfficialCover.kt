/*
 * A mutable record with empty or zero defaults that exposes its values twice. Functions serve one
 * set of callers and properties serve another, and both return the same fields, so a change
 * through the constructor's vars shows in both.
 */
package app.chat.model

/** The official assistant's entry of the conversation list: a row of the cover database's officialCover table. */
class OfficialCover(
    var oppositeId: String = "",
    var oneselfId: String = "",
    var dataTime: Long = 0,
    var textContent: String = "",
    var url: String = "",
    var jumpText: String = "",
    var jumpUrl: String = "",
    var avatar: String = "",
    var nickName: String = "",
    var imageWidth: Int = 0,
    var imageHeight: Int = 0,
    var unReadCount: Long = 0,
) {
    fun avatar(): String = avatar

    fun nickName(): String = nickName

    fun time(): Long = dataTime

    fun lastMessage(): String = textContent

    fun unreadCount(): Long = unReadCount

    // The names the anchor's message list reads.
    val nickname get() = nickName
    val time get() = dataTime
    val message get() = textContent
    val unreadCount get() = unReadCount
}

/*
 * A mutable holder for one conversation row; every field starts as an empty string, zero or false,
 * so a fresh row has no nulls.
 */
package app.conversation

/** One row of a conversation list: the peer, the last message's summary and time (seconds), unread and intimacy. */
class ConversationItem {
    var peerId: String = ""
    var appId: Long = 0
    var oneselfId: String = ""
    var nickname: String = ""
    var avatar: String = ""
    var sourcePlatform: String = ""
    var text: String = ""
    var msgType: Int = 0
    var chatType: Int = 0
    var time: Long = 0
    var localTime: Long = 0
    var innerPush: Boolean = false
    var intimacy: Long = 0
    var unreadCount: Int = 0
}

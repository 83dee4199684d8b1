/*
 * Declares only mutable properties, which an implementing class holds and a list row reads and
 * writes: the peer's identity and profile, the last message with its time and counts, and the last
 * call's id, duration, model and type.
 */
package app.chat.model

/** A row of the conversation lists: one peer, the last message and its unread count. */
interface AnchorItem {
    var id: Int
    var owner: String
    var userId: String
    var targetAppTag: Int
    var targetAppName: String
    var ext: String
    var nickname: String
    var avatar: String
    var type: Int
    var realname: String
    var datetime: Long
    var snippet: String
    var unreadCount: Long
    var msgCount: Long
    var replied: Int
    var onlineState: Int
    var latestStatus: Int
    var userReplyTime: Long
    var linkId: Long
    var linkDuration: Long
    var linkModel: Int
    var linkType: Int
}

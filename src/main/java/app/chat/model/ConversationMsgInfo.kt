/*
 * Describes one conversation entry for an AnchorItem list: the peer's identity and profile, the
 * latest snippet and time, unread and message counts, reply and online state, link details,
 * intimacy and a pinned flag. Identity rests on userId alone. equals compares only userId with
 * another ConversationMsgInfo, and hashCode returns the userId hash. Two entries for the same user
 * therefore count as the same item in sets, maps and list lookups, even when their counts or
 * snippets differ.
 */
package app.chat.model

class ConversationMsgInfo(
    override var id: Int = 0,
    override var owner: String = "",
    override var userId: String = "",
    override var targetAppTag: Int = 0,
    override var targetAppName: String = "",
    override var ext: String = "",
    override var nickname: String = "",
    override var avatar: String = "",
    override var type: Int = 0,
    override var realname: String = "",
    override var datetime: Long = 0L,
    override var snippet: String = "",
    override var unreadCount: Long = 0,
    override var msgCount: Long = 0,
    override var replied: Int = 0,
    override var onlineState: Int = 0,
    override var latestStatus: Int = 0,
    override var userReplyTime: Long = 0,
    override var linkId: Long = 0L,
    override var linkDuration: Long = 0L,
    override var linkModel: Int = 0,
    override var linkType: Int = 0,
    var intimacy: Long = 0,
    var isPinned: Boolean = false
) : AnchorItem {

    /**
     * A null argument returns false. Another ConversationMsgInfo matches whenever its userId is
     * equal, whatever its other fields hold. Any other type is left to the inherited equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other is ConversationMsgInfo) {
            return this.userId == other.userId
        }
        return super.equals(other)
    }

    /**
     * Every constructor property feeds result, starting from id and ending with isPinned as 1 or
     * 0. Int fields are added directly; Long and String fields go through hashCode. The value
     * returned is the hash of userId alone, so it agrees with equals.
     */
    override fun hashCode(): Int {
        // Only userId decides the hash, so reassigning userId while the object sits in a hash set
        // or serves as a map key leaves it filed under the old hash.
        var result = id
        result = 31 * result + owner.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + targetAppTag
        result = 31 * result + targetAppName.hashCode()
        result = 31 * result + ext.hashCode()
        result = 31 * result + nickname.hashCode()
        result = 31 * result + avatar.hashCode()
        result = 31 * result + type
        result = 31 * result + realname.hashCode()
        result = 31 * result + datetime.hashCode()
        result = 31 * result + snippet.hashCode()
        result = 31 * result + unreadCount.hashCode()
        result = 31 * result + msgCount.hashCode()
        result = 31 * result + replied
        result = 31 * result + onlineState
        result = 31 * result + latestStatus
        result = 31 * result + userReplyTime.hashCode()
        result = 31 * result + linkId.hashCode()
        result = 31 * result + linkDuration.hashCode()
        result = 31 * result + linkModel
        result = 31 * result + linkType
        result = 31 * result + intimacy.hashCode()
        result = 31 * result + (if (isPinned) 1 else 0)
        return userId.hashCode()
    }

    /**
     * Lists every constructor property except isPinned, with the String values wrapped in single
     * quotes.
     */
    override fun toString(): String {
        return "ConversationMsgInfo(id=$id, owner='$owner', userId='$userId', targetAppTag=$targetAppTag, targetAppName='$targetAppName', ext='$ext', nickname='$nickname', avatar='$avatar', type=$type, realname='$realname', datetime=$datetime, snippet='$snippet', unreadCount=$unreadCount, msgCount=$msgCount, replied=$replied, onlineState=$onlineState, latestStatus=$latestStatus, userReplyTime=$userReplyTime, linkId=$linkId, linkDuration=$linkDuration, linkModel=$linkModel, linkType=$linkType, intimacy=$intimacy)"
    }
}

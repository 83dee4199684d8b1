package tv.fenlenia.jiaoyou.im

import app.chat.model.ConversationMsgInfo
import app.im.message.toChatMessages
import com.altaza.bean.AuchorBean
import com.quavadex.db.MessageCoverRoomDatabase
import com.tencent.imsdk.v2.V2TIMMessage
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.ArrayDeque

/** Conversations of the list as the chat screen takes them, and the list's rows kept up to date as messages arrive. */
object ConversationUtils {
    private val mutex = Mutex()

    fun toAuchorBean(info: ConversationMsgInfo): AuchorBean = AuchorBean().apply {
        uid = info.userId
        nickname = info.nickname
        avatar = info.avatar
        intimacy = info.intimacy
    }

    fun toAuchorQueue(list: List<ConversationMsgInfo>): ArrayDeque<AuchorBean> =
        ArrayDeque(list.map { toAuchorBean(it) })

    /**
     * Keeps a message [owner] received in their conversation with its sender: the conversation
     * comes first in the list with the message as its snippet and one more unread. Runs off the
     * main thread (the store refuses it there).
     */
    suspend fun keepReceived(owner: String, msg: V2TIMMessage) {
        if (owner.isEmpty() || msg.sender == owner) return
        OfficialMessages.parse(msg)?.let { return OfficialMessages.keep(owner, msg, it) }
        val message = listOf(msg).toChatMessages().firstOrNull() ?: return
        val dao = MessageCoverRoomDatabase.getDatabase(owner)!!.getMsgDao()
        mutex.withLock {
            val info = dao.getConversation(owner, msg.sender) ?: ConversationMsgInfo(owner = owner, userId = msg.sender)
            if (message.sendNickName.isNotEmpty()) info.nickname = message.sendNickName
            if (message.sendAvatar.isNotEmpty()) info.avatar = message.sendAvatar
            info.snippet = message.content
            info.datetime = if (message.dataTime > 0) message.dataTime else msg.timestamp * 1000
            info.unreadCount += 1
            info.msgCount += 1
            if (info.id == 0) dao.insert(info) else dao.update(info)
        }
    }
}

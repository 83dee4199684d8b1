package tv.fenlenia.jiaoyou.im

import app.chat.decode.MessageDecoder
import app.chat.model.ConversationMsgInfo
import app.chat.model.OfficialCover
import app.home.model.OfficialMessage
import app.im.event.EventTypes
import app.media.save.StringUtil
import base.common.event.EventCenter
import chat.entity.`OfficialMessage$OfficalMessage`
import com.google.protobuf.Any as AnyMessage
import app.im.message.toChatMessages
import com.altaza.bean.AuchorBean
import com.quavadex.db.MessageCoverRoomDatabase
import com.tencent.imsdk.v2.V2TIMMessage
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import tv.fenlenia.jiaoyou.R
import tv.fenlenia.jiaoyou.data.db.OfficialRoomDatabase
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
        parseOfficialMessage(msg)?.let { return keepOfficial(owner, msg, it) }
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

    /** The IM payload's type of an official assistant's message: a protobuf Any holding an OfficalMessage. */
    const val OFFICIAL_MESSAGE_TYPE_URL = "type.googleapis.com/center.chat.entity.OfficalMessage"

    private fun parseOfficialMessage(msg: V2TIMMessage): `OfficialMessage$OfficalMessage`? {
        val data = msg.customElem?.data ?: return null
        val payload = AnyMessage.parseFrom(MessageDecoder.decode(data.toString(Charsets.UTF_8)))
        if (payload.typeUrl != OFFICIAL_MESSAGE_TYPE_URL) return null
        return `OfficialMessage$OfficalMessage`.parseFrom(payload.value)
    }

    /**
     * Keeps an official message in [owner]'s official store and the official entry of the
     * conversation list (its last message and one more unread), then tells the official page.
     */
    private suspend fun keepOfficial(owner: String, msg: V2TIMMessage, proto: `OfficialMessage$OfficalMessage`) {
        val message = OfficialMessage(
            oneselfId = owner,
            traceId = proto.traceId,
            dataTime = (if (proto.hasSendAt()) proto.sendAt.seconds else msg.timestamp) * 1000,
            textContent = if (proto.hasTextContent()) proto.textContent.text else "",
            url = if (proto.hasImageContent()) proto.imageContent.url else "",
            imageWidth = proto.imageContent.size.width.toInt(),
            imageHeight = proto.imageContent.size.height.toInt(),
            avatar = proto.sender.avatar,
            nickName = proto.sender.nickname,
        )
        mutex.withLock {
            message.id = OfficialRoomDatabase.getDatabase(owner).getOfficialDao().insert(message)
            val covers = MessageCoverRoomDatabase.getDatabase(owner)!!.getCoverDao()
            val unread = covers.getOfficialCover(owner)?.unReadCount ?: 0
            covers.save(
                OfficialCover(
                    oppositeId = msg.sender, oneselfId = owner, dataTime = message.dataTime,
                    textContent = message.textContent.ifEmpty { StringUtil.getString(R.string.imchat_pic_text) },
                    url = message.url, avatar = message.avatar, nickName = message.nickName,
                    imageWidth = message.imageWidth, imageHeight = message.imageHeight, unReadCount = unread + 1,
                )
            )
        }
        EventCenter.getInstance().post(EventTypes.newMessage(), message, null)
    }
}

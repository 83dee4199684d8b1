/*
 * Recognises official assistant messages among IM custom messages and stores them. parse decodes
 * the custom payload to a protobuf Any and unpacks it only when its type URL matches. keep builds
 * an OfficialMessage row, inserts it and updates the owner's official cover under a Mutex, then
 * posts the stored message as a newMessage event.
 */
package tv.fenlenia.jiaoyou.im

import app.chat.decode.MessageDecoder
import app.chat.model.OfficialCover
import app.home.model.OfficialMessage
import app.im.event.EventTypes
import app.media.save.StringUtil
import base.common.event.EventCenter
import chat.entity.`OfficialMessage$OfficalMessage`
import com.google.protobuf.Any as AnyMessage
import com.quavadex.db.MessageCoverRoomDatabase
import com.tencent.imsdk.v2.V2TIMMessage
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import tv.fenlenia.jiaoyou.R
import tv.fenlenia.jiaoyou.data.db.OfficialRoomDatabase

/** The official assistant's messages as they arrive through IM: kept for the official page and the list's official entry. */
object OfficialMessages {
    /** The IM payload's type of an official assistant's message: a protobuf Any holding an OfficalMessage. */
    const val TYPE_URL = "type.googleapis.com/center.chat.entity.OfficalMessage"

    private val mutex = Mutex()

    /** The official message [msg] carries, or null when it carries another kind. */
    fun parse(msg: V2TIMMessage): `OfficialMessage$OfficalMessage`? {
        val data = msg.customElem?.data ?: return null
        // The custom element's bytes are read as UTF-8 text and passed through MessageDecoder
        // before protobuf parsing.
        val payload = AnyMessage.parseFrom(MessageDecoder.decode(data.toString(Charsets.UTF_8)))
        // Any other payload type returns null, so the caller goes on to treat the message as
        // ordinary chat.
        if (payload.typeUrl != TYPE_URL) return null
        return `OfficialMessage$OfficalMessage`.parseFrom(payload.value)
    }

    /**
     * Keeps an official message in [owner]'s official store and the official entry of the
     * conversation list (its last message and one more unread), then tells the official page.
     * Runs off the main thread (the stores refuse it there).
     */
    suspend fun keep(owner: String, msg: V2TIMMessage, proto: `OfficialMessage$OfficalMessage`) {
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
            // The id of the inserted row is set on the message before the message is posted below.
            message.id = OfficialRoomDatabase.getDatabase(owner).getOfficialDao().insert(message)
            val covers = MessageCoverRoomDatabase.getDatabase(owner)!!.getCoverDao()
            // The read and the save both happen under the lock, so two messages arriving together
            // each add 1. With no cover yet, the count starts at 1.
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
        // Posted after the lock is released and carries the stored message with its id.
        EventCenter.getInstance().post(EventTypes.newMessage(), message, null)
    }
}

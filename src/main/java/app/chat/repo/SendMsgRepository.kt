/*
 * Sends every outgoing chat message through one path, send. The message is written to the sender's
 * Room store as sending. It is then encoded as a ChatMessage protobuf inside an Any and sent as an
 * IM custom message, after signing in if needed. Finally it is written back with its final status.
 * Store reads and writes happen under a mutex shared with MessageRepository, so both find or
 * insert a row by tranceId one at a time. An IM error never throws; it only decides status 2.
 */
package app.chat.repo

import app.chat.decode.MessageDecoder
import app.im.message.ImMessageInfo
import base.net.ChannelProvider
import app.media.ImageContent
import app.media.TextContent
import app.media.UrlDuration
import chat.entity.ChatReceiver
import chat.entity.ChatSender
import chat.entity.`ChatMessageOuterClass$ChatMessage`
import com.abc.room.ImMessageRoomDatabase
import com.google.protobuf.Any as AnyMessage
import com.google.protobuf.Timestamp
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import common.`SimpleUser$SimpleUserInfo`
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject
import tv.fenlenia.jiaoyou.im.ConversationUtils
import kotlin.coroutines.resume

/**
 * Sends the user's chat messages through the IM service. Each message is kept in the sender's local
 * store first with status 0 (sending), then marked 1 (sent, with the IM message id) or 2 (failed).
 */
object SendMsgRepository {
    /** The IM payload's type: a protobuf Any holding a ChatMessage. */
    const val CHAT_MESSAGE_TYPE_URL = "type.googleapis.com/center.chat.entity.ChatMessage"

    /**
     * A coroutine Mutex suspends instead of blocking and is not reentrant, so code already holding
     * it must not lock it again.
     */
    private val mutex = Mutex()

    /** The gRPC channels of the app's backend. */
    fun getChannelProvider() = ChannelProvider

    /** Held while the local store is checked and written, by the senders here and by MessageRepository. */
    fun getMutex(): Mutex = mutex

    /** Sends a text message; one with no text but blanks is not sent. */
    suspend fun sendMsg(message: ImMessageInfo) {
        // Only text (msgType 1) is checked; voice and image messages go through even with blank
        // content.
        if (message.msgType == 1 && message.content.isBlank()) {
            return
        }
        send(message)
    }

    /** Sends a voice message: url1 holds {"url", "duration"} of the recording. */
    suspend fun sendAudioMessage(message: ImMessageInfo) = send(message)

    /** Sends an image message: url1 holds {"url", "width", "height"}, url2 the thumbnail's. */
    suspend fun sendImageMessage(message: ImMessageInfo) = send(message)

    /** Shows [message] as its conversation's last message in the conversation list. */
    suspend fun updateCover(message: ImMessageInfo) = ConversationUtils.keepCover(message)

    private suspend fun send(message: ImMessageInfo) {
        val dao = ImMessageRoomDatabase.getInstance(message.oneselfId).messageDao()
        // Set before the first write, so the stored row reads as sending.
        message.sendStatus = 0
        // Lookup and write happen under one lock, so a message already stored, such as a retry
        // with the same tranceId, reuses its row instead of adding a second one.
        mutex.withLock {
            val stored = dao.getMessageByTranceId(message.oneselfId, message.oppositeId, message.tranceId)
            if (stored == null) {
                dao.insertAll(listOf(message))
            } else {
                // Takes the stored row's id so that updateMessage writes to that row.
                message.id = stored.id
                dao.updateMessage(message)
            }
        }
        val payload = AnyMessage.newBuilder()
            .setTypeUrl(CHAT_MESSAGE_TYPE_URL)
            .setValue(toProto(message).toByteString())
            .build()
        // Login failures are swallowed; the loginUser check below decides whether a send is tried.
        signInToIm(message.oneselfId)
        val manager = V2TIMManager.getMessageManager()
        val imMessage = manager.createCustomMessage(MessageDecoder.encode(payload.toByteArray()).toByteArray())
        // When the IM session belongs to another user, no send is tried and sent stays null. Both
        // callbacks resume, and an error resumes with null.
        val sent = if (V2TIMManager.getInstance().loginUser != message.oneselfId) null else suspendCancellableCoroutine<V2TIMMessage?> { cont ->
            manager.sendMessage(imMessage, message.receiverId, null, 0, false, null,
                object : V2TIMValueCallback<V2TIMMessage> {
                    override fun onSuccess(result: V2TIMMessage?) = cont.resume(result)
                    override fun onError(code: Int, desc: String?) = cont.resume(null)
                })
        }
        // Re-reads the row under the lock, because it may have changed during the send; when the
        // row is gone, the id from the first step is kept.
        mutex.withLock {
            val stored = dao.getMessageByTranceId(message.oneselfId, message.oppositeId, message.tranceId)
            message.id = stored?.id ?: message.id
            // For example, success gives 1 with the IM msgID, and an error gives 2 with msgId left
            // as it was.
            message.sendStatus = if (sent != null) 1 else 2
            if (sent != null) message.msgId = sent.msgID
            dao.updateMessage(message)
        }
        // the sender's conversation list keeps it (and the conversation counts as replied)
        if (sent != null) ConversationUtils.keepSent(message.oneselfId, message.receiverId, sent)
    }

    /** The IM connection follows the app's signed-in user: it signs in again when another user sends. */
    private suspend fun signInToIm(userId: String) {
        // Already signed in as this user means no login call.
        if (V2TIMManager.getInstance().loginUser == userId) return
        // Both outcomes resume with Unit, so a failed login only shows later as loginUser still
        // differing.
        suspendCancellableCoroutine<Unit> { cont ->
            V2TIMManager.getInstance().login(userId, "", object : V2TIMCallback {
                override fun onSuccess() = cont.resume(Unit)
                override fun onError(code: Int, desc: String?) = cont.resume(Unit)
            })
        }
    }

    /**
     * dataTime is in milliseconds and sentAt in seconds, so 1234567 becomes 1234. An id that is
     * not numeric is sent as uid 0.
     */
    private fun toProto(message: ImMessageInfo): `ChatMessageOuterClass$ChatMessage` {
        val builder = `ChatMessageOuterClass$ChatMessage`.newBuilder()
            .setTraceId(message.tranceId)
            .setSentAt(Timestamp.newBuilder().setSeconds(message.dataTime / 1000))
            .setIntimacy(message.intimacyProgress)
            .setSender(
                ChatSender.newBuilder().setUid(message.sendId.toLongOrNull() ?: 0)
                    .setSimpleUserInfo(
                        `SimpleUser$SimpleUserInfo`.newBuilder().setNickname(message.sendNickName)
                            .setAvatar(message.sendAvatar).setAge(message.sendAge).build()
                    )
            )
            .setReceiver(
                ChatReceiver.newBuilder().setUid(message.receiverId.toLongOrNull() ?: 0)
                    .setSimpleUserInfo(
                        `SimpleUser$SimpleUserInfo`.newBuilder().setNickname(message.receiverNickName)
                            .setAvatar(message.receiverAvatar).setAge(message.receiverAge).build()
                    )
            )
        // 2 is voice, 3 is image, and every other type is sent as text from content.
        when (message.msgType) {
            2 -> {
                val voice = json(message.url1)
                // A missing key gives an empty url or a duration of 0.
                builder.setAudio(UrlDuration.newBuilder().setUrl(voice.optString("url")).setDuration(voice.optLong("duration")))
            }
            3 -> {
                val image = json(message.url1)
                builder.setImage(
                    ImageContent.newBuilder().setUrl(image.optString("url"))
                        .setThumbUrl(json(message.url2).optString("url", image.optString("url")))
                        .setSize(
                            ImageContent.MediaSize.newBuilder().setWidth(image.optLong("width"))
                                .setHeight(image.optLong("height"))
                        )
                )
            }
            else -> builder.setText(TextContent.newBuilder().setText(message.content))
        }
        return builder.build()
    }

    /**
     * Any parse failure, including blank text, gives an empty object, so the opt calls return
     * their defaults.
     */
    private fun json(text: String): JSONObject = try {
        JSONObject(text)
    } catch (e: Exception) {
        JSONObject()
    }
}

// Stand-in for the app's backend: the chat services' calls (the quick replies of the user's chat page,
// an anchor's chat settings and prices, and whether paid messages were answered in time).
package stubs.backend

import app.ads.proto.MsgReplyInfoGrpc
import app.ads.proto.ReplyInfoList
import app.ads.proto.TraceReply
import app.chat.ImClient
import app.chat.QuickReply
import app.chat.QuickReplyList
import app.chat.proto.ChatSettings
import app.chat.proto.ChatSettingsStub
import com.velneria.passport.`MsgReplyInfoOuterClass$MsgReplyStatus`
import io.grpc.Status
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap

/** The Im service: the quick replies a user's chat page offers, as the operators published them. */
object ImCalls : Calls {
    private val replies = Collections.synchronizedMap(WeakHashMap<Backend, List<String>>())

    /** Publishes the quick replies, in order; they replace the ones before. */
    fun publishQuickReplies(backend: Backend, texts: List<String>) {
        replies[backend] = texts
    }

    override fun calls() = listOf(
        // The published replies, numbered from 1 (none until some are published).
        call(ImClient.GET_QUICK_REPLY_LIST) {
            QuickReplyList.newBuilder().addAllQuickReplies((replies[this] ?: emptyList()).mapIndexed { i, text ->
                QuickReply.newBuilder().setId(i + 1L).setContent(text).build()
            }).build()
        },
    )
}

/** The ChatSettings service: each anchor's chat settings (prices of text, voice, pictures and calls). */
object ChatSettingsCalls : Calls {
    private val settings = Collections.synchronizedMap(WeakHashMap<Backend, ConcurrentHashMap<Long, ChatSettings>>())

    /** Publishes [anchorUid]'s settings; they replace the ones before. */
    fun publish(backend: Backend, anchorUid: Long, chatSettings: ChatSettings) {
        settings.getOrPut(backend) { ConcurrentHashMap() }[anchorUid] = chatSettings
    }

    override fun calls() = listOf(
        // An unknown user, or one with no published settings (not an anchor), is refused.
        call(ChatSettingsStub.GET_ANCHOR_INFO) { request ->
            if (users[request.anchorUid] == null) fail(Status.NOT_FOUND, "no such user")
            settings[this]?.get(request.anchorUid) ?: fail(Status.NOT_FOUND, "该用户不是主播")
        },
    )
}

/**
 * The MsgReplyInfo service: whether the anchor answered a paid message within [REPLY_WINDOW_SECONDS]
 * (its earnings settle), missed the window (it is refunded) or may still answer.
 */
object MsgReplyCalls : Calls {
    const val REPLY_WINDOW_SECONDS = 24 * 3600L

    /** A paid message by its trace id, when it was sent and when its receiver answered (seconds; null: not yet). */
    class PaidMessage(val traceId: String, val sentAt: Long, val repliedAt: Long? = null)

    private val paid = Collections.synchronizedMap(WeakHashMap<Backend, ConcurrentHashMap<String, PaidMessage>>())

    /** Records a paid message (or its answer, sent again with [PaidMessage.repliedAt]). */
    fun publish(backend: Backend, message: PaidMessage) {
        paid.getOrPut(backend) { ConcurrentHashMap() }[message.traceId] = message
    }

    override fun calls() = listOf(
        // The state of each asked paid message; trace ids of no paid message are left out.
        call(MsgReplyInfoGrpc.getGetInfoMethod()) { request ->
            if (request.traceIdCount == 0) fail(Status.INVALID_ARGUMENT, "no trace ids")
            val now = System.currentTimeMillis() / 1000
            ReplyInfoList.newBuilder().addAllReplyInfoItems(request.traceIdList.mapNotNull { paid[this]?.get(it) }.map {
                val replied = it.repliedAt
                val status = when {
                    replied != null && replied - it.sentAt <= REPLY_WINDOW_SECONDS -> `MsgReplyInfoOuterClass$MsgReplyStatus`.MSG_REPLY_STATUS_REPLIED
                    (replied ?: now) - it.sentAt > REPLY_WINDOW_SECONDS -> `MsgReplyInfoOuterClass$MsgReplyStatus`.MSG_REPLY_STATUS_REPLY_TIMEOUT
                    else -> `MsgReplyInfoOuterClass$MsgReplyStatus`.MSG_REPLY_STATUS_NOT_REPLY
                }
                TraceReply.newBuilder().setTraceId(it.traceId).setMsgReplyStatus(status).build()
            }).build()
        },
    )
}

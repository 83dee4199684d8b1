package app.gift.dialog.model

import app.gift.dialog.UserCardInfo
import app.gift.dialog.attachment.MessageAttachment
import app.chat.event.extra.MessageExtras
import com.altaza.imchat.bean.MsgEarningsStatus
import com.altaza.imchat.bean.MsgSubType
import com.velneria.passport.`UserOuterClass$GetUserCardInfoRes`
import org.json.JSONObject

/** One row of the chat list: a stored message as the chat screen shows it ([viewType] picks the row layout). */
class ChatMessage {
    var msgId: String = ""
    var tranceId: String = ""
    var amount: Long = 0
    var content: String = ""
    var text: String = ""
    var sendStatus: Int = 0
    var sendStatusDescription: String = ""
    var status: Int = 0
    var isOutGoing: Boolean = false
    var url1: String = ""
    var url2: String = ""
    var msgType: Int = 0
    var viewType: Int = 0
    var linkType: Int = 0
    var linkModel: Int = 0
    var linkDuration: Long = 0
    var linkId: Long = 0
    var isRead: Boolean = false
    var dataTime: Long = 0
    var relativeTime: String = ""
    var isShowTime: Boolean = false
    var intimacyProgress: Long = 0
    var innerIntimacyProgress: Long = 0
    var intimacyText: String = ""
    var msgPrice: Long = 0
    var noReplyRefundTypeForMale: Int = 0
    var msgEarningsStatus: MsgEarningsStatus = MsgEarningsStatus.NO_REPLY_TYPE
    var msgSubType: MsgSubType = MsgSubType.UNKNOWN
    var violationHintMsg: String = ""
    var isViolation: Boolean = false
    var attachment: MessageAttachment? = null
    var thumbAttachment: MessageAttachment? = null
    var extras: MessageExtras? = null
    var voiceInfo: VoiceInfo? = null
    var userCardInfo: `UserOuterClass$GetUserCardInfoRes`? = null

    /** A message that shows its time moves the time divider's cursor to its own time. */
    val hasCursor: Boolean
        get() = isShowTime
    val cursor: Long
        get() = dataTime

    /** The voice of a message this user sent: url1 holds {"url", "duration"}. */
    fun prepareAudioSelf() {
        voiceInfo = parseVoice(url1)
    }

    /** The voice of a received message, from the same url1 JSON. */
    fun prepareAudioOther() {
        voiceInfo = parseVoice(url1)
    }

    companion object {
        /** The row type of the peer's profile card shown above the oldest message. */
        const val USER_CARD_VIEW_TYPE = 24

        @JvmStatic
        fun fromUserCard(card: `UserOuterClass$GetUserCardInfoRes`) = ChatMessage().apply {
            viewType = USER_CARD_VIEW_TYPE
            userCardInfo = card
        }
    }

    private fun parseVoice(json: String): VoiceInfo? = try {
        val o = JSONObject(json)
        VoiceInfo(o.optString("url"), o.optLong("duration"))
    } catch (e: Exception) {
        null
    }

    /** The peer's profile card a card message (msgType 24) carries, as UserCardInfoLoader builds it. */
    var userInfo: UserCardInfo? = null
}

/*
 * A mutable row model that the chat screen fills field by field from a stored message; the
 * read-only properties only rename fields for the row holders. Images come from attachment or from
 * url1's JSON, and voice comes from url1's JSON through prepareAudioSelf or prepareAudioOther. The
 * profile card row is made by fromUserCard with its own view type.
 */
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
    /**
     * A fresh row counts as not replied to and of unknown subtype until these are set.
     */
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

    // The names the chat rows (app.chat.viewholder) read.
    val showTime: Boolean
        get() = isShowTime
    val timeText: String
        get() = relativeTime
    /** The image of an image message (url1's {"url", "width", "height"}). */
    val imageAttrs: MessageAttachment
        get() = attachment ?: MessageAttachment(url1)
    val thumbImageAttrs: MessageAttachment?
        get() = thumbAttachment
    /** A call message's mode (LinkContent.Mode: audio or video); [linkType] says how it ended. */
    val linkStatus: Int
        get() = linkModel
    /** 0 sending, 1 sent, 2 failed. */
    val sendState: Int
        get() = status
    /** A tip row: 0 the reward tip for [tipAmount], 1 the VIP tip. */
    var tipType: Int = 0
    var tipAmount: Long = 0
    /** The profile card's pulse: played once ([pulseShown]), or again while [needsPulse]. */
    var pulseShown: Boolean = false
    /**
     * Set through setNeedsPulse; pulseShown is separate, so a row can be asked to pulse again
     * after it has played once.
     */
    private var pulse: Boolean = false

    fun needsPulse(): Boolean = pulse

    fun setNeedsPulse(value: Boolean) {
        pulse = value
    }

    /**
     * Null when no card info is set; otherwise a new wrapper on each call. Its desc drops an age
     * of 0 and any empty fields: age 0, height 170cm, job teacher and the rest empty gives "170cm
     * | teacher".
     */
    fun userCard(): UserCard? = userCardInfo?.let { UserCard(it) }

    /** The peer's profile card as its row shows it. */
    class UserCard(private val card: `UserOuterClass$GetUserCardInfoRes`) {
        fun name(): String? = card.nickname

        fun avatarUrl(): String? = card.avatar

        /** Age, height, weight, home town and job, those that are set, joined with " | ". */
        fun desc(): String? = listOf(
            if (card.age > 0) "${card.age}岁" else "", card.height, card.weight, card.from, card.job
        ).filter { it.isNotEmpty() }.joinToString(" | ")
    }

    /** The voice of a message this user sent: url1 holds {"url", "duration"}. */
    fun prepareAudioSelf() {
        // Both prepare methods parse the same url1. A missing key gives an empty url or a duration
        // of 0, and unreadable JSON leaves voiceInfo null.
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
            // The card row has no message fields; only the view type and the card are set.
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

/*
 * Converts chat messages between the protobuf wire form, the stored ChatMessageBean,
 * conversation-list rows and the ChatMessage objects the chat UI renders. Incoming IM SDK messages
 * go through parseChatMessage, then fromProtoMessage into beans, then toUiMessage or toUiMessages,
 * which pick a view type from the direction and msgType. Outgoing messages start in
 * buildOutgoingMessage and later take server results through updateFromMessage. All stages share
 * integer msgType codes: 1 text, 2 audio, 3 image, 4 video, 6 gift, 11 share, 12 call link and 13
 * notice. The builders read the current user's id from UserSession.
 */
package app.im.message

import app.chat.decode.MessageDecoder
import app.chat.event.ChatEventListener
import app.chat.event.extra.MessageExtras
import tv.fenlenia.jiaoyou.R
import app.conversation.ConversationItem
import app.gift.dialog.attachment.MessageAttachment
import app.gift.dialog.constants.MessageTextConstants
import app.gift.dialog.model.ChatMessage
import app.media.save.DateUtils
import app.media.save.HashUtils2
import app.media.save.LogStub
import app.media.save.StringUtil as StringUtilsLite
import com.google.protobuf.Any as AnyMessage
import app.user.UserSession
import chat.entity.`ChatMessageOuterClass$ChatMessage`
import com.altaza.bean.AuchorBean
import chat.entity.`ChatMessageOuterClass$LinkContent`.Mode as LinkMode
import chat.entity.`ChatMessageOuterClass$LinkContent`.Type as LinkType
import com.altaza.imchat.bean.MsgPayType
import com.altaza.imchat.bean.MsgSubType
import com.tencent.imsdk.v2.V2TIMMessage
import java.util.UUID
import org.json.JSONException
import org.json.JSONObject

/**
 * Serialises a media url and its size as a JSON object string; beans store this form in url1 and
 * url2 for images. A JSONException is swallowed, so the result keeps only the keys added before
 * the failure. Because org.json drops a key put with a null value, a null url gives an object with
 * no "url" key.
 */
fun toMediaJson(url: String?, width: Long, height: Long): String {
    val jsonObject = JSONObject()
    try {
        jsonObject.put("url", url)
        jsonObject.put("width", width)
        jsonObject.put("height", height)
    } catch (e: JSONException) {
        // empty
    }
    return jsonObject.toString()
}

/**
 * Maps a wire message to a bean that is already marked as sent (sendStatus 1). The peer is
 * whichever of sender or receiver is not the current user, so the same mapping serves both
 * directions. outGoing and msgId are not set here; toChatMessages fills them in. The content case
 * sets msgType and the fields for that type, and an unrecognised case gives msgType 0.
 */
fun `ChatMessageOuterClass$ChatMessage`.fromProtoMessage(): ChatMessageBean = run {
    val sender = sender
    val receiver = receiver
    val bean = ChatMessageBean()
    bean.fromSystem = fromSystem
    bean.tranceId = traceId
    bean.amount = amount
    bean.msgPrice = userCostAmount
    // Wire time is in seconds and bean time in milliseconds, so 12 s becomes 12000 ms.
    bean.dataTime = sentAt.seconds * 1000
    bean.oneselfId = UserSession.getUserId()
    // If the sender is the current user, the message is ours and the peer is the receiver.
    bean.oppositeId =
        (if (sender.uid.toString() == UserSession.getUserId()) receiver.uid else sender.uid).toString()
    bean.sendStatus = 1
    bean.sendId = sender.uid.toString()
    bean.sendNickName = sender.simpleUserInfo?.nickname ?: ""
    bean.sendAge = sender.simpleUserInfo?.age ?: 0
    bean.sendAvatar = sender.simpleUserInfo?.avatar ?: ""
    bean.receiverId = receiver?.uid?.toString() ?: ""
    bean.receiverNickName = receiver?.simpleUserInfo?.nickname ?: ""
    bean.receiverAge = receiver?.simpleUserInfo?.age ?: 0
    bean.receiverAvatar = receiver?.simpleUserInfo?.avatar ?: ""
    bean.intimacyProgress = intimacy
    bean.msgSubType = toMsgSubType(freeReason)
    // A sensitive message gets both a fixed warning hint and violationType 1, which toUiMessage
    // turns into isViolation.
    if (extra.isSensitive) {
        bean.violationHintMsg = "请谨慎辨别陌生人添加联系方式的要求，谨防上当受骗"
    }
    bean.violationType = if (extra.isSensitive) 1 else 0

    when (contentCase) {
        `ChatMessageOuterClass$ChatMessage`.ContentCase.TEXT -> {
            bean.content = text?.text ?: ""
            bean.msgType = 1
        }

        `ChatMessageOuterClass$ChatMessage`.ContentCase.IMAGE -> {
            bean.msgType = 3
            val size = image.size
            // url1 holds the full image and url2 the thumbnail, both tagged with the full image's
            // dimensions. Only the incoming UI branch reads url2, as thumbAttachment.
            bean.url1 = toMediaJson(image.url, size.width, size.height)
            bean.url2 = toMediaJson(image.thumbUrl, size.width, size.height)
            bean.content = StringUtilsLite.getString(R.string.imchat_pic_text)
        }

        `ChatMessageOuterClass$ChatMessage`.ContentCase.AUDIO -> {
            bean.msgType = 2
            // Audio url1 is JSON with url and duration instead of the width and height shape used
            // for images.
            val jsonObject = JSONObject()
            try {
                jsonObject.put("url", audio.url)
                jsonObject.put("duration", audio.duration)
            } catch (e: JSONException) {
                //empty
            }
            bean.url1 = jsonObject.toString()
            bean.content = StringUtilsLite.getString(R.string.imchat_audio_text)
        }

        `ChatMessageOuterClass$ChatMessage`.ContentCase.VIDEO -> {
            bean.msgType = 4
            // Video url1 stores the bare url, not JSON.
            bean.url1 = video.url
            bean.content = StringUtilsLite.getString(R.string.imchat_video_text)
        }

        `ChatMessageOuterClass$ChatMessage`.ContentCase.SHARE -> {
            bean.msgType = 11
        }

        `ChatMessageOuterClass$ChatMessage`.ContentCase.LINK -> {
            bean.msgType = 12
            bean.linkModel = link.mode.number
            bean.linkType = link.type.number
            bean.linkId = link?.id ?: 0
            bean.linkDuration = link?.duration ?: 0
            // MODE_UNKNOWN is grouped with video for the preview text. Any other mode value leaves
            // content unset.
            when (link.mode.number) {
                LinkMode.MODE_AUDIO.number -> {
                    bean.content = StringUtilsLite.getString(R.string.imchat_audio_conversation_text)
                }

                LinkMode.MODE_VIDEO.number,
                LinkMode.MODE_UNKNOWN.number -> {
                    bean.content = StringUtilsLite.getString(R.string.imchat_video_conversation_text)
                }
            }
        }

        `ChatMessageOuterClass$ChatMessage`.ContentCase.GIFT -> {
            bean.msgType = 6
            val gift = gift
            bean.giftLeftDescription = gift?.receiverText ?: ""
            bean.giftRightDescription = gift?.senderText ?: ""
            bean.giftResource = gift?.resource ?: ""
            bean.giftUrl = gift?.icon ?: ""
            bean.giftType = gift?.giftType?.ordinal ?: 0
            bean.giftName = gift?.giftName ?: ""
            bean.content = StringUtilsLite.getString(R.string.imchat_gift_text)
            bean.webmInfo = gift.webmInfo
        }

        `ChatMessageOuterClass$ChatMessage`.ContentCase.NOTICE -> {
            bean.msgType = 13
            bean.content = notice.text
            // Notice text goes into both content and intimacyText, because toUiMessage renders
            // msgType 13 from intimacyText and innerIntimacyProgress.
            bean.intimacyText = notice.text
            bean.innerIntimacyProgress = notice.intimacy
        }

        else -> {
            bean.msgType = 0
        }
    }
    bean
}

/**
 * Audio messages get msgType 2, and the caller supplies both url fields.
 */
fun buildAudioMessage(receiver: AuchorBean, url1: String, url2: String): ChatMessageBean {
    return buildOutgoingMessage(receiver, MessageTextConstants.AUDIO_MSG_TEXT, 2, url1, url2)
}

/**
 * Image messages get msgType 3 with url2 left empty, since the outgoing image view reads only
 * url1.
 */
fun buildImageMessage(receiver: AuchorBean, url1: String): ChatMessageBean {
    return buildOutgoingMessage(receiver, MessageTextConstants.IMAGE_MSG_TEXT, 3, url1)
}

/** The same, as the chat view models build a message to the peer they show. */
fun AuchorBean.buildOutgoingMessage(content: String, payType: MsgPayType = MsgPayType.PAY_TYPE_ANCHOR_SPECIFIED) =
    buildOutgoingMessage(this, content, sendType = payType)

/**
 * Builds a local outgoing bean with sendStatus 0 (not yet confirmed), outGoing and isRead set to
 * true, and the current time in milliseconds. msgType defaults to 1 (text) and the pay type to
 * anchor-specified.
 */
fun buildOutgoingMessage(
    receiver: AuchorBean,
    content: String,
    msgType: Int = 1,
    url1: String = "",
    url2: String = "",
    sendType: MsgPayType = MsgPayType.PAY_TYPE_ANCHOR_SPECIFIED
): ChatMessageBean {
    val bean = ChatMessageBean()
    bean.fromSystem = false
    bean.content = content
    // The trace id is the current epoch second followed by a hash of user id, peer id, content,
    // time and a random UUID. Two identical texts sent in the same second therefore still get
    // different ids.
    bean.tranceId = "" + System.currentTimeMillis() / 1000 +
            HashUtils2.hash(UserSession.getUserId() + receiver.uid + content + System.currentTimeMillis() + UUID.randomUUID())
    bean.dataTime = System.currentTimeMillis()
    bean.msgType = msgType
    bean.oneselfId = UserSession.getUserId()
    bean.oppositeId = receiver.uid
    bean.sendStatus = 0
    bean.sendId = UserSession.getUserId()
    bean.sendNickName = UserSession.getUserNickname()
    bean.sendAge = UserSession.getUserAge()
    bean.sendAvatar = UserSession.getUserAvatar()
    bean.url1 = url1
    bean.url2 = url2
    bean.receiverAvatar = receiver.avatar ?: ""
    bean.receiverAge = receiver.age
    bean.receiverId = receiver.uid
    bean.receiverNickName = receiver.nickname ?: ""
    bean.intimacyProgress = receiver.intimacy.toLong()
    bean.isRead = true
    bean.outGoing = true
    bean.sendType = sendType
    return bean
}

/**
 * Builds a conversation-list row from an incoming message, taking the sender as the peer and
 * pairing a short preview text with a msgType per content case. NOTICE is not listed here, so it
 * falls into the unknown-message text with type 0. chatType is always 2, and localTime is passed
 * through unchanged.
 */
fun `ChatMessageOuterClass$ChatMessage`.toConversationItem(localTime: Long): ConversationItem {
    val contentPair = when (contentCase) {
        `ChatMessageOuterClass$ChatMessage`.ContentCase.TEXT -> {
            text.text to 1
        }

        `ChatMessageOuterClass$ChatMessage`.ContentCase.IMAGE -> "发来一张${StringUtilsLite.getString(R.string.imchat_pic_text)}" to 3
        `ChatMessageOuterClass$ChatMessage`.ContentCase.AUDIO -> "发来一条${StringUtilsLite.getString(R.string.imchat_audio_text)}" to 2
        `ChatMessageOuterClass$ChatMessage`.ContentCase.VIDEO -> "发来一个${StringUtilsLite.getString(R.string.imchat_video_text)}" to 4
        `ChatMessageOuterClass$ChatMessage`.ContentCase.SHARE -> {
            "分享" to 11
        }

        `ChatMessageOuterClass$ChatMessage`.ContentCase.LINK -> {
            // Every mode other than audio, unknown included, previews as a video call.
            when (link.mode.number) {
                LinkMode.MODE_AUDIO.number -> {
                    StringUtilsLite.getString(R.string.imchat_audio_conversation_text) to 12
                }

                else -> {
                    StringUtilsLite.getString(R.string.imchat_video_conversation_text) to 12
                }
            }
        }

        `ChatMessageOuterClass$ChatMessage`.ContentCase.GIFT -> {
            "送来了一个${StringUtilsLite.getString(R.string.imchat_gift_text)}" to 6
        }

        else -> {
            StringUtilsLite.getString(R.string.imchat_you_receive_unknown_msg) to 0
        }
    }
    return ConversationItem().apply {
        avatar = sender.simpleUserInfo.avatar
        nickname = sender.simpleUserInfo.nickname
        // Row time stays in seconds here, unlike bean dataTime, which is in milliseconds.
        time = sentAt.seconds
        peerId = sender.uid.toString()
        appId = sender.appId
        sourcePlatform = sender.simpleUserInfo.sourcePlatform
        text = contentPair.first
        msgType = contentPair.second
        chatType = 2
        oneselfId = UserSession.getUserId()
        innerPush = this@toConversationItem.innerPush
        this.localTime = localTime
        this.intimacy = this@toConversationItem.intimacy
    }
}

/**
 * Maps a call link type number to a status label. isOpposite chooses the peer-side wording for
 * reject, no-answer and busy. Hang-up returns the duration embedded in the text, and busy shares
 * its branch with the default type.
 */
fun getCallStatusText(type: Int, isOpposite: Boolean, duration: Long): String {
    return when (type) {
        LinkType.TYPE_CANCEL.number -> {
            "通话取消"
        }

        LinkType.TYPE_REJECT.number -> {
            if (isOpposite) "对方已拒绝" else "已拒绝"
        }

        LinkType.TYPE_NO_ANSWER.number -> {
            if (isOpposite) "对方无答应" else "对方已取消"
        }

        LinkType.TYPE_HANG_UP.number -> {
            "time = $duration"
        }

        LinkType.TYPE_BUSY.number,
        LinkType.TYPE_DEFAULT.number -> {
            if (isOpposite) "对方忙线中" else "忙线未接听"
        }

        else -> {
            "nononononononon"
        }
    }
}

/**
 * Reads the custom element bytes as UTF-8, runs them through MessageDecoder, parses the result as
 * a protobuf Any and unpacks the inner ChatMessage. The result is null when there is no custom
 * element or when typeUrl differs from the expected ChatMessage type. Protobuf parse errors are
 * not caught here and reach the caller.
 */
fun V2TIMMessage.parseChatMessage(): `ChatMessageOuterClass$ChatMessage`? {
    if (customElem != null && customElem.data != null) {
        val decode =
            MessageDecoder.decode(customElem.data.toString(Charsets.UTF_8))
        val messageProto = AnyMessage.parseFrom(decode).apply {
            if ("type.googleapis.com/center.chat.entity.ChatMessage" != typeUrl) {
                // apply is inline, so this return exits parseChatMessage itself rather than the
                // lambda.
                return null
            }
        }
        return `ChatMessageOuterClass$ChatMessage`.parseFrom(messageProto.value)
    }
    return null
}

/**
 * Maps the wire free reason to the local subtype. Any reason not listed here, including
 * unrecognised values, maps to UNKNOWN.
 */
fun toMsgSubType(type: `ChatMessageOuterClass$ChatMessage`.FreeReason): MsgSubType {
    return when (type) {
        `ChatMessageOuterClass$ChatMessage`.FreeReason.FREE_REASON_SYSTEM_SEND -> {
            MsgSubType.FREE_SYSTEM_SEND_TYPE
        }

        `ChatMessageOuterClass$ChatMessage`.FreeReason.FREE_REASON_INTIMACY_HEART_UP_FREE -> {
            MsgSubType.FREE_INTIMACY_HEART_UP_TYPE
        }

        `ChatMessageOuterClass$ChatMessage`.FreeReason.FREE_REASON_INTIMACY_PRIVILEGE -> {
            MsgSubType.FREE_INTIMACY_PRIVILEGE
        }

        `ChatMessageOuterClass$ChatMessage`.FreeReason.FREE_REASON_ZERO_PRICE -> {
            MsgSubType.FREE_ZERO_PRICE_TYPE
        }

        `ChatMessageOuterClass$ChatMessage`.FreeReason.FREE_REASON_MATCHING -> {
            MsgSubType.FREE_LOVE_MATCH_TYPE
        }

        else -> {
            MsgSubType.UNKNOWN
        }
    }
}

/**
 * Converts with timestamp 0 and no listener, then recomputes isShowTime against the given time.
 * For example, a dataTime 400000 ms after time gives 400000 > 300000, so the divider is shown.
 */
fun ChatMessageBean.toTimedUiMessage(time: Long): ChatMessage {
    val chatMessage = this.toUiMessage(0, null)
    chatMessage.isShowTime = chatMessage.dataTime - time > 5 * 60 * 1000L
    return chatMessage
}

/**
 * Copies send-result fields from newMsg onto this bean in place and returns this. Content,
 * msgType, dataTime, the sender and receiver fields and outGoing are left untouched.
 */
fun ChatMessageBean.updateFromMessage(newMsg: ChatMessageBean): ChatMessageBean {
    sendStatus = newMsg.sendStatus
    sendStatusDescription = newMsg.sendStatusDescription
    tranceId = newMsg.tranceId
    msgId = newMsg.msgId
    md5Id = newMsg.md5Id
    intimacyProgress = newMsg.intimacyProgress
    intimacyText = newMsg.intimacyText
    innerIntimacyProgress = newMsg.innerIntimacyProgress
    amount = newMsg.amount
    msgPrice = newMsg.msgPrice
    url1 = newMsg.url1
    url2 = newMsg.url2
    violationHintMsg = newMsg.violationHintMsg
    violationType = newMsg.violationType
    return this
}

/**
 * Copies the bean's fields into a UI message, flags a time divider when the message is more than
 * five minutes after timeStamp, and then picks viewType from direction and msgType. Text, image,
 * audio, call and gift use different view numbers for outgoing and incoming messages. Notice (25)
 * and type 14 (26) share a view number in both directions. Unknown types get view 2 with a
 * fallback text.
 */
fun ChatMessageBean.toUiMessage(timeStamp: Long, listener: ChatEventListener? = null): ChatMessage =
    ChatMessage().apply {
        msgId = this@toUiMessage.msgId
        amount = this@toUiMessage.amount
        content = this@toUiMessage.content
        sendStatus = this@toUiMessage.sendStatus
        sendStatusDescription = this@toUiMessage.sendStatusDescription
        isOutGoing = this@toUiMessage.outGoing
        url1 = this@toUiMessage.url1
        url2 = this@toUiMessage.url2
        msgType = this@toUiMessage.msgType
        viewType = this@toUiMessage.msgType
        status = sendStatus
        tranceId = this@toUiMessage.tranceId
        linkType = this@toUiMessage.linkType
        linkModel = this@toUiMessage.linkModel
        linkDuration = this@toUiMessage.linkDuration
        linkId = this@toUiMessage.linkId
        isRead = this@toUiMessage.isRead
        dataTime = this@toUiMessage.dataTime
        relativeTime = DateUtils.formatRelativeTime(dataTime)
        // The comparison is strict: timeStamp 1000 with dataTime 301001 differs by 300001 and
        // shows the divider, while a difference of exactly 300000 does not.
        isShowTime = dataTime - timeStamp > 5 * 60 * 1000L
        intimacyProgress = this@toUiMessage.intimacyProgress
        msgEarningsStatus = this@toUiMessage.msgEarningsStatus
        msgSubType = this@toUiMessage.msgSubType
        violationHintMsg = this@toUiMessage.violationHintMsg
        isViolation = this@toUiMessage.violationType == 1

        // 时间分割数据回调
        if (listener != null && isShowTime) {
            listener.onTimeChanged(dataTime)
        }

        if (isOutGoing) {
            when (msgType) {
                1 -> {
                    viewType = 1
                }

                3 -> {
                    viewType = 4
                    // Outgoing images attach only url1, while the incoming branch also attaches
                    // the url2 thumbnail.
                    attachment = MessageAttachment(url1)
                }

                2 -> {
                    viewType = 18
                    prepareAudioSelf()
                }

                12 -> {
                    viewType = 9
                }

                6 -> {
                    viewType = 23
                    // Gift details are rebuilt from the bean by MessageExtras in both directions,
                    // and only the view number differs.
                    extras = MessageExtras.build(this@toUiMessage)
                }

                13 -> {
                    viewType = 25
                    innerIntimacyProgress = this@toUiMessage.innerIntimacyProgress
                    intimacyText = this@toUiMessage.intimacyText
                }

                14 -> {
                    viewType = 26
                    msgPrice = this@toUiMessage.msgPrice
                    noReplyRefundTypeForMale = this@toUiMessage.noReplyRefundTypeForMale
                }

                else -> {
                    viewType = 2
                    text = StringUtilsLite.getString(R.string.imchat_send_unknown_msg)
                }
            }
        } else {
            when (msgType) {
                1 -> {
                    viewType = 0
                }

                3 -> {
                    viewType = 3
                    text = StringUtilsLite.getString(R.string.imchat_receive_pic_text)
                    attachment = MessageAttachment(url1)
                    thumbAttachment = MessageAttachment(url2)
                }

                2 -> {
                    viewType = 17
                    prepareAudioOther()
                }

                12 -> {
                    viewType = 8
                }

                6 -> {
                    viewType = 22
                    extras = MessageExtras.build(this@toUiMessage)
                }

                13 -> {
                    viewType = 25
                    innerIntimacyProgress = this@toUiMessage.innerIntimacyProgress
                    intimacyText = this@toUiMessage.intimacyText
                }

                14 -> {
                    viewType = 26
                    msgPrice = this@toUiMessage.msgPrice
                    noReplyRefundTypeForMale = this@toUiMessage.noReplyRefundTypeForMale
                }

                else -> {
                    viewType = 2
                    text = StringUtilsLite.getString(R.string.imchat_you_receive_unknown_msg)
                    LogStub.logInfo(
                        "devuser-sixin-ChatAdapterHelp",
                        "收到未知新消息-messageBean.getType()==" + this@toUiMessage.msgType
                    )
                }
            }
        }
    }

/**
 * Converts beans in order, measuring each one against the time of the last shown divider rather
 * than the previous message. For example, with timeStamp 0 and messages at 400000, 500000 and
 * 800000 ms, the first is shown, the second is not (100000 ms later), and the third is (400000 ms
 * after the first). Items get a null listener, so the listener is notified once, at the end, with
 * the last divider time, or with timeStamp if none was shown.
 */
fun Iterable<ChatMessageBean>.toUiMessages(
    timeStamp: Long,
    listener: ChatEventListener?
): ArrayList<ChatMessage> {
    val messages = ArrayList<ChatMessage>()
    var lastShowTime = timeStamp
    for (bean in this) {
        val message = bean.toUiMessage(lastShowTime, null)
        if (message.isShowTime) {
            lastShowTime = bean.dataTime
        }
        // A status of 0, the value buildOutgoingMessage gives unconfirmed beans, is rewritten to
        // 2, and every other status is kept.
        message.status = message.status.takeIf { it != 0 }
            ?: 2
        messages.add(message)
    }
    if (messages.isNotEmpty()) {
        // The last message always shows its time, but lastShowTime is not advanced for it unless
        // it already crossed the five-minute gap.
        messages.last().isShowTime = true
    }
    listener?.onTimeChanged(lastShowTime)
    return messages
}

/**
 * Drops SDK messages that do not parse to a ChatMessage and keeps the rest in order. outGoing is
 * set by comparing the SDK sender with the current user, and msgId is taken from the SDK message
 * id.
 */
fun Iterable<V2TIMMessage>.toChatMessages(): List<ChatMessageBean> {
    val messages = mutableListOf<ChatMessageBean>()
    for (v2TimMessage in this) {
        val chatMessage = v2TimMessage.parseChatMessage()
        if (chatMessage != null) {
            val message = chatMessage.fromProtoMessage().let {
                it.apply {
                    outGoing = UserSession.getUserId() == v2TimMessage.sender
                    msgId = v2TimMessage.msgID
                }
            }
            messages.add(message)
        }
    }
    return messages
}

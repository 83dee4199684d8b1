/*
 * Holds one chat message as a mutable, serializable record that combines the database row id,
 * server ids, sender and receiver profiles, content and media URLs, gift, call-link, intimacy and
 * pricing data. The peer helpers find the other party by comparing the logged-in user id from
 * UserSession with sendId. copyMessage builds a fresh instance that carries the content fields and
 * leaves the rest at their defaults.
 */
package app.im.message

import app.media.WebmInfo
import app.user.UserSession
import com.altaza.imchat.bean.MsgEarningsStatus
import com.altaza.imchat.bean.MsgPayType
import com.altaza.imchat.bean.MsgSubType
import java.io.Serializable

/**
 * Every property has a default, so ImMessageInfo() creates an empty message that callers then fill
 * field by field, as copyMessage does. The data class derives equals and hashCode from all of
 * these constructor properties.
 */
data class ImMessageInfo(

    //database id
    var id: Int = 0,

    //message  id
    var msgId:String = "",
    //消息类型
    var msgType: Int = 0,
    //是否是服务器发的消息
    var fromSystem: Boolean = false,
    var tranceId: String = "",
    //自己id
    var oneselfId:String = "",
    //对方id
    var oppositeId:String = "",
    var md5Id:String = "",

    /** 本地消息发送状态 */
    var sendStatus: Int = 1,

    var sendStatusDescription: String = "",

    /** 消息状态 */
    var msgStatus: Int = 1,

    var sendId: String = "",

    var sendNickName:String = "",

    var sendAvatar:String = "",

    var sendAge: Int = 0,

    var amount:Long = 0,

    var receiverId: String = "",

    var receiverNickName:String = "",

    var receiverAvatar:String = "",

    var receiverAge: Int = 0,

    var outGoing: Boolean = false,


    var dataTime: Long = 0,

    var content: String = "",
    var isRead: Boolean = false,
    var url1: String = "",
    var url2: String = "",

    var giftName: String = "",
    var giftLeftDescription: String = "",
    var giftRightDescription: String = "",
    var giftUrl: String = "",
    var giftResource: String = "",
    var giftType: Int = 0,

    var webmInfo: WebmInfo? = null,

    var linkId: Long = 0,

    var linkDuration: Long = 0,    //连接时长

    var linkModel: Int = 0,

    var linkType: Int = 0,


    /**
     * 递增进度
     */
    var intimacyProgress: Long = 0,

    /**
     * 亲密度文本内容
     */
    var intimacyText: String = "",


    /**
     * 递增进度
     */
    var innerIntimacyProgress: Long = 0,


    var msgEarningsStatus: MsgEarningsStatus = MsgEarningsStatus.NO_REPLY_TYPE,

    //消息定价
    var msgPrice: Long = 0,

    var msgSubType: MsgSubType = MsgSubType.UNKNOWN,

    //用户无回复退款类型
    var noReplyRefundTypeForMale: Int = 0,

    //违规提醒
    var violationHintMsg: String = "",

    //违规类型
    var violationType: Int = 0,

    var sendType: MsgPayType = MsgPayType.PAY_TYPE_ANCHOR_SPECIFIED
) : Serializable{

    // Returns the other party's avatar. When the current user sent the message, the peer is the
    // receiver; otherwise the peer is the sender. For example, with current user "u1" and sendId
    // "u1" the result is receiverAvatar, and for an incoming message with sendId "u2" it is
    // sendAvatar.
    fun getPeerAvatar():String{
        return if (UserSession.currentUserId() ==  sendId) receiverAvatar else sendAvatar
    }

    // Uses the same sender check as getPeerAvatar, applied to nicknames.
    fun getPeerNickName():String{
        return if (UserSession.currentUserId() ==  sendId) receiverNickName else sendNickName
    }

    //复制消息内容到新对象(不含id、msgId、状态等字段)
    fun copyMessage(): ImMessageInfo {
        // The copy starts from defaults, so id, msgId, msgStatus, sendStatusDescription, isRead,
        // webmInfo, innerIntimacyProgress, msgEarningsStatus, msgPrice and
        // noReplyRefundTypeForMale come back as 0, empty, false, null or the default enum rather
        // than the source values; sendStatus, by contrast, is carried over.
        val info = ImMessageInfo()
        info.fromSystem = fromSystem
        info.tranceId = tranceId
        info.amount = amount
        info.dataTime = dataTime
        info.oneselfId = oneselfId
        info.oppositeId = oppositeId
        info.outGoing = outGoing
        info.md5Id = md5Id
        info.sendStatus = sendStatus
        info.sendId = sendId
        info.sendNickName = sendNickName
        info.sendAge = sendAge
        info.sendAvatar = sendAvatar
        info.receiverId = receiverId
        info.receiverNickName = receiverNickName
        info.receiverAge = receiverAge
        info.receiverAvatar = receiverAvatar
        info.content = content
        info.msgType = msgType
        info.url1 = url1
        info.url2 = url2
        info.msgType = msgType
        info.linkModel = linkModel
        info.linkId = linkId
        info.linkDuration = linkDuration
        info.linkType = linkType
        info.giftLeftDescription = giftLeftDescription
        info.giftRightDescription = giftRightDescription
        info.giftResource = giftResource
        info.giftUrl = giftUrl
        info.giftType = giftType
        info.giftName = giftName
        info.intimacyProgress = intimacyProgress
        info.intimacyText = intimacyText
        info.msgSubType = msgSubType
        info.sendType = sendType
        info.violationHintMsg = violationHintMsg
        info.violationType = violationType
        return info
    }

    // Replaces the generated data-class toString with the same name=value layout in declaration
    // order; violationHintMsg and violationType are not included.
    override fun toString(): String {
        return "ImMessageInfo(id=$id, msgId='$msgId', msgType=$msgType, fromSystem=$fromSystem, " +
                "tranceId='$tranceId', oneselfId='$oneselfId', oppositeId='$oppositeId', md5Id='$md5Id', " +
                "sendStatus=$sendStatus, sendStatusDescription='$sendStatusDescription', msgStatus=$msgStatus, " +
                "sendId='$sendId', sendNickName='$sendNickName', sendAvatar='$sendAvatar', sendAge=$sendAge, " +
                "amount=$amount, receiverId='$receiverId', receiverNickName='$receiverNickName', " +
                "receiverAvatar='$receiverAvatar', receiverAge=$receiverAge, outGoing=$outGoing, " +
                "dataTime=$dataTime, content='$content', isRead=$isRead, url1='$url1', url2='$url2', " +
                "giftName='$giftName', giftLeftDescription='$giftLeftDescription', " +
                "giftRightDescription='$giftRightDescription', giftUrl='$giftUrl', giftResource='$giftResource', " +
                "giftType=$giftType, webmInfo=$webmInfo, linkId=$linkId, linkDuration=$linkDuration, " +
                "linkModel=$linkModel, linkType=$linkType, intimacyProgress=$intimacyProgress, " +
                "intimacyText='$intimacyText', innerIntimacyProgress=$innerIntimacyProgress, " +
                "msgEarningsStatus=$msgEarningsStatus, msgPrice=$msgPrice, msgSubType=$msgSubType, " +
                "noReplyRefundTypeForMale=$noReplyRefundTypeForMale, sendType=$sendType)"
    }

}

/*
 * Carries one gift event as a serializable data object. It holds the sender's and receiver's names
 * and avatars, the gift's ids, name, icon and type, and two hex colour strings. It also holds a
 * gift count, a send scene, optional webm info and two income figures. Every field is a var with a
 * default, so an instance can be built empty and filled in later.
 */
package app.chat.model

import app.media.WebmInfo
import chat.entity.`ChatMessageOuterClass$EnumGiftType` as EnumGiftType
import com.velneria.gift.`GiftOuterClass$EnumGiftSendScene` as EnumGiftSendScene

/**
 * Equality and hashCode cover all eighteen fields. Changing any field after the object is stored
 * in a hash set therefore breaks lookup.
 */
data class GiftChatMsgConverter(var senderName: String = "",
                                var senderAvatar: String = "",
                                var receiverName: String = "",
                                var receiverAvatar: String = "",
                                var id: Int = 1,
                                var giftId: Long = 0,
                                var giftName: String = "",
                                var icon: String = "",
                                var type: EnumGiftType = EnumGiftType.STATIC_GIFT,
                                var linkId: Long = 0,
                                var intimacy: Long = 0,
                                var nameColor: String = "#7BF2FF",
                                var giftColor: String = "#FFA5B6",
                                var giftNumber: Int = 1,
                                var enum_gift_send_scene: EnumGiftSendScene = EnumGiftSendScene.ENUM_GIFT_SEND_SCENE_DEFAULT,
                                var webmInfo: WebmInfo? = null,
                                var totalAnchorIncome: Long = 0,
                                var anchorIncome: Long = 0
) : SerializableModel {
}

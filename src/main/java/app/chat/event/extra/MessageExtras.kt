/*
 * A value holder whose build copies the six gift fields of an ImMessageInfo unchanged, in the same
 * order as the constructor.
 */
package app.chat.event.extra

import app.im.message.ImMessageInfo

/** What a gift row shows beside the bubble. */
class MessageExtras(
    val giftName: String,
    val giftUrl: String,
    val giftResource: String,
    val giftType: Int,
    val leftDescription: String,
    val rightDescription: String
) {
    companion object {
        @JvmStatic
        fun build(info: ImMessageInfo) = MessageExtras(
            info.giftName, info.giftUrl, info.giftResource, info.giftType,
            info.giftLeftDescription, info.giftRightDescription
        )
    }
}

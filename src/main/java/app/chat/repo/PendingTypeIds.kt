/*
 * Only constants; SendMsgRepository compares msgType with 1, 2 and 3 as literals.
 */
package app.chat.repo

/** The message types (ImMessageInfo.msgType) of what a user writes: text, voice, image and video. */
object PendingTypeIds {
    const val TYPE_Z = 1
    const val TYPE_A = 2
    const val TYPE_B = 3
    const val TYPE_C = 4
}

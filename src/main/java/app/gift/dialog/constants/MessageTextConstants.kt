/*
 * Fixed placeholder texts stored for voice and image messages.
 */
package app.gift.dialog.constants

/** The stored text of media messages, shown where a message is summed up in words. */
object MessageTextConstants {
    const val AUDIO_MSG_TEXT = "[语音]"
    const val IMAGE_MSG_TEXT = "[图片]"
}

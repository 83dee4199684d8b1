/*
 * Declares three constants, text, video and audio, with no other data or behavior.
 */
package tv.fenlenia.jiaoyou.constant

enum class ChargeSetting {
    TYPE_TEXT, TYPE_VIDEO, TYPE_AUDIO
}

/*
 * Holds the colour resource id for the chat's quick-reply icons.
 */
package app.im.repo

import tv.fenlenia.jiaoyou.R

/** Colours of the chat screen. */
object ChatColors {
    val iconColor = R.color.chat_quick_reply_icon
}

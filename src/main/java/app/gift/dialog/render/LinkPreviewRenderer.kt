/*
 * Fills a call message's icon and title from the call's LinkContent type and mode numbers, through
 * one shared instance.
 */
package app.gift.dialog.render

import android.widget.ImageView
import android.widget.TextView
import chat.entity.`ChatMessageOuterClass$LinkContent`.Mode
import chat.entity.`ChatMessageOuterClass$LinkContent`.Type
import lib.linkmic.ui.LinkUiUtils
import tv.fenlenia.jiaoyou.R

/**
 * A call message in the chat: the audio or video icon and how the call ended, or its length once
 * it was answered and hung up.
 */
class LinkPreviewRenderer private constructor() {

    /**
     * [type] and [mode] are the call's LinkContent.Type and Mode numbers, [duration] its length in
     * seconds; [byMe] says the user ended an unanswered call himself.
     */
    fun render(icon: ImageView?, title: TextView?, type: Int, mode: Int, duration: Long, byMe: Boolean) {
        // Any mode other than audio shows the video icon.
        icon?.setImageResource(
            if (mode == Mode.MODE_AUDIO_VALUE) R.drawable.icon_matching_audio else R.drawable.icon_matching_video
        )
        // Without a title view, only the icon is set.
        title ?: return
        val context = title.context
        // Only cancel and reject depend on byMe; every other type, including unknown ones, shows
        // the call length formatted by LinkUiUtils.
        title.text = when (type) {
            Type.TYPE_CANCEL_VALUE -> context.getString(if (byMe) R.string.chat_link_cancel else R.string.chat_link_cancel_peer)
            Type.TYPE_REJECT_VALUE -> context.getString(if (byMe) R.string.chat_link_reject else R.string.chat_link_reject_peer)
            Type.TYPE_NO_ANSWER_VALUE -> context.getString(R.string.chat_link_no_answer)
            Type.TYPE_BUSY_VALUE -> context.getString(R.string.chat_link_busy)
            else -> context.getString(R.string.chat_link_duration, LinkUiUtils.formatDuration(duration))
        }
    }

    /**
     * The constructor is private, so this is the only instance, and it holds no state.
     */
    companion object {
        @JvmStatic
        val renderer = LinkPreviewRenderer()
    }
}

/*
 * Shows a voice message whose bubble width grows with the clip's duration, between a minimum from
 * a dimension resource and a maximum from computeMaxWidth. sendState sets the look. While sending,
 * a progress bar shows and the bubble is at minimum width with no duration or icon. Once sent or
 * failed, the duration and width are bound, and failure also shows a retry button. Bubble taps go
 * to the listener, retry taps call retryMessage, and long presses open the menu and notify the
 * listener.
 */
package app.chat.viewholder

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.chat.repo.ResourceDimens
import app.chat.repo.ResourceDrawables
import app.chat.repo.ResourceIds
import common.base.ui.DraweeUtils
import app.env.AppEnv
import app.gift.dialog.model.ChatMessage
import app.gift.dialog.model.VoiceInfo
import app.image.ImageLoader
import app.media.save.ScreenUtil

class ChatVoiceViewHolder(itemView: View) : AvatarChatViewHolder(itemView),
    View.OnClickListener, View.OnLongClickListener {

    var message: ChatMessage? = null

    var voiceContainer: View? = null
    var durationView: TextView? = null
    var voiceIcon: ImageView? = null
    var sendProgress: ProgressBar? = null
    var retryButton: ImageView? = null

    var minWidth = 0
    var maxWidth = 0

    init {
        this.nameView = itemView.findViewById(ResourceIds.nameView)
        this.avatarView = itemView.findViewById(ResourceIds.avatar)

        DraweeUtils.prepare(avatarView)

        voiceContainer = itemView.findViewById<View>(ResourceIds.voiceContainer)
        voiceContainer?.setOnClickListener(this)
        voiceContainer?.setOnLongClickListener(this)
        durationView = itemView.findViewById(ResourceIds.voiceDuration)
        voiceIcon = itemView.findViewById(ResourceIds.voiceIcon)
        sendProgress = itemView.findViewById(ResourceIds.sendProgress)
        retryButton = itemView.findViewById(ResourceIds.retryButton)
        retryButton!!.setOnClickListener(this)

        minWidth = ScreenUtil.getDimenPixelSizeForContext(
            AppEnv.getAppContext(),
            ResourceDimens.voiceMinWidth
        )
        // Both bounds are read once at construction and reused by computeWidth on every bind.
        maxWidth = computeMaxWidth()
    }

    override fun bind(msg: ChatMessage?, position: Int) {
        super.bind(msg, position)
        this.message = msg
        msg ?: return
        if (msg.showTime) {
            timeView?.visibility = View.VISIBLE
            timeView?.text = msg.timeText
        } else
            timeView?.visibility = View.GONE

        // 0: sending, 1: sent, 2: failed
        when (msg.sendState) {
            0 -> {
                sendProgress?.visibility = View.VISIBLE
                retryButton?.visibility = View.GONE

                // The width is reset here so a recycled bubble does not keep a previous clip's
                // length.
                val params = voiceContainer?.layoutParams
                params?.let {
                    it.width = minWidth
                    voiceContainer?.layoutParams = it
                }

                durationView?.visibility = View.GONE
                voiceIcon?.visibility = View.GONE

            }

            1 -> {
                sendProgress?.visibility = View.GONE
                retryButton?.visibility = View.GONE

                bindVoice(msg.voiceInfo, true)
            }

            2 -> {
                sendProgress?.visibility = View.GONE
                retryButton?.visibility = View.VISIBLE

                bindVoice(msg.voiceInfo, false)
            }
        }

        // The avatar is loaded from the author property on each bind with a non-null message,
        // after the state branches, even when sendState matched none of them.
        val author = author
        ImageLoader.getInstance().load(avatarView, author?.avatar, "user_avatar")
    }

    override fun onClick(v: View?) {
        val click = v?.id ?: return
        when (click) {
            ResourceIds.voiceContainer -> listener?.onVoiceClick(message)
            ResourceIds.retryButton -> retryMessage(message)
        }
    }

    override fun onLongClick(v: View?): Boolean {
        val id = v?.id ?: return false
        when (id) {
            ResourceIds.voiceContainer -> {
                showMenu(message)
                listener?.onMessageLongClick()
            }
        }
        return true
    }

    /**
     * Durations under 2 use minWidth and those over 60 use maxWidth, with a linear rise in
     * between. For example, with minWidth 100 and maxWidth 400, a duration of 30 gives 100 + 300 ×
     * 0.5 = 250, and a duration of 2 gives 110. Dividing by 60f keeps the fraction, which integer
     * division would drop to 0.
     */
    fun computeWidth(duration: Int): Int {
        return when {
            duration < 2 -> minWidth
            duration > 60 -> maxWidth
            else -> (minWidth + (maxWidth - minWidth) * (duration / 60f)).toInt()
        }
    }

    fun bindVoice(voice: VoiceInfo?, sent: Boolean) {
        voice ?: return
        if (sent) {
            durationView?.visibility = View.VISIBLE
            voiceIcon?.visibility = View.VISIBLE

            // The duration text is the value followed by a double-prime mark, and the same value
            // sets the bubble width.
            durationView?.text = voice.duration.toString() + "″"
            val width = computeWidth(voice.duration.toInt())
            val params = voiceContainer?.layoutParams
            params?.let {
                it.width = width
                voiceContainer?.layoutParams = it
            }

        } else {
            durationView?.visibility = View.VISIBLE
            voiceIcon?.visibility = View.VISIBLE

            durationView?.text = voice.duration.toString() + "″"
            val width = computeWidth(voice.duration.toInt())
            val params = voiceContainer?.layoutParams
            params?.let {
                it.width = width
                voiceContainer?.layoutParams = it
            }
        }

        // Animated clips get a fresh AnimationDrawable from the playing resource, started at once.
        // Otherwise the static idle image replaces whatever the icon showed before.
        if (voice.animated) {
            // Without resources the method returns before changing the icon.
            val resources = voiceIcon?.resources ?: return
            val drawable = ResourcesCompat.getDrawable(
                resources,
                ResourceDrawables.voicePlaying, null
            ) as AnimationDrawable?
            voiceIcon?.setImageDrawable(drawable)
            drawable?.start()
        } else
            voiceIcon?.setImageResource(ResourceDrawables.voiceIdle)
    }
}

/*
 * Shows a plain text message whose content goes through FaceManager into the text view, capped at
 * the base holder's maximum text width. Long presses on the text open the message menu, avatar
 * taps reach the base click handler, and messageView exposes the same text view to callers.
 */
package app.chat.viewholder

import android.view.View
import android.widget.TextView
import app.chat.repo.ResourceIds
import common.base.ui.DraweeUtils
import app.gift.dialog.model.ChatMessage
import app.user.UserSession
import com.tencent.face.FaceManager

open class ChatTextViewHolder(itemView: View) : BaseChatViewHolder(itemView),
    View.OnLongClickListener {

    var message: ChatMessage? = null

    var textView: TextView? = null

    init {
        this.nameView = itemView.findViewById(ResourceIds.nameView)
        this.avatarView = itemView.findViewById(ResourceIds.avatar)

        DraweeUtils.applyVisibility(this.avatarView, !UserSession.isLoggedIn())
        this.avatarView?.setOnClickListener(this)

        this.textView = itemView.findViewById(ResourceIds.textContent)
        this.textView?.setOnLongClickListener(this)
        // The cap is set once at construction, so every later bind uses the same width limit.
        this.textView?.maxWidth = maxTextWidth
    }

    override fun bind(msg: ChatMessage?, position: Int) {
        super.bind(msg, position)
        this.message = msg
        // A null message clears the stored one but leaves the previous time and text on screen.
        msg ?: return

        if (msg.showTime) {
            timeView?.visibility = View.VISIBLE
            timeView?.text = msg.timeText
        } else
            timeView?.visibility = View.GONE

        updateBase()
        textView?.let {
            FaceManager.handlerEmojiText(it, msg.content, false)
        }
    }

    override fun onLongClick(v: View?): Boolean {
        val id = v?.id ?: return false
        when (id) {
            ResourceIds.textContent -> showMenu(message)
        }
        return true
    }

    val messageView: TextView?
        get() = textView
}

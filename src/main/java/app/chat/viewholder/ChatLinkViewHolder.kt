/*
 * Shows a link card message. Binding stores the message, fills the content, updates the shared row
 * state, and then has the link preview renderer draw the icon and title from the message's link
 * type, status and duration. Card taps pass through a ViewClickListener back into onClick, where
 * the card id reaches the listener's link callback. A card long press opens the menu and also
 * notifies the listener.
 */
package app.chat.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.common.ui.ViewClickListener
import app.chat.repo.ResourceIds
import common.base.ui.DraweeUtils
import app.gift.dialog.model.ChatMessage
import app.gift.dialog.render.LinkPreviewRenderer
import app.user.UserSession

class ChatLinkViewHolder(itemView: View) : BaseChatViewHolder(itemView),
    View.OnLongClickListener {

    val linkIcon = itemView.findViewById<ImageView>(ResourceIds.linkIcon)
    val linkTitle = itemView.findViewById<TextView>(ResourceIds.linkTitle)
    var cardView: View? = null

    var message: ChatMessage? = null

    init {
        this.nameView = itemView.findViewById(ResourceIds.nameView)
        this.avatarView = itemView.findViewById(ResourceIds.avatar)

        DraweeUtils.applyVisibility(this.avatarView, !UserSession.isLoggedIn())
        avatarView?.setOnClickListener(this@ChatLinkViewHolder)

        cardView = itemView.findViewById<View>(ResourceIds.linkCard)
        // The wrapper passes on the card view itself, so onClick sees the linkCard id and takes
        // the link branch instead of the base avatar branch.
        cardView?.setOnClickListener(object : ViewClickListener() {
            override fun onViewClick(v: View) {
                this@ChatLinkViewHolder.onClick(v)
            }
        })
        cardView?.setOnLongClickListener(this)
    }

    override fun bind(msg: ChatMessage?, position: Int) {
        super.bind(msg, position)
        this.message = msg
        msg ?: return
        bindContent(msg)
        updateBase()
        LinkPreviewRenderer.renderer
            .render(
                linkIcon,
                linkTitle,
                msg.linkType,
                msg.linkStatus,
                msg.linkDuration,
                false
            )
    }

    override fun onClick(v: View?) {
        val id = v?.id ?: return
        when (id) {
            ResourceIds.linkCard -> listener?.onLinkClick(message)
            else -> super.onClick(v)
        }
    }

    override fun onLongClick(v: View?): Boolean {
        val id = v?.id ?: return false
        when (id) {
            ResourceIds.linkCard -> {
                showMenu(message)
                listener?.onMessageLongClick()
            }
        }
        // Any id returns true, so the long press is consumed even when no branch matched.
        return true
    }
}

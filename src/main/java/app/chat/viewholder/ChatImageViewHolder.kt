/*
 * Shows an image message. The image view is sized to the message's image dimensions, and a preview
 * picture is loaded from the thumbnail URL when one exists, otherwise from the compressed URL.
 * Image taps go to the listener, image long presses open the message menu, and avatar taps fall
 * through to the base holder's handler.
 */
package app.chat.viewholder

import android.text.TextUtils
import android.view.View
import app.chat.repo.ResourceIds
import common.base.ui.DraweeUtils
import app.gift.dialog.model.ChatMessage
import app.image.ImageLoader
import app.user.UserSession
import com.facebook.drawee.view.SimpleDraweeView
import com.altaza.imchat.imchatview.CutImageView

class ChatImageViewHolder(itemView: View) : BaseChatViewHolder(itemView),
    View.OnLongClickListener {

    var imageView: CutImageView? = null
    var previewView: SimpleDraweeView? = null

    var message: ChatMessage? = null

    init {
        this.nameView = itemView.findViewById(ResourceIds.nameView)
        this.avatarView = itemView.findViewById(ResourceIds.avatar)

        DraweeUtils.applyVisibility(this.avatarView, !UserSession.isLoggedIn())

        avatarView?.setOnClickListener(this@ChatImageViewHolder)

        this.imageView = itemView.findViewById(ResourceIds.chatImage)
        imageView?.setOnClickListener(this@ChatImageViewHolder)
        imageView?.setOnLongClickListener(this@ChatImageViewHolder)

        this.previewView = itemView.findViewById(ResourceIds.chatImagePreview)
    }

    override fun bind(msg: ChatMessage?, position: Int) {
        super.bind(msg, position)
        // The message is stored before the null check, so a null bind clears it and later taps
        // pass null to the listener.
        this.message = msg
        msg ?: return

        if (msg.showTime) {
            timeView?.visibility = View.VISIBLE
            timeView?.text = msg.timeText
        } else
            timeView?.visibility = View.GONE

        updateBase()

        // The layout params are edited in place and then assigned back so the view picks up the
        // new width and height.
        val params = imageView?.layoutParams
        params?.let {
            it.width = msg.imageAttrs.width
            it.height = msg.imageAttrs.height
        }
        imageView?.layoutParams = params
        val photo = msg.thumbImageAttrs
        var url: String = msg.imageAttrs.compressedUrl
        // For example, a thumbnail whose url is empty keeps the compressed url, while a non-empty
        // thumbnail url replaces it.
        if (null != photo && !TextUtils.isEmpty(photo.url))
            url = photo.url

        ImageLoader.getInstance().load(previewView, url, "chat")
    }

    override fun onClick(v: View?) {
        val id = v?.id ?: return
        when (id) {
            ResourceIds.chatImage -> listener?.onImageClick(message)
            else -> super.onClick(v)
        }
    }

    override fun onLongClick(v: View?): Boolean {
        val id = v?.id ?: return false
        when (id) {
            ResourceIds.chatImage -> showMenu(message)
        }
        // True is returned for any id, so every long press on a view wired here counts as handled.
        return true
    }

}

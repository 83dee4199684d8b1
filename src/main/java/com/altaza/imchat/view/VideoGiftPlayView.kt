package com.altaza.imchat.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.chat.model.GiftChatMsgConverter
import app.image.ImageLoader
import com.facebook.drawee.view.SimpleDraweeView

/**
 * The area of a chat or call page where gift animations play. The gift schedulers of those pages
 * attach it and hand it each gift to [play], whose icon it shows.
 */
class VideoGiftPlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val ivGift = SimpleDraweeView(context).also { addView(it) }

    fun play(msg: GiftChatMsgConverter) {
        ImageLoader.getInstance().loadImage(ivGift, msg.icon, "gift")
    }
}

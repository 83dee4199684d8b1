/*
 * Shared base for the chat row holders: it takes the author from the listener, enables long press
 * only in production mode, and turns avatar clicks into a listener callback plus an analytics
 * event.
 */
package app.chat.viewholder

import android.view.View
import app.analytics.Analytics
import app.chat.repo.ResourceIds
import app.env.AppEnv
import app.gift.dialog.model.ChatMessage
import com.altaza.bean.AuchorBean

open class BaseChatViewHolder(itemView: View) : ChatViewHolderBase(itemView), View.OnClickListener {

    override val author: AuchorBean?
        get() = listener?.currentAuthor()

    override fun isLongPressEnabled(msg: ChatMessage?): Boolean {
        return AppEnv.isProductionMode()
    }

    override fun onClick(v: View?) {
        val id = v?.id ?: return

        when (id) {
            ResourceIds.avatar -> {
                listener?.onAvatarClick()
                // The event name and both key/value pairs are sent as written, and any other view
                // id does nothing.
                Analytics.track(
                    "IM_profile_picture",
                    Pair("位置", "私聊页-头像"),
                    Pair("事件类型", "click")
                )
            }
        }
    }
}

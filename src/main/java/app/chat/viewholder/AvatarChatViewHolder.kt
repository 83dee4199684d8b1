/*
 * Row holder for messages this user sends, adding a retry action that passes a failed message back
 * to the screen's listener; a null message or a null listener does nothing.
 */
package app.chat.viewholder

import android.view.View
import app.gift.dialog.model.ChatMessage

/** A row of a message this user sends, with its avatar: a message that failed to send can be sent again. */
open class AvatarChatViewHolder(itemView: View) : BaseChatViewHolder(itemView) {

    /** Asks the screen to send [msg] again (its retry button shows while it failed). */
    fun retryMessage(msg: ChatMessage?) {
        msg ?: return
        listener?.onRetryClick(msg)
    }
}

/*
 * Binds chat messages to list rows. BaseQuickAdapter inflates link_chat_message_item for each row,
 * and convert puts the message content into its message_text view.
 */
package core.chat.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import core.live.model.ChatMsgInfo
import tv.fenlenia.jiaoyou.R

/** The rows of a link room's chat overlay (ChatMessageView), one text line per message. */
class ChatMessageAdapter : BaseQuickAdapter<ChatMsgInfo, BaseViewHolder>(R.layout.link_chat_message_item) {
    override fun convert(holder: BaseViewHolder, item: ChatMsgInfo) {
        holder.setText(R.id.message_text, item.content)
    }
}

/*
 * Fills one conversation cell per ConversationMsgInfo in BaseQuickAdapter's convert, and
 * implementing LoadMoreModule gives the adapter the library's load-more support. Every view is set
 * on each call because recycled cells keep whatever the previous row set.
 */
package tv.fenlenia.jiaoyou.main.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.chat.model.ConversationMsgInfo
import app.image.ImageLoader
import app.media.save.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import tv.fenlenia.jiaoyou.R

/** The rows of a conversation list: the peer's avatar and name, the last message, its time and the unread count; pages load more where a list enables it. */
class ConversationAdapter : BaseQuickAdapter<ConversationMsgInfo, BaseViewHolder>(R.layout.stream_covermsg_cell_item), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ConversationMsgInfo) {
        ImageLoader.getInstance().loadImage(holder.getView<ImageView>(R.id.conversation_icon), item.avatar, "user_avatar")
        // The official badge is always hidden in this list.
        holder.getView<View>(R.id.conversation_offical_small_icon).visibility = View.GONE
        holder.getView<TextView>(R.id.conversation_intimacy).run {
            visibility = if (item.intimacy > 0) View.VISIBLE else View.GONE
            // Intimacy reads as degrees, so 37 shows as "37℃", and the view is hidden at 0 or
            // below.
            text = "${item.intimacy}℃"
        }
        // An empty nickname falls back to the user id.
        holder.getView<TextView>(R.id.conversation_title).text = item.nickname.ifEmpty { item.userId }
        // the browse-record entry row has no time
        holder.getView<TextView>(R.id.conversation_time).text = if (item.datetime > 0) DateUtils.formatListTime(item.datetime) else ""
        holder.getView<TextView>(R.id.conversation_last_msg).text = item.snippet
        holder.getView<TextView>(R.id.conversation_unread).run {
            // Hidden at 0, so 5 shows as "5" and 99 shows as "99".
            visibility = if (item.unreadCount > 0) View.VISIBLE else View.GONE
            // Counts above 99 show as "99+".
            text = if (item.unreadCount > 99) "99+" else item.unreadCount.toString()
        }
    }
}

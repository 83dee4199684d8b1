/*
 * Binds one waiting conversation per row. Every view is set on each bind, so recycled rows never
 * keep the previous item's values.
 */
package tv.fenlenia.jiaoyou.zenrario.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.chat.model.AnchorItem
import app.image.ImageLoader
import app.media.save.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import tv.fenlenia.jiaoyou.R

/** The rows of the not-yet-replied list: the peer's avatar and name, their last message, its time and the unread count. */
class NoReplyAdapter : BaseQuickAdapter<AnchorItem, BaseViewHolder>(R.layout.stream_covermsg_cell_item) {
    override fun convert(holder: BaseViewHolder, item: AnchorItem) {
        ImageLoader.getInstance().loadImage(holder.getView<ImageView>(R.id.conversation_icon), item.avatar, "user_avatar")
        // The official badge and the intimacy view are always hidden in this list.
        holder.getView<View>(R.id.conversation_offical_small_icon).visibility = View.GONE
        holder.getView<View>(R.id.conversation_intimacy).visibility = View.GONE
        // A blank nickname shows the user id instead.
        holder.getView<TextView>(R.id.conversation_title).text = item.nickname.ifEmpty { item.userId }
        holder.getView<TextView>(R.id.conversation_time).text = DateUtils.formatListTime(item.datetime)
        holder.getView<TextView>(R.id.conversation_last_msg).text = item.snippet
        // A count of 0 hides the badge. Above 99 the text is capped, so 150 shows "99+" and 5
        // shows "5".
        holder.getView<TextView>(R.id.conversation_unread).run {
            visibility = if (item.unreadCount > 0) View.VISIBLE else View.GONE
            text = if (item.unreadCount > 99) "99+" else item.unreadCount.toString()
        }
    }
}

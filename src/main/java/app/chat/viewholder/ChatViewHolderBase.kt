/*
 * Base holder for chat message rows: it holds the screen's Listener, the row's time divider, name
 * and avatar views, and the delete menu opened on a long press. Subclasses supply author and
 * isLongPressEnabled and set nameView and avatarView, which bindContent and updateBase then fill.
 * The delete choice goes back to the screen through Listener.onDeleteClick.
 */
package app.chat.viewholder

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.repo.ResourceIds
import app.dialog.ActionSheetBuilder
import app.dialog.ActionSheetListener
import app.dialog.model.ReportInfo
import app.gift.dialog.model.ChatMessage
import app.image.ImageLoader
import com.altaza.bean.AuchorBean
import com.facebook.drawee.view.SimpleDraweeView
import tv.fenlenia.jiaoyou.R

/**
 * A row of the chat screen's message list: the header (time divider, the peer's name and avatar)
 * every row shares, and the long-press menu of a message. The screen hands in [listener].
 */
abstract class ChatViewHolderBase(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** What a row asks of the chat screen. */
    interface Listener {
        /** The user the chat is with. */
        fun currentAuthor(): AuchorBean?
        fun onAvatarClick() {}
        fun onImageClick(msg: ChatMessage?) {}
        fun onLinkClick(msg: ChatMessage?) {}
        fun onVoiceClick(msg: ChatMessage?) {}
        fun onMessageLongClick() {}
        /** A profile card pulsed: the screen records it in [ChatMessage.pulseShown]. */
        fun onPulse(msg: ChatMessage) {}
        fun onRetryClick(msg: ChatMessage) {}
        fun onDeleteClick(msg: ChatMessage) {}
    }

    /**
     * The screen sets this after the holder is made; every callback is skipped while it is null.
     */
    var listener: Listener? = null

    abstract val author: AuchorBean?

    /** Whether a long press on [msg] opens the message menu. */
    abstract fun isLongPressEnabled(msg: ChatMessage?): Boolean

    /**
     * This class leaves both views null; a subclass that has a name or an avatar assigns them
     * before updateBase runs.
     */
    var nameView: TextView? = null
    var avatarView: SimpleDraweeView? = null
    /**
     * Looked up once at construction; a row layout without this id leaves it null, and bindContent
     * then changes nothing.
     */
    val timeView: TextView? = itemView.findViewById(ResourceIds.timeView)

    /** The widest a bubble gets: two thirds of the screen. */
    val maxTextWidth: Int = computeMaxWidth()

    /**
     * Computed once in the constructor from the current display width; for example, a screen 1080
     * pixels wide gives 720.
     */
    fun computeMaxWidth(): Int = itemView.resources.displayMetrics.widthPixels * 2 / 3

    /** Shows [msg] at [position] of the list; each row binds its own views. */
    open fun bind(msg: ChatMessage?, position: Int) {
    }

    /** The time divider above a message: shown with the message's time when it starts a new stretch. */
    fun bindContent(msg: ChatMessage) {
        // showTime and timeText come from the message, so the list, not the row, decides which
        // rows start a new stretch.
        if (msg.showTime) {
            timeView?.visibility = View.VISIBLE
            timeView?.text = msg.timeText
        } else
            timeView?.visibility = View.GONE
    }

    /** The header: the name and avatar of the user the chat is with. */
    fun updateBase() {
        // A null author clears the name to an empty string and passes a null avatar url to the
        // loader.
        val author = author
        nameView?.text = author?.nickname ?: ""
        ImageLoader.getInstance().load(avatarView, author?.avatar, "user_avatar")
    }

    /** The long-press menu of [msg] (delete), where [isLongPressEnabled] allows it. */
    fun showMenu(msg: ChatMessage?) {
        msg ?: return
        // Rows that refuse the long press show no menu at all.
        if (!isLongPressEnabled(msg)) return
        ActionSheetBuilder(itemView.context)
            .addAction(MENU_DELETE, itemView.context.getString(R.string.my_photo_delete))
            .setListener(object : ActionSheetListener {
                override fun onCancel(dialog: Dialog?) {
                    dialog?.dismiss()
                }

                override fun onActionSelected(action: ReportInfo?, dialog: Dialog?) {
                    dialog?.dismiss()
                    // Only the delete action reaches the listener; cancelling just closes the
                    // sheet.
                    if (action?.id == MENU_DELETE) listener?.onDeleteClick(msg)
                }
            })
            .show()
    }

    companion object {
        const val MENU_DELETE = 1
    }
}

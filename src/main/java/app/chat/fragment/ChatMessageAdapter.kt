/*
 * Keeps the chat's rows in [messages] and tells the RecyclerView what changed in each case. show
 * reshapes the list for a page event and then redraws everything, add appends one row, and
 * showSendEnded updates the one row whose tranceId matches. onCreateViewHolder picks the layout
 * and the holder class from the row's view type and mirrors the user's own rows. onBindViewHolder
 * lets the holder draw the row, then adds the price to the user's own text.
 */
package app.chat.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.viewholder.ChatImageViewHolder
import app.chat.viewholder.ChatLinkViewHolder
import app.chat.viewholder.ChatTextViewHolder
import app.chat.viewholder.ChatTipViewHolder
import app.chat.viewholder.ChatUserViewHolder
import app.chat.viewholder.ChatViewHolderBase
import app.chat.viewholder.ChatVoiceViewHolder
import app.chat.viewmodel.MessageResource
import app.env.AppEnv
import app.gift.dialog.model.ChatMessage
import app.gift.dialog.model.ChatMessage.Companion.USER_CARD_VIEW_TYPE
import app.im.message.ImMessageInfo
import com.altaza.bean.AuchorBean
import com.altaza.viewmodel.MsgBehaviour
import tv.fenlenia.jiaoyou.R

/**
 * The messages of one chat, oldest first, each drawn by the row holder of its type (ChatMessage.viewType:
 * text, image, voice, call, tips, the peer's card); [listener], the chat page, answers the rows' taps.
 * The user's own text messages show their price while the chat settings do not hide costs.
 */
class ChatMessageAdapter(private val listener: ChatViewHolderBase.Listener? = null) : RecyclerView.Adapter<ChatViewHolderBase>() {

    /**
     * Rows are found by their index in this list, so every change to it has to be followed by a
     * notify call, as each method here does.
     */
    val messages = ArrayList<ChatMessage>()
    /**
     * 0 means no price; onBindViewHolder adds the suffix only when this is above 0.
     */
    private var textPrice = 0L

    /** The price of a text message to [user], shown on the bubbles. */
    fun setTextPrice(user: AuchorBean?) {
        // A null user, or one with no price, resets this to 0, which hides the suffix on rows
        // bound afterwards.
        textPrice = user?.textPrice ?: 0L
    }

    fun show(event: MessageResource<ChatMessage>) {
        // UNKNOWN returns before notifyDataSetChanged, so an unknown event leaves the screen as it
        // was.
        when (event.msgBehaviour) {
            MsgBehaviour.FIRST_PAGE -> {
                messages.clear()
                // Null datas counts as empty, so a FIRST_PAGE event without data clears the chat.
                messages.addAll(event.datas.orEmpty())
            }
            // An older page goes in front, which keeps the list oldest first. For example, with 20
            // rows and a page of 10, the old first row moves to index 10.
            MsgBehaviour.LOAD_MORE -> messages.addAll(0, event.datas.orEmpty())
            MsgBehaviour.INSERT_CARD -> event.data?.let { messages.add(0, it) }
            // Every row with the gone message's tranceId is removed, so duplicates go too.
            MsgBehaviour.DEL_MSG -> event.data?.let { gone -> messages.removeAll { it.tranceId == gone.tranceId } }
            MsgBehaviour.UNKNOWN -> return
        }
        // A full redraw, because each case above can shift every position.
        notifyDataSetChanged()
    }

    fun add(message: ChatMessage) {
        messages.add(message)
        // The new row is last. For example, when the list reaches 5 rows, position 4 is inserted.
        notifyItemInserted(messages.size - 1)
    }

    /** The row of [stored] (same tranceId) takes its send status and IM message id: its holder draws how the send ended. */
    fun showSendEnded(stored: ImMessageInfo) {
        // Only the first row with this tranceId is updated.
        val index = messages.indexOfFirst { it.tranceId == stored.tranceId }
        // A message that is no longer listed, for example after DEL_MSG or a new first page, is
        // ignored.
        if (index < 0) return
        // sendStatus and status both take the stored send status.
        messages[index].apply { sendStatus = stored.sendStatus; status = stored.sendStatus; msgId = stored.msgId }
        notifyItemChanged(index)
    }

    override fun getItemCount() = messages.size

    /**
     * The type comes from the message, so the RecyclerView recycles a holder only into rows of the
     * same type.
     */
    override fun getItemViewType(position: Int) = messages[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolderBase {
        // In each pair the second number is in OUTGOING. Any type not listed here, 1 and 23 among
        // them, gets the text layout.
        val layout = when (viewType) {
            3, 4 -> R.layout.chat_row_image
            17, 18 -> R.layout.chat_row_voice
            8, 9 -> R.layout.chat_row_link
            25, 26 -> R.layout.chat_row_tip
            USER_CARD_VIEW_TYPE -> R.layout.chat_row_user_card
            else -> R.layout.chat_row_text
        }
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        // the user's own messages stand on the other side: their rows are mirrored
        if (viewType in OUTGOING) view.layoutDirection = View.LAYOUT_DIRECTION_RTL
        // Has to match the layout choice above case for case, because each holder class expects
        // its own layout.
        val holder = when (viewType) {
            3, 4 -> ChatImageViewHolder(view)
            17, 18 -> ChatVoiceViewHolder(view)
            8, 9 -> ChatLinkViewHolder(view)
            25, 26 -> ChatTipViewHolder(view)
            USER_CARD_VIEW_TYPE -> ChatUserViewHolder(view)
            else -> ChatTextViewHolder(view)
        }
        // Every holder gets the same listener, which may be null.
        holder.listener = listener
        return holder
    }

    override fun onBindViewHolder(holder: ChatViewHolderBase, position: Int) {
        val message = messages[position]
        holder.bind(message, position)
        // Only type 1 gets the price, and only after bind has set the text. For example, with
        // textPrice 30 the bubble "hi" reads "hi (-30)".
        if (holder is ChatTextViewHolder && message.viewType == 1 && textPrice > 0 && !AppEnv.hideCost) {
            holder.messageView?.append(" (-$textPrice)")
        }
    }

    companion object {
        /** The row types of the user's own messages: text, image, voice, call, gift. */
        private val OUTGOING = setOf(1, 4, 18, 9, 23)
    }
}

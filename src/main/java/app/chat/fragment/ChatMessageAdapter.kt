package app.chat.fragment

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.viewmodel.MessageResource
import app.env.AppEnv
import app.gift.dialog.model.ChatMessage
import app.im.audio.AudioPlayer
import com.altaza.bean.AuchorBean
import com.altaza.viewmodel.MsgBehaviour
import tv.fenlenia.jiaoyou.R

/**
 * The messages of one chat, oldest first: text, voice (tap to play), image and tips. The user's
 * own text messages show their price while the chat settings do not hide costs.
 */
class ChatMessageAdapter : RecyclerView.Adapter<ChatMessageAdapter.Row>() {

    val messages = ArrayList<ChatMessage>()
    private var textPrice = 0L
    private val player by lazy { AudioPlayer() }

    /** The price of a text message to [user], shown on the bubbles. */
    fun setTextPrice(user: AuchorBean?) {
        textPrice = user?.textPrice ?: 0L
    }

    fun show(event: MessageResource<ChatMessage>) {
        when (event.msgBehaviour) {
            MsgBehaviour.FIRST_PAGE -> {
                messages.clear()
                messages.addAll(event.datas.orEmpty())
            }
            MsgBehaviour.LOAD_MORE -> messages.addAll(0, event.datas.orEmpty())
            MsgBehaviour.INSERT_CARD -> event.data?.let { messages.add(0, it) }
            MsgBehaviour.DEL_MSG -> event.data?.let { gone -> messages.removeAll { it.tranceId == gone.tranceId } }
            MsgBehaviour.UNKNOWN -> return
        }
        notifyDataSetChanged()
    }

    fun add(message: ChatMessage) {
        messages.add(message)
        notifyItemInserted(messages.size - 1)
    }

    override fun getItemCount() = messages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(LayoutInflater.from(parent.context).inflate(R.layout.chat_message_row, parent, false))

    override fun onBindViewHolder(holder: Row, position: Int) {
        val message = messages[position]
        val text = holder.itemView.findViewById<TextView>(R.id.chat_row_text)
        val voice = message.voiceInfo
        text.text = when {
            message.msgType == 2 && voice != null -> "${message.content} ${voice.duration}\""
            message.msgType == 1 && message.isOutGoing && textPrice > 0 && !AppEnv.hideCost -> "${message.content} (-$textPrice)"
            else -> message.content
        }
        text.gravity = if (message.isOutGoing) Gravity.END else Gravity.START
        text.setOnClickListener(if (voice != null) View.OnClickListener { player.play(voice.url) } else null)
    }

    class Row(view: View) : RecyclerView.ViewHolder(view)
}

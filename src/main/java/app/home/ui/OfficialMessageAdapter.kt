/*
 * Keeps its own list of official messages and binds each one to a single row layout, showing the
 * text, the image or both, and hiding whichever is empty. setList replaces the list, addData
 * inserts a batch at a position, and addItem appends one item. Each sends the matching
 * RecyclerView notification.
 */
package app.home.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.home.model.OfficialMessage
import app.image.ImageLoader
import app.media.save.DateUtils
import tv.fenlenia.jiaoyou.R

/** The official assistant's messages, oldest first: time, sender, and the text or the image. */
class OfficialMessageAdapter : RecyclerView.Adapter<OfficialMessageAdapter.Holder>() {
    private val items = mutableListOf<Any?>()

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Returns the live list, not a copy, so changing it without a notify leaves the view out of
     * step.
     */
    fun getData(): List<Any?> = items

    fun setList(list: MutableList<Any?>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun addData(index: Int, list: MutableList<Any?>) {
        items.addAll(index, list)
        // Inserting 20 older messages at index 0 notifies positions 0 to 19 and moves the current
        // rows down by 20.
        notifyItemRangeInserted(index, list.size)
    }

    fun addItem(item: Any?) {
        items.add(item)
        // After the add, the new item sits at the last index.
        notifyItemInserted(items.size - 1)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.official_cell_not_jump_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Entries that are not an OfficialMessage bind nothing.
        val message = items[position] as? OfficialMessage ?: return
        holder.itemView.run {
            findViewById<TextView>(R.id.official_time).text = DateUtils.formatListTime(message.dataTime)
            findViewById<TextView>(R.id.official_name).text = message.nickName
            ImageLoader.getInstance().loadAvatar(findViewById(R.id.official_avatar), message.avatar, "user_avatar")
            val text = findViewById<TextView>(R.id.official_text)
            text.text = message.textContent
            // Both visibilities are set on every bind because rows are recycled.
            text.visibility = if (message.textContent.isEmpty()) View.GONE else View.VISIBLE
            val image = findViewById<ImageView>(R.id.official_image)
            image.visibility = if (message.url.isEmpty()) View.GONE else View.VISIBLE
            if (message.url.isNotEmpty()) ImageLoader.getInstance().load(image, message.url, "official")
        }
    }
}

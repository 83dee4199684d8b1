package k.u0.a

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import k.l0.w0.e.SelectionManager
import k.u0.c.MediaItem
import tv.fenlenia.jiaoyou.R

/**
 * A grid of the wall's photos or videos with their audit status, and, where the selection allows it,
 * a last cell that adds one more.
 */
class MediaAdapter(
    private val context: Context,
    private val selection: SelectionManager<MediaItem>,
    private val items: List<MediaItem>,
    private val onAdd: () -> Unit,
    private val onItemClick: (MediaItem) -> Unit,
) : RecyclerView.Adapter<MediaAdapter.Holder>() {

    /** How many the grid may hold, and whether it shows videos. */
    data class Config(val limitCount: Int, val isVideo: Boolean)

    private var config = Config(0, false)

    fun setConfig(config: Config) {
        this.config = config
        notifyDataSetChanged()
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val status: TextView = view.findViewById(R.id.tv_media_status)
    }

    override fun getItemCount(): Int = items.size + if (selection.canSelect(config.limitCount, items.size)) 1 else 0

    override fun getItemViewType(position: Int): Int = if (position < items.size) TYPE_ITEM else TYPE_ADD

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_my_media, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.status.setText(if (config.isVideo) R.string.my_photo_add_video else R.string.my_photo_add_photo)
            holder.itemView.setOnClickListener { onAdd() }
            return
        }
        val item = items[position]
        holder.status.text = if (item.isAuditing()) context.getString(R.string.my_photo_auditing) else ""
        holder.itemView.contentDescription = item.url
        holder.itemView.setOnClickListener { onItemClick(item) }
    }

    private companion object {
        const val TYPE_ITEM = 0
        const val TYPE_ADD = 1
    }
}

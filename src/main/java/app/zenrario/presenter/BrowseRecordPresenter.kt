/*
 * Inflates the browse-record row layout into a Holder, which looks up its four views once, and
 * fills the row from a BrowseRecordInfo.
 */
package app.zenrario.presenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.model.BrowseRecordInfo
import app.image.ImageLoader
import tv.fenlenia.jiaoyou.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Shows one browse record (who looked, or whom I looked at): avatar, name, age, intro and when. */
class BrowseRecordPresenter {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: ImageView = view.findViewById(R.id.iv_avatar)
        val name: TextView = view.findViewById(R.id.tv_nickname)
        val info: TextView = view.findViewById(R.id.tv_info)
        val time: TextView = view.findViewById(R.id.tv_time)
    }

    fun create(parent: ViewGroup): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_browse_record, parent, false))

    fun bind(holder: Holder, record: BrowseRecordInfo) {
        ImageLoader.getInstance().load(holder.avatar, record.avatar, "user_avatar")
        holder.name.text = record.nickName
        // Joins the non-empty parts with " | ". Age 25 with desc "hi" gives "25岁 | hi", age 0
        // gives just "hi", and when both are empty the line is blank.
        holder.info.text = listOf(if (record.age > 0) "${record.age}岁" else "", record.desc)
            .filter { it.isNotEmpty() }.joinToString(" | ")
        // A time of 0 or less shows nothing. Otherwise the time shows as month-day and hour:minute
        // in the device's default time zone.
        holder.time.text = if (record.time > 0) FORMAT.format(Date(record.time)) else ""
    }

    companion object {
        private val FORMAT = SimpleDateFormat("MM-dd HH:mm", Locale.CHINA)
    }
}

/*
 * Banner-library adapter that builds each ticker row in code, with an avatar beside a name in a
 * horizontal LinearLayout, and fills it from an AnchorItem.
 */
package app.client.main.ui.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.model.AnchorItem
import app.image.ImageLoader
import com.youth.banner.adapter.BannerAdapter

/** The home tab's recommended-people ticker: one person a line, avatar and name. */
class RecommendAnchorAdapter(datas: List<AnchorItem>) : BannerAdapter<AnchorItem, RecommendAnchorAdapter.Holder>(datas) {

    class Holder(val row: LinearLayout, val avatar: ImageView, val name: TextView) : RecyclerView.ViewHolder(row)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): Holder {
        val row = LinearLayout(parent.context)
        /**
         * The row fills the whole page that the banner gives it.
         */
        row.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        /**
         * 24 dp converted to pixels; for example, a density of 3.0 gives a 72-pixel square avatar.
         */
        val size = (parent.resources.displayMetrics.density * 24).toInt()
        val avatar = ImageView(parent.context)
        row.addView(avatar, LinearLayout.LayoutParams(size, size))
        val name = TextView(parent.context)
        /**
         * The name gets wrap-content size from addView's default parameters and sits to the right
         * of the avatar.
         */
        row.addView(name)
        return Holder(row, avatar, name)
    }

    override fun onBindView(holder: Holder, data: AnchorItem, position: Int, size: Int) {
        ImageLoader.getInstance().load(holder.avatar, data.avatar, "user_avatar")
        holder.name.text = data.nickname
    }
}

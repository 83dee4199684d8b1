/*
 * Adapter for the nearby list that turns each StreamMsg into a banner row, a profile row or an
 * empty placeholder, chosen by the message's class. Banner taps go straight to the page's
 * NearbyEventListener, while profile rows only display data. hasData tells the page whether to
 * show its empty state, and changing it redraws the whole list.
 */
package app.client.main.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.model.StreamMsg
import app.client.main.home.nearby.NearbyEventListener
import app.feed.list.ListAdapter
import app.image.ImageLoader
import com.altaza.main.feed.AdapterLoadingView
import tv.fenlenia.jiaoyou.R

/** The nearby list: banner rows and the profiles of the people near by. */
class NearbyAdapter(
    loadingClickListener: AdapterLoadingView.LoadingClickListener,
    context: Context,
    private val listener: NearbyEventListener,
) : ListAdapter<StreamMsg>(loadingClickListener, context) {

    /** False when the server has no one for this city; the list then shows the empty row. */
    var hasData = true
        private set

    fun setHasData(has: Boolean) {
        // Skipping an unchanged value avoids a full redraw after every page load.
        if (hasData == has) return
        hasData = has
        notifyDataSetChanged()
    }

    /**
     * Any other StreamMsg class becomes TYPE_OTHER, which gets a bare TextView holder and binds
     * nothing.
     */
    override fun getItemType(position: Int): Int = when (items[position]) {
        is StreamMsg.StreamSubBannerMsg -> TYPE_BANNER
        is StreamMsg.StreamChatMaleMsg -> TYPE_PROFILE
        else -> TYPE_OTHER
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Only the banner holder takes the listener, since profile rows have no click handling
            // here.
            TYPE_BANNER -> NearbyBannerViewHolder(inflater.inflate(R.layout.item_nearby_banner, parent, false), listener)
            TYPE_PROFILE -> NearbyProfileViewHolder(inflater.inflate(R.layout.item_nearby_profile, parent, false))
            else -> object : RecyclerView.ViewHolder(TextView(parent.context)) {}
        }
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val msg = items[position]
        when (holder) {
            is NearbyBannerViewHolder -> holder.bind(msg as StreamMsg.StreamSubBannerMsg)
            is NearbyProfileViewHolder -> holder.bind(msg as StreamMsg.StreamChatMaleMsg)
        }
    }

    companion object {
        const val TYPE_BANNER = 1
        const val TYPE_PROFILE = 2
        const val TYPE_OTHER = 3
    }
}

/** A row of sub-banners (matching, beauty area ...); a tap passes its banner to the page. */
class NearbyBannerViewHolder(view: android.view.View, private val listener: NearbyEventListener) :
    RecyclerView.ViewHolder(view) {
    private val container: ViewGroup = view.findViewById(R.id.banner_container)

    fun bind(msg: StreamMsg.StreamSubBannerMsg) {
        // Holders are reused, so the previous banner images are removed before the new ones are
        // added.
        container.removeAllViews()
        msg.data.forEach { item ->
            val image = ImageView(container.context)
            image.setBackgroundResource(R.drawable.nearby_banner_bg)
            ImageLoader.getInstance().load(image, item.imageUrl, "banner")
            image.setOnClickListener { listener.onBannerClick(it, item) }
            // Width 0 with weight 1 splits the row equally; for example, three banners get a third
            // of the width each.
            container.addView(image, android.widget.LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
        }
    }
}

/** One person near by: avatar, name, age and city, and what they say of themselves. */
class NearbyProfileViewHolder(view: android.view.View) : RecyclerView.ViewHolder(view) {
    private val avatar: ImageView = view.findViewById(R.id.iv_avatar)
    private val name: TextView = view.findViewById(R.id.tv_nickname)
    private val info: TextView = view.findViewById(R.id.tv_info)
    private val intro: TextView = view.findViewById(R.id.tv_intro)

    fun bind(msg: StreamMsg.StreamChatMaleMsg) {
        ImageLoader.getInstance().load(avatar, msg.avatar, "user_avatar")
        name.text = msg.nickName
        // Empty parts are dropped before joining, so no stray separators appear; for example, age
        // 25, an empty height, job Teacher and city X give "25岁 | Teacher | X". The age part
        // always carries 岁, so it is never dropped.
        info.text = listOf("${msg.age}岁", msg.height, msg.job, msg.location).filter { it.isNotEmpty() }.joinToString(" | ")
        intro.text = msg.introduce
    }
}

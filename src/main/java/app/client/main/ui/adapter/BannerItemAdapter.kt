/*
 * Binds each home banner item into the banner library's image holder by loading the item's icon
 * through the shared ImageLoader.
 */
package app.client.main.ui.adapter

import app.image.ImageLoader
import com.velneria.config.`BannerOuterClass$BannerItem` as BannerItem
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/** The home tab's promotion banner: each banner item's image. */
class BannerItemAdapter(datas: List<BannerItem>) : BannerImageAdapter<BannerItem>(datas) {
    override fun onBindView(holder: BannerImageHolder, data: BannerItem, position: Int, size: Int) {
        ImageLoader.getInstance().load(holder.imageView, data.icon, "banner")
    }
}

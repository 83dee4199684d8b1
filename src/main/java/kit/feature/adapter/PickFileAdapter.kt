package kit.feature.adapter

import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import android.provider.MediaStore
import android.widget.ImageView
import com.altaza.photoandrvideo.PickFileItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import tv.fenlenia.jiaoyou.R

/** The wall picker's grid: one cell a picture, or a video's first frame. */
class PickFileAdapter : BaseQuickAdapter<PickFileItem, BaseViewHolder>(R.layout.item_pick_media) {
    override fun convert(holder: BaseViewHolder, item: PickFileItem) {
        @Suppress("DEPRECATION")
        val picture = if (item.isVideo) ThumbnailUtils.createVideoThumbnail(item.filePath, MediaStore.Images.Thumbnails.MINI_KIND)
        else BitmapFactory.decodeFile(item.filePath, BitmapFactory.Options().apply { inSampleSize = 4 })
        (holder.itemView as ImageView).setImageBitmap(picture)
    }
}

/*
 * Binds each PickFileItem to an ImageView cell. onBindViewHolder decodes a preview from the item's
 * file and installs a click handler that passes that item to onPick.
 */
package com.evnerix.pick

import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.altaza.photoandrvideo.PickFileItem
import tv.fenlenia.jiaoyou.R

/** The media grid: one cell a picture or video; a tap hands its item to [onPick]. */
class PickAdapter(val items: ArrayList<PickFileItem>, private val onPick: (PickFileItem) -> Unit) :
    RecyclerView.Adapter<PickAdapter.Holder>() {

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_pick_media, parent, false) as ImageView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        /**
         * A video file does not decode as a picture, so decodeFile returns null and a video
         * thumbnail is made instead. inSampleSize 4 keeps one pixel in four per side, so a
         * 4000x3000 photo decodes to 1000x750.
         */
        val item = items[position]
        // A small copy of the picture is enough for a grid cell.
        holder.image.setImageBitmap(BitmapFactory.decodeFile(item.filePath, BitmapFactory.Options().apply { inSampleSize = 4 })
            ?: ThumbnailUtils.createVideoThumbnail(item.filePath, MediaStore.Images.Thumbnails.MINI_KIND))
        holder.image.setOnClickListener { onPick(item) }
    }

    override fun getItemCount(): Int = items.size
}

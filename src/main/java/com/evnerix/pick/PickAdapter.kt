package com.evnerix.pick

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.altaza.photoandrvideo.PickFileItem
import java.io.File
import tv.fenlenia.jiaoyou.R

/** The media grid: one cell a picture or video; a tap hands its item to [onPick]. */
class PickAdapter(val items: ArrayList<PickFileItem>, private val onPick: (PickFileItem) -> Unit) :
    RecyclerView.Adapter<PickAdapter.Holder>() {

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_pick_media, parent, false) as ImageView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.image.setImageURI(Uri.fromFile(File(item.filePath)))
        holder.image.setOnClickListener { onPick(item) }
    }

    override fun getItemCount(): Int = items.size
}

/*
 * Binds each voice greeting to a list row and reuses the text adapter's audit labels.
 */
package app.streamer.adapter

import app.streamer.model.VoiceItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import tv.fenlenia.jiaoyou.R

/** The voice greetings: a cell to tap and play, its length, audit state and a delete button. */
class SayHelloVoiceAdapter : BaseQuickAdapter<VoiceItem, BaseViewHolder>(R.layout.item_say_hello_voice) {
    init {
        // Delete and the playing cell both report through the child-click listener, which tells
        // them apart by view id.
        addChildClickViewIds(R.id.iv_btn_del, R.id.ll_content_container)
    }

    override fun convert(holder: BaseViewHolder, item: VoiceItem) {
        // Seconds with a trailing double quote: 15 shows as 15".
        holder.setText(R.id.tv_voice_duration, "${item.duration}\"")
        holder.setText(R.id.tv_say_hello_status, SayHelloTextAdapter.auditText(item.status))
    }
}

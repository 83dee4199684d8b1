/*
 * Binds each text greeting to a list row, showing its text and an audit label, and reports
 * delete-button taps through the adapter.
 */
package app.streamer.adapter

import app.media.proto.TextItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velneria.passport.resource.`ResourceOuterClass$EnumResourceStatus`
import tv.fenlenia.jiaoyou.R

/** The text greetings, each with its audit state and a delete button. */
class SayHelloTextAdapter : BaseQuickAdapter<TextItem, BaseViewHolder>(R.layout.item_say_hello_text) {
    init {
        // Taps on the delete icon are reported through the adapter's child-click listener together
        // with the row position.
        addChildClickViewIds(R.id.iv_btn_del)
    }

    override fun convert(holder: BaseViewHolder, item: TextItem) {
        holder.setText(R.id.tv_say_hello_text, item.text)
        holder.setText(R.id.tv_say_hello_status, auditText(item.status))
    }

    companion object {
        /** What a greeting's audit state shows: waiting, refused, or nothing once passed. */
        fun auditText(status: `ResourceOuterClass$EnumResourceStatus`?): Int = when (status) {
            // Both auditing states show the same waiting label; a null status falls to the last
            // branch.
            `ResourceOuterClass$EnumResourceStatus`.ENUM_RESOURCE_STATUS_AUDITING,
            `ResourceOuterClass$EnumResourceStatus`.ENUM_RESOURCE_STATUS_AUDITING_USING -> R.string.my_photo_auditing
            `ResourceOuterClass$EnumResourceStatus`.ENUM_RESOURCE_STATUS_AUDIT_FAIL -> R.string.say_hello_audit_fail
            else -> R.string.say_hello_audit_ok
        }
    }
}

/*
 * A popup listing selectable options, each shown as a text line with a switch. While the popup is
 * shown, the activity below a top margin is dimmed. The caller builds it with the options and an
 * optional callback, may call setMarginTop, then calls showAtView. showAtView dims the activity's
 * root overlay and opens the popup as a drop-down under the anchor. Every dismissal, whether from
 * an item click or the close icon, reaches onDismiss, because the popup is its own dismiss
 * listener, and onDismiss clears the overlay.
 */
package app.chat2

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import app.chat.repo.LayoutIds
import app.chat.repo.ResourceIds
import com.abc.imchatui.Constant
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.altaza.views.SwitchImageButton

class SelectPopup constructor(content: Context, listItem: List<SelectInfo>, onItemClick: ((position: Int, info: SelectInfo) -> Unit)?)
    : PopupWindow(), PopupWindow.OnDismissListener {
    private val context: Context

    private val adapter: SelectAdapter
    private val overlayColor = Color.BLACK
    /**
     * In pixels, like the overlay bounds; 150 applies until setMarginTop changes it.
     */
    private var marginTop = 150
    private var contentLayout: View? = null
    private var recyclerView: RecyclerView

    init {
        context = content

        adapter = SelectAdapter()
        contentLayout = View.inflate(content, LayoutIds.POPUP_SELECT, null)
        contentView = contentLayout
        recyclerView = contentView.findViewById(ResourceIds.recycler_view)
        // Lets the popup take input focus.
        setFocusable(true)
        recyclerView.setHasFixedSize(true)
        recyclerView.setAdapter(adapter)
        adapter.setNewData(listItem.toMutableList())
        // The popup is dismissed before the callback runs. The item passed is taken from the
        // original listItem, not from the adapter's own copy.
        adapter.setOnItemClickListener({ adapter, view, position ->
            dismiss()
            onItemClick?.invoke(position, listItem[position])
        })
        // A later setOnDismissListener call from outside would replace this listener, and the
        // overlay would then not be cleared.
        super@SelectPopup.setOnDismissListener(this)
        contentLayout?.findViewById<View>(ResourceIds.ic_close)?.setOnClickListener({ v -> dismiss() })

    }

    /**
     * equals and hashCode compare all three mutable fields, so changing a field changes the hash
     * of an item already held in a hashed collection.
     */
    class SelectInfo(
        // 是否为被选择项
        var isSelect: Boolean = false,
        // 选项显示的字符串
        var strContent: String = "",
        // 排序方式
        var type: Constant.MsgRankType = Constant.MsgRankType.TIME_RANK_TYPE
        ) {
        override fun toString(): String {
            return "SelectInfo(isSelect=$isSelect, strContent=$strContent, type=$type)"
        }

        override fun hashCode(): Int {
            var result = if (isSelect) 1 else 0
            result = 31 * result + strContent.hashCode()
            result = 31 * result + type.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SelectInfo) return false

            if (isSelect != other.isSelect) return false
            if (strContent != other.strContent) return false
            if (type != other.type) return false

            return true
        }

    }

    /**
     * Any exception from PopupWindow.dismiss is caught and ignored.
     */
    override fun dismiss() {
        try {
            super.dismiss()
        }catch (e: Exception){
        }
    }

    /**
     * Covers the full width from marginTop down to the bottom of the root. Alpha 102 out of 255 is
     * about 40% black.
     */
    private fun showOverlay(activity: Activity) {
        val activityRootView = activity.window.decorView.rootView as ViewGroup
        val overlayDrawable = ColorDrawable(overlayColor)
        // Uses the root's size at the moment the popup is shown; a later resize does not move the
        // bounds.
        overlayDrawable.setBounds(0, marginTop, activityRootView.width, activityRootView.height)
        overlayDrawable.alpha = 102
        activityRootView.overlay.add(overlayDrawable)
    }

    private fun clearOverlayForContent() {
        contentView?.let {
            var activity = contentView.context as Activity
            clearOverlay(activity)
        };
    }

    private fun clearOverlay(activity: Activity) {
        val activityRootView = activity.window.decorView.rootView as ViewGroup
        // Clears every drawable on the root overlay, including any that other code added.
        activityRootView.overlay.clear()
    }

    /**
     * Dims only when the content view's context is an Activity; otherwise the popup shows with no
     * overlay.
     */
    private fun showOverlayIfActivity() {
        contentView?.let {
            contentView.context?.let {
                if (contentView.context is Activity) {
                    var activity = contentView.context as Activity
                    showOverlay(activity)
                }
            }
        };
    }

    /**
     * Sets full width and content height. It must be called before showAtView for the new margin
     * to move the overlay, and it returns this so calls can be chained.
     */
    fun setMarginTop(top: Int): SelectPopup {
        this.width = WindowManager.LayoutParams.MATCH_PARENT
        this.height = WindowManager.LayoutParams.WRAP_CONTENT
        this.marginTop = top
        return this
    }

    fun showAtView(view: View): SelectPopup {
        showOverlayIfActivity()
        showAsDropDown(view)
        return this
    }

    override fun onDismiss() {
        clearOverlayForContent();
    }

    private inner class SelectAdapter:
        BaseQuickAdapter<SelectInfo, BaseViewHolder>(LayoutIds.ITEM_SELECT, null)
    {
        /**
         * Binds the option text and sets the switch to the item's isSelect.
         */
        override fun convert(holder: BaseViewHolder, item: SelectInfo) {
            holder.setText(ResourceIds.tv_sort_order, item.strContent)
            holder.getView<SwitchImageButton>(ResourceIds.toggle_btn).setChecked(item.isSelect)
        }
    }
}

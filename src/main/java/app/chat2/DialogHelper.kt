/*
 * Builds the app's confirm dialogs, one-item menus and select popups, and tracks each one in a
 * list of weak references so dismiss and dismissAll can close them later. Every builder checks the
 * context first and returns null instead of showing on a finishing or destroyed activity. The many
 * named variants only pick a fixed message and call showConfirmDialog or showLongPressMenu.
 */
package app.chat2

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.PopupWindow
import java.lang.ref.WeakReference

/**
 * The confirm dialogs, menus and choice popups of the message and call pages. Each new one is
 * remembered, so [dismiss] closes the popup on screen and [dismissAll] every dialog (a call that
 * ends closes them).
 */
object DialogHelper {
    /**
     * Weak references let a closed dialog, or the popup of a finished activity, be collected while
     * it is still listed; cleared entries are pruned on each remember and each dismiss.
     */
    private val shown = ArrayList<WeakReference<Any>>()

    private fun remember(any: Any) {
        // Pruning before each add keeps the list from filling with collected entries.
        shown.removeAll { it.get() == null }
        shown.add(WeakReference(any))
    }

    private fun close(any: Any?) {
        // Only dialogs and popups that are showing get dismissed; anything else, including a
        // collected null, is ignored.
        when (any) {
            is Dialog -> if (any.isShowing) any.dismiss()
            is PopupWindow -> if (any.isShowing) any.dismiss()
        }
    }

    private fun usable(context: Context?): Boolean =
        context != null && !(context is Activity && (context.isFinishing || context.isDestroyed))

    /** A message with cancel and confirm; only confirm runs [onConfirm]. */
    fun showConfirmDialog(context: Context?, message: String, onConfirm: () -> Unit): Dialog? {
        if (!usable(context)) return null
        val dialog = AlertDialog.Builder(context)
            .setMessage(message)
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ -> onConfirm() }
            .create()
        // Remembered before it shows, so dismissAll can reach it from the moment it appears.
        remember(dialog)
        dialog.show()
        return dialog
    }

    fun showConfirm(context: Context?, message: String = "确定要执行此操作吗？", onConfirm: () -> Unit) =
        showConfirmDialog(context, message, onConfirm)

    fun confirmWithMessage(context: Context?, message: String, onConfirm: () -> Unit) =
        showConfirmDialog(context, message, onConfirm)

    fun confirm(context: Context?, onConfirm: () -> Unit) = showConfirmDialog(context, "确定要删除该会话吗？", onConfirm)

    /** The last step before an action that cannot be undone. */
    fun doAction(context: Context?, action: () -> Unit) = showConfirmDialog(context, "删除后将无法恢复，确定删除吗？", action)

    fun showDeleteConfirm(context: Context?, onConfirm: () -> Unit) = showConfirmDialog(context, "确定要删除该会话吗？", onConfirm)

    fun showWarning(context: Context?, onConfirm: () -> Unit) =
        showConfirmDialog(context, "删除后聊天记录将被清空，是否继续？", onConfirm)

    /** Asks before opening a chat with the other user instead of calling. */
    fun showDialog(activity: Activity?, onConfirm: () -> Unit) =
        showConfirmDialog(activity, "对方暂时无法接通，是否先发私信？", onConfirm)

    /** Tells the user the intimacy is too low for this; cancelable when [cancelable]. */
    fun showIntimacyDialog(activity: Activity?, cancelable: Boolean): Dialog? {
        if (!usable(activity)) return null
        val dialog = AlertDialog.Builder(activity)
            .setMessage("亲密度不足，多聊聊天提升亲密度吧")
            .setPositiveButton("知道了", null)
            .setCancelable(cancelable)
            .create()
        remember(dialog)
        dialog.show()
        return dialog
    }

    /** A one-item menu ("删除") for a long-pressed row. */
    fun showLongPressMenu(context: Context?, onDelete: () -> Unit): Dialog? {
        if (!usable(context)) return null
        val dialog = AlertDialog.Builder(context)
            .setItems(arrayOf("删除")) { _, _ -> onDelete() }
            .create()
        remember(dialog)
        dialog.show()
        return dialog
    }

    fun showItemMenu(context: Context?, onDelete: () -> Unit) = showLongPressMenu(context, onDelete)

    /**
     * The choices ([SelectPopup], the current one marked) below [anchor], shading the screen under
     * it; a click closes it and hands its position and item to [onSelect].
     */
    fun showSelectPopup(anchor: View, items: List<SelectPopup.SelectInfo>, onSelect: (Int, SelectPopup.SelectInfo) -> Unit): SelectPopup {
        // The popup's top margin is the anchor's bottom edge in window coordinates; for example,
        // an anchor at y 200 that is 48 high places the popup at 248.
        val location = IntArray(2).also { anchor.getLocationInWindow(it) }
        val popup = SelectPopup(anchor.context, items, onSelect).setMarginTop(location[1] + anchor.height)
        remember(popup)
        return popup.showAtView(anchor)
    }

    fun showRankPopup(anchor: View, items: List<SelectPopup.SelectInfo>, onSelect: (Int, SelectPopup.SelectInfo) -> Unit) = showSelectPopup(anchor, items, onSelect)

    fun showSortPopup(anchor: View, items: List<SelectPopup.SelectInfo>, onSelect: (Int, SelectPopup.SelectInfo) -> Unit) = showSelectPopup(anchor, items, onSelect)

    /** Closes the newest dialog or popup still on screen. */
    fun dismiss() {
        shown.removeAll { it.get() == null }
        // Picks the newest entry that is still showing, so an older dialog beneath a popup stays
        // open.
        shown.lastOrNull { (it.get() as? Dialog)?.isShowing == true || (it.get() as? PopupWindow)?.isShowing == true }
            ?.let { close(it.get()) }
    }

    fun dismissAll() {
        shown.forEach { close(it.get()) }
        // The list is emptied, including the entries that were not showing.
        shown.clear()
    }
}

/*
 * Builds a one-action sheet for photos and videos alike, since both entry points share showDelete.
 */
package k.h

import android.app.Dialog
import android.content.Context
import app.dialog.ActionSheetBuilder
import app.dialog.ActionSheetListener
import app.dialog.model.ReportInfo
import tv.fenlenia.jiaoyou.R

/** The action sheets of the photo wall's items. */
object ActionSheetHelper {
    private const val ACTION_DELETE = 1

    fun showPhotoActions(context: Context, onDelete: () -> Unit) = showDelete(context, onDelete)

    fun showVideoActions(context: Context, onDelete: () -> Unit) = showDelete(context, onDelete)

    private fun showDelete(context: Context, onDelete: () -> Unit) {
        ActionSheetBuilder(context).addAction(ACTION_DELETE, context.getString(R.string.my_photo_delete))
            .setListener(object : ActionSheetListener {
                // Cancelling only closes the sheet and does not call onDelete.
                override fun onCancel(dialog: Dialog?) {
                    dialog?.dismiss()
                }

                // Every choice closes the sheet first. onDelete runs only when the chosen action
                // carries ACTION_DELETE, and a null action just closes the sheet.
                override fun onActionSelected(action: ReportInfo?, dialog: Dialog?) {
                    dialog?.dismiss()
                    if (action?.getId() == ACTION_DELETE) onDelete()
                }
            }).show()
    }
}

/*
 * Wraps an AlertDialog whose OK button only closes it; the action is set as the dismiss listener,
 * so closing by OK, by back or by dismiss() all run it.
 */
package lib.dialog

import android.app.Activity
import android.app.AlertDialog

/** A notice with one button; [dismissAction] runs when it is closed. */
class NoticeDialog(activity: Activity, private val dismissAction: () -> Unit) {
    private val dialog = AlertDialog.Builder(activity).setPositiveButton(android.R.string.ok, null).create().apply {
        setOnDismissListener { dismissAction() }
    }

    fun setMessage(message: CharSequence?): NoticeDialog {
        dialog.setMessage(message)
        return this
    }

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()
}

/*
 * Confirm listener whose default only dismisses the dialog and ignores the content.
 */
package app.dialog

import android.app.Dialog

abstract class InputConfirmAdapter : InputConfirmListener {
    override fun onConfirm(content: String?, dialog: Dialog?) {
        dialog?.dismiss()
    }
}

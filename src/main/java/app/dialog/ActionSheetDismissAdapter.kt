/*
 * Base listener whose cancel closes the dialog, leaving selection abstract.
 */
package app.dialog

import android.app.Dialog

abstract class ActionSheetDismissAdapter : ActionSheetListener {
    override fun onCancel(dialog: Dialog?) {
        dialog?.dismiss()
    }
}

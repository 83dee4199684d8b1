/*
 * Callback pair an action sheet uses for cancel and row selection.
 */
package app.dialog

import android.app.Dialog
import app.dialog.model.ReportInfo

interface ActionSheetListener {

    fun onCancel(dialog: Dialog?)

    fun onActionSelected(action: ReportInfo?, dialog: Dialog?)

}

/*
 * Confirm and cancel callbacks that a dialog sends with itself as the argument.
 */
package app.dialog

import android.app.Dialog

interface DialogClickListener {
    fun onCancel(dialog: Dialog)
    fun onConfirm(dialog: Dialog)
}

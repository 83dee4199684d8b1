/*
 * Callback that receives the entered text and the dialog when the user confirms.
 */
package app.dialog

import android.app.Dialog

interface InputConfirmListener {
    fun onConfirm(content: String?, dialog: Dialog?)
}

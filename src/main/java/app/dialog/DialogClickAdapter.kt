/*
 * No-op confirm and cancel, so subclasses override only what they need.
 */
package app.dialog

import android.app.Dialog

abstract class DialogClickAdapter : DialogClickListener {
    override fun onCancel(dialog: Dialog) {
    }

    override fun onConfirm(dialog: Dialog) {
    }
}

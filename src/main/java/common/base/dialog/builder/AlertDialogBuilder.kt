/*
 * A fluent builder: each setter stores a value and returns the builder, and show creates a
 * MessageDialog, applies the stored values and returns it.
 */
package common.base.dialog.builder

import android.content.Context
import app.dialog.DialogClickListener
import app.dialog.MessageDialog

/** Builds and shows the app's message dialog: a title, a confirm and a cancel button. */
class AlertDialogBuilder private constructor(private val context: Context) {
    /**
     * Texts and the listener that are never set stay null and are passed to the dialog as null.
     */
    private var title: String? = null
    private var cancelText: String? = null
    private var confirmText: String? = null
    private var cancelable = true
    private var listener: DialogClickListener? = null

    fun title(title: String) = apply { this.title = title }

    fun cancelText(text: String) = apply { cancelText = text }

    fun confirmText(text: String) = apply { confirmText = text }

    fun cancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

    fun listener(listener: DialogClickListener) = apply { this.listener = listener }

    /**
     * Cancelability is set before show, while the texts and the listener are applied to the dialog
     * after it is already showing.
     */
    fun show(): MessageDialog = MessageDialog(context).also {
        it.setCancelable(cancelable)
        it.show()
        it.setTitle(title)
        it.setCancelText(cancelText)
        it.setConfirmText(confirmText)
        it.setListener(listener)
    }

    companion object {
        fun with(context: Context) = AlertDialogBuilder(context)
    }
}

/*
 * Shows a platform AlertDialog with the audit notice and routes its two buttons to a Callback.
 */
package k.l0.l.g0

import android.app.AlertDialog
import android.content.Context
import tv.fenlenia.jiaoyou.R

/** Asks the user to go on before adding to the wall (what is added is shown after audit). */
class DialogManager {
    abstract class Callback {
        abstract fun onConfirm()
        abstract fun onCancel()
    }

    fun showDialog(context: Context, callback: Callback) {
        // Closing the dialog with back or by touching outside it calls neither callback method.
        AlertDialog.Builder(context)
            .setMessage(R.string.my_photo_audit_notice)
            .setPositiveButton(R.string.my_photo_confirm) { _, _ -> callback.onConfirm() }
            .setNegativeButton(R.string.setting_cancellation_cancel) { _, _ -> callback.onCancel() }
            .show()
    }
}

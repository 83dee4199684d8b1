/*
 * Wraps the prompt view in a plain Dialog, shows it and returns it, so the caller can also dismiss
 * it early.
 */
package base.common.ui.dialog

import android.app.Dialog
import android.content.Context
import com.altaza.main.views.LocationPermissionRequestView

/** Shows the location prompt in a dialog that closes once the user has answered. */
object LocationPermissionHelper {
    fun show(context: Context, listener: LocationPermissionRequestView.Listener): Dialog {
        val dialog = Dialog(context)
        val view = LocationPermissionRequestView(context)
        view.listener = listener
        // The view calls onDone once the user answers, and the dialog then closes itself.
        view.onDone = { dialog.dismiss() }
        dialog.setContentView(view)
        dialog.show()
        return dialog
    }
}

/*
 * Wraps one PromptDialog created for the given activity. It shows the dialog full width and
 * centered, with a strong dim behind it.
 */
package app.dialog

import android.app.Activity
import android.content.DialogInterface
import android.view.Gravity
import android.view.WindowManager
import tv.fenlenia.jiaoyou.R

class LoadingDialogManager(private val activity: Activity?) {
    private var dialog: PromptDialog? = null

    init {
        dialog = PromptDialog(activity, R.style.dialog_prompt, R.layout.dialog_prompt)
    }

    fun dismissIfShowing() {
        // Dismissal is skipped when the activity is null or destroyed, or the dialog is not
        // showing. Dismiss therefore runs only on a visible dialog whose activity is alive.
        if (activity == null || activity.isDestroyed) {
            return
        }
        if (dialog == null || !dialog!!.isShowing) {
            return
        }
        dialog?.dismiss()
    }

    fun setListener(listener: PromptDialog.PromptDialogListener) {
        dialog?.setListener(listener)
    }

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        dialog?.setOnDismissListener(listener)
    }

    fun show() {
        dialog?.show()

        val window = dialog?.window
        // The attributes are changed after show and assigned back, so the window applies the new
        // width, gravity and 0.8 dim.
        val layoutParams = window?.attributes
        layoutParams?.dimAmount = 0.8f
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams?.gravity = Gravity.CENTER
        dialog?.window?.attributes = layoutParams
    }
}

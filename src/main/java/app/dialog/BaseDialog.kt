/*
 * Base DialogFragment that builds a cancelable AppCompatDialog, styled as a bottom or centered
 * sheet, and fullscreen only in landscape. Its onStart wraps the window flags around
 * super.onStart, and its dismiss never throws.
 */
package app.dialog

import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.DialogFragment
import tv.fenlenia.jiaoyou.R
import base.common.data.LoginUtils

abstract class BaseDialog(private val bottomSheet: Boolean = true) : DialogFragment() {

    override fun dismiss() {
        // Any exception from super.dismiss is swallowed, such as the IllegalStateException raised
        // once the host state is saved.
        try {
            super.dismiss()
        } catch (ignored: Exception) {
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        val style = if (bottomSheet) R.style.dialog_bottom else R.style.dialog_center
        val dialog = AppCompatDialog(requireContext(), style)
        dialog.setCancelable(true)
        LoginUtils.applyWindowStyle(dialog)
        // Orientation is read once here, so the flag reflects the configuration at the time the
        // dialog is created.
        if (isLandscape) {
            dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        return dialog
    }

    override fun onStart() {
        // The window is not focusable while super.onStart() shows it
        dialog?.window?.addFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        super.onStart()
        dialog?.window?.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
    }
}

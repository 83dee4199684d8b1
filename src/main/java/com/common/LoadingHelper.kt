/*
 * Keeps at most one spinner dialog at a time: show dismisses the previous one first. Only a weak
 * reference to the dialog is kept, so it does not hold its activity in memory.
 */
package com.common

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ProgressBar
import java.lang.ref.WeakReference

/** One modal loading spinner for the whole app: [show] over an activity, [dismiss] or [hide] it. */
object LoadingHelper {
    private var current: WeakReference<Dialog>? = null

    @JvmStatic
    fun show(activity: Activity) {
        // Showing a dialog over a finishing or destroyed activity fails, so nothing is shown.
        if (activity.isFinishing || activity.isDestroyed) return
        dismiss()
        val dialog = Dialog(activity)
        dialog.setContentView(ProgressBar(activity))
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.show()
        current = WeakReference(dialog)
    }

    @JvmStatic
    fun dismiss() {
        current?.get()?.let { if (it.isShowing) it.dismiss() }
        current = null
    }

    @JvmStatic
    fun hide() = dismiss()
}

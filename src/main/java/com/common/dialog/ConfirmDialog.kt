package com.common.dialog

import android.app.AlertDialog
import android.content.Context

/**
 * A title, a message, and cancel / confirm buttons. The listener hears which button was pressed;
 * the page dismisses the dialog itself when it is done.
 */
class ConfirmDialog(private val context: Context) {

    /** What a button press means to the page. */
    abstract class Listener {
        open fun onConfirm() {}
        open fun onCancel() {}
        open fun onResult(result: Any?) {}
    }

    abstract class Callback : Listener()

    private var title: CharSequence? = null
    private var message: CharSequence? = null
    private var listener: Listener? = null
    private var dialog: AlertDialog? = null

    fun setTitleText(text: CharSequence?) = apply { title = text }

    fun setMessage(text: CharSequence?) = apply { message = text }

    fun setMessageText(text: CharSequence?) = setMessage(text)

    fun setListener(listener: Listener?) = apply { this.listener = listener }

    fun setCallback(callback: Callback?) = setListener(callback)

    fun show() {
        val builder = AlertDialog.Builder(context)
            .setMessage(message)
            .setCancelable(false)
            .setNegativeButton("取消") { _, _ -> listener?.onCancel() }
            .setPositiveButton("确定") { _, _ -> listener?.onConfirm() }
        if (!title.isNullOrEmpty()) builder.setTitle(title)
        dialog = builder.show()
    }

    fun dismiss() {
        dialog?.let { if (it.isShowing) it.dismiss() }
    }
}

/*
 * Collects a title, message, button labels and listeners; show then builds a new AlertDialog from
 * them on every call. Either button first calls the Listener, then the DialogClickListener with
 * the dialog, and both may be set. Back and outside touches cannot cancel the dialog, so only the
 * buttons or dismiss close it. dismiss acts on the most recently shown dialog.
 */
package com.common.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import app.dialog.DialogClickListener

/**
 * A title, a message, and cancel / confirm buttons. The listener hears which button was pressed;
 * the page dismisses the dialog itself when it is done.
 */
class ConfirmDialog(private val context: Context) {

    /** What a button press means to the page. */
    abstract class Listener {
        /**
         * Empty defaults, so a subclass overrides only the events it needs.
         */
        open fun onConfirm() {}
        open fun onCancel() {}
        open fun onResult(result: Any?) {}
    }

    abstract class Callback : Listener()

    private var title: CharSequence? = null
    private var message: CharSequence? = null
    private var listener: Listener? = null
    private var clickListener: DialogClickListener? = null
    private var negativeText: CharSequence = "取消"
    private var positiveText: CharSequence = "确定"
    private var dialog: AlertDialog? = null

    fun setTitleText(text: CharSequence?) = apply { title = text }

    fun setMessage(text: CharSequence?) = apply { message = text }

    fun setMessageText(text: CharSequence?) = setMessage(text)

    fun setListener(listener: Listener?) = apply { this.listener = listener }

    fun setCallback(callback: Callback?) = setListener(callback)

    /** A listener that is handed the dialog, as the contact page's discard prompt takes it. */
    fun setCallback(callback: DialogClickListener) = apply { clickListener = callback }

    fun setNegativeText(text: CharSequence) = apply { negativeText = text }

    fun setPositiveText(text: CharSequence) = apply { positiveText = text }

    fun show() {
        // The DialogInterface that a button hands in is the AlertDialog itself, so the cast to
        // Dialog holds.
        val builder = AlertDialog.Builder(context)
            .setMessage(message)
            .setCancelable(false)
            .setNegativeButton(negativeText) { d, _ -> listener?.onCancel(); clickListener?.onCancel(d as Dialog) }
            .setPositiveButton(positiveText) { d, _ -> listener?.onConfirm(); clickListener?.onConfirm(d as Dialog) }
        // A null or empty title leaves the dialog without a title area.
        if (!title.isNullOrEmpty()) builder.setTitle(title)
        dialog = builder.show()
    }

    fun dismiss() {
        dialog?.let { if (it.isShowing) it.dismiss() }
    }

    companion object {
        @JvmStatic
        fun builder(context: Context) = ConfirmDialog(context)
    }
}

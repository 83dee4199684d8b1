/*
 * An AlertDialog whose message and button text sizes and colours can be set ahead of time. The
 * setters only store values, and onCreate applies them once the dialog's views exist, so they must
 * be set before the first show. The button listeners read callback when clicked, so the callback
 * may be set before or after the button text.
 */
package com.common.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.TypedValue
import android.widget.TextView

/** A question with a confirm and a cancel button; the [Callback] hears which was pressed. */
class CommonDialog(context: Context) : AlertDialog(context) {

    abstract class Callback {
        abstract fun onResult(data: Any?)
        abstract fun onConfirm()
        abstract fun onCancel()
    }

    private var callback: Callback? = null
    private var messageSize = 0f
    private var confirmColor: Int? = null
    private var confirmSize = 0f
    private var cancelColor: Int? = null
    private var cancelSize = 0f

    fun setMessage(message: String?) = super.setMessage(message)

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    fun setMessageSize(size: Float) {
        messageSize = size
    }

    /**
     * Like every setButton call, this must come before the dialog is shown.
     */
    fun setConfirmText(text: String?) =
        setButton(DialogInterface.BUTTON_POSITIVE, text) { _, _ -> callback?.onConfirm() }

    fun setConfirmColor(color: Int) {
        confirmColor = color
    }

    fun setConfirmSize(size: Float) {
        confirmSize = size
    }

    fun setCancelText(text: String?) =
        setButton(DialogInterface.BUTTON_NEGATIVE, text) { _, _ -> callback?.onCancel() }

    fun setCancelColor(color: Int) {
        cancelColor = color
    }

    fun setCancelSize(size: Float) {
        cancelSize = size
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A size of 0 or less, or a null colour, keeps the theme's own value; sizes are in sp.
        if (messageSize > 0) findViewById<TextView>(android.R.id.message)?.setTextSize(TypedValue.COMPLEX_UNIT_SP, messageSize)
        getButton(DialogInterface.BUTTON_POSITIVE)?.apply {
            confirmColor?.let { setTextColor(it) }
            if (confirmSize > 0) setTextSize(TypedValue.COMPLEX_UNIT_SP, confirmSize)
        }
        getButton(DialogInterface.BUTTON_NEGATIVE)?.apply {
            cancelColor?.let { setTextColor(it) }
            if (cancelSize > 0) setTextSize(TypedValue.COMPLEX_UNIT_SP, cancelSize)
        }
    }
}

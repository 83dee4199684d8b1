/*
 * Wraps a ConfirmDialog whose title and message are read from string resources once, at
 * construction. Setting the callback, showing and dismissing pass through to it, so its default
 * cancel and confirm labels apply.
 */
package com.common.base.dialog.cancel

import android.content.Context
import app.core.util.ResourceUtils
import com.common.dialog.ConfirmDialog
import tv.fenlenia.jiaoyou.R

/** The last question before the account is deleted: what deleting means, cancel or confirm. */
class CancelAccountDialog(context: Context) {

    private val dialog = ConfirmDialog(context)
        .setTitleText(ResourceUtils.getString(R.string.cancel_account_dialog_title))
        .setMessage(ResourceUtils.getString(R.string.cancel_account_dialog_message))

    fun setCallback(callback: ConfirmDialog.Callback?) = dialog.setCallback(callback)

    fun showDialog() = dialog.show()

    fun dismissDialog() = dialog.dismiss()
}

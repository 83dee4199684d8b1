/*
 * Two-button dialog: confirm runs onClickOK and then closes it, while cancel only closes it.
 */
package app.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import tv.fenlenia.jiaoyou.R
import app.ui.BaseLayoutDialog

class OkCancelDialog(context: Context, val onClickOK: () -> Unit) : BaseLayoutDialog(context) {
    private var mConfirmView: TextView? = null
    private var mCancelView: TextView? = null

    private fun onConfirmClicked(view: View) {
        // The callback runs before dismiss.
        onClickOK()
        dismiss()
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_ok_cancel
    }

    override fun initViews() {
        // In this layout, the confirm action is bound to btn_secondary and cancel to btn_primary.
        mConfirmView = findViewById(R.id.btn_secondary)
        mCancelView = findViewById(R.id.btn_primary)
        mConfirmView?.setOnClickListener { onConfirmClicked(it) }
        mCancelView?.setOnClickListener { onCancelClicked(it) }
    }

}

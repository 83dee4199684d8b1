/*
 * Shows a title, a message and up to three tap targets in a BaseLayoutDialog. The title and
 * message hide themselves when empty. Setting confirm or cancel text reveals that button and hides
 * the help link. Each tap notifies the listener, if one is set, and then dismisses; the help link
 * counts as confirm.
 */
package app.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import tv.fenlenia.jiaoyou.R
import app.media.save.StringUtil
import app.ui.BaseLayoutDialog

class MessageDialog(context: Context) : BaseLayoutDialog(context) {
    private var titleView: TextView? = null
    private var messageView: TextView? = null
    private var confirmButton: Button? = null
    private var cancelButton: Button? = null
    private var helpView: TextView? = null

    private var listener: DialogClickListener? = null

    private var title: String? = ""
    private var message: String? = ""
    /**
     * The default labels are resolved when the dialog is constructed.
     */
    private var confirmText: String? = StringUtil.getString(R.string.dialog_confirm)
    private var cancelText: String? = StringUtil.getString(R.string.dialog_cancel)

    override fun getLayoutId(): Int {
        return R.layout.dialog_message
    }

    override fun initViews() {
        titleView = findViewById(R.id.tv_title)
        messageView = findViewById(R.id.tv_message)
        confirmButton = findViewById(R.id.btn_primary)
        confirmButton?.setOnClickListener(this)
        cancelButton = findViewById(R.id.btn_secondary)
        cancelButton?.setOnClickListener(this)
        helpView = findViewById(R.id.tv_help)
        helpView?.setOnClickListener(this)
    }

    fun setConfirmText(confirmText: String?) {
        this.confirmText = confirmText

        // The help link and the labelled buttons exclude each other: each call to this setter or
        // setCancelText hides the link.
        helpView?.visibility = View.GONE
        confirmButton?.visibility = View.VISIBLE
        confirmButton?.text = confirmText
    }

    fun setMessage(message: String?) {
        this.message = message
        messageView?.text = message
        // Null or empty text hides the view; for example, setMessage("") gives GONE and
        // setMessage("Saved") gives VISIBLE.
        messageView?.visibility = if (TextUtils.isEmpty(message)) View.GONE else View.VISIBLE
    }

    fun setListener(listener: DialogClickListener?) {
        this.listener = listener
    }


    fun setCancelText(cancelText: String?) {
        this.cancelText = cancelText

        helpView?.visibility = View.GONE
        cancelButton?.visibility = View.VISIBLE
        cancelButton?.text = cancelText
    }

    fun setTitle(title: String?) {
        this.title = title
        titleView?.text = title
        titleView?.visibility = if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        val id = v?.id ?: return

        when (id) {
            R.id.btn_primary -> {
                // The listener is called before dismiss, so it sees the dialog still open.
                listener?.onConfirm(this)
                dismiss()
            }
            R.id.btn_secondary -> {
                listener?.onCancel(this)
                dismiss()
            }
            R.id.tv_help -> {
                // The help link sends onConfirm, the same as the primary button.
                listener?.onConfirm(this)
                dismiss()
            }
        }
    }


}

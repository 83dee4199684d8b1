/*
 * Shows the texts passed to the constructor in its own layout and forwards each tap to the
 * listener. Either button closes the dialog before the listener is told, and tapping the link only
 * reports onItemClick.
 */
package app.media.base.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import tv.fenlenia.jiaoyou.R

/** The privacy consent: title, message and the policy link, with agree and disagree; the listener hears the choice. */
class PrivacyDialog(activity: Activity, private val title: String, private val content: String, private val linkText: String) : Dialog(activity) {

    interface OnActionListener {
        fun onReject()
        fun onAccept()
        /**
         * The link always passes 0 here.
         */
        fun onItemClick(postion: Any?)
    }

    /**
     * This may stay null. In that case the buttons still close the dialog, but nobody is told.
     */
    private var listener: OnActionListener? = null

    fun setOnActionListener(listener: OnActionListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_privacy)
        // Back presses and touches outside are ignored, so only the two buttons close the dialog.
        setCancelable(false)
        findViewById<TextView>(R.id.tv_privacy_title).text = title
        findViewById<TextView>(R.id.tv_privacy_content).text = content
        findViewById<TextView>(R.id.tv_privacy_link).apply {
            text = linkText
            setOnClickListener { listener?.onItemClick(0) }
        }
        findViewById<TextView>(R.id.btn_privacy_reject).setOnClickListener {
            // The dialog is already closing when onReject runs.
            dismiss()
            listener?.onReject()
        }
        findViewById<TextView>(R.id.btn_privacy_accept).setOnClickListener {
            dismiss()
            listener?.onAccept()
        }
    }
}

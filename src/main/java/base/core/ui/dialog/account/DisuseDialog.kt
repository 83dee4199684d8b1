/*
 * Fills the message view with the formatted days-left string; the layout and buttons come from
 * PromptDialog.
 */
package base.core.ui.dialog.account

import android.content.Context
import android.widget.TextView
import app.dialog.PromptDialog
import tv.fenlenia.jiaoyou.R

/**
 * Shown at login when the account is being deleted: confirm cancels the deletion and goes on,
 * cancel logs out again. It tells how many days are left until the deletion is done.
 */
class DisuseDialog(context: Context) : PromptDialog(context, R.style.PromptDialog, R.layout.dialog_disuse) {

    fun setLeftDays(days: Int) {
        // If contentView or the message view is still absent, the call has no effect.
        contentView?.findViewById<TextView>(R.id.tv_disuse_message)?.text =
            context.getString(R.string.disuse_left_days, days)
    }
}

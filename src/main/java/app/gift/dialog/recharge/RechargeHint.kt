/*
 * Builds and shows a two-button alert and returns it, so the caller can dismiss it.
 */
package app.gift.dialog.recharge

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import app.nav.Navigator
import tv.fenlenia.jiaoyou.R

/**
 * "Not enough coins" when a gift costs more than the balance: recharge opens the recharge page,
 * either button closes the hint and then calls [onClosed].
 */
object RechargeHint {
    fun showDialog(context: Context, onClosed: () -> Unit): Dialog {
        // The dismiss listener runs however the dialog closes, whether by either button, back or a
        // touch outside, so onClosed runs once for each dismissal.
        val dialog = AlertDialog.Builder(context)
            .setMessage(R.string.gift_no_balance_tip)
            .setPositiveButton(R.string.gift_go_recharge) { _, _ -> Navigator.openRecharge("gift") }
            .setNegativeButton(R.string.gift_cancel, null)
            .setOnDismissListener { onClosed() }
            .create()
        dialog.show()
        return dialog
    }
}

/*
 * Builds and shows a dialog with the price, plus the original price when it is higher, and two pay
 * buttons.
 */
package tv.fenlenia.jiaoyou.util.pay

import android.app.Activity
import android.app.AlertDialog
import tv.fenlenia.jiaoyou.R

/** The recharge order's price (in fen) and the two pay channels to pick from. */
object RechargeDialog {
    @JvmStatic
    fun show(activity: Activity, handler: PayMethodHandler, realPrice: Long, originPrice: Long): AlertDialog {
        // Prices are integer fen turned into yuan by dividing by 100.0. For example, 1990 becomes
        // 19.9 before the string resource formats it.
        val price = activity.getString(R.string.web_recharge_price, realPrice / 100.0)
        // The struck-out line appears only when there is a real discount. For example, origin 2990
        // against 1990 adds it, while equal prices leave just the one line.
        val message = if (originPrice > realPrice) {
            price + "\n" + activity.getString(R.string.web_recharge_origin_price, originPrice / 100.0)
        } else {
            price
        }
        // The dialog is returned already showing. Either button ends it and calls the matching
        // handler method.
        return AlertDialog.Builder(activity)
            .setTitle(R.string.web_recharge_title)
            .setMessage(message)
            .setPositiveButton(R.string.web_pay_wechat) { _, _ -> handler.onPayWeiXin() }
            .setNegativeButton(R.string.web_pay_alipay) { _, _ -> handler.onPayAli() }
            .show()
    }
}

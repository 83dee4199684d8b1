/*
 * Runs a recharge payment started from a web page. handle saves the callbackId, loads the recharge
 * order for goodsId, and shows RechargeDialog with this object as its PayMethodHandler.
 * onPayWeiXin and onPayAli then pay the saved order through PayCenter, showing a loading view on
 * the two supported host activity types. Every outcome goes through sendPayResult, which hides
 * that view and replies to the listener with payResult and payType under the saved callbackId.
 */
package app.bridge.jsapi

import android.widget.Toast
import jsbridge.JsHandler
import app.order.recharge.CashierInfo as RechargeOrderInfo
import androidx.fragment.app.FragmentActivity
import com.velneria.order.`PayCenterOuterClass$PayChan` as PayChan
import com.velneria.order.`PayCenterOuterClass$PayScene` as PayScene
import org.json.JSONObject
import tv.fenlenia.jiaoyou.ui.activity.ActiveDialogActivity
import com.altaza.dispatch.ActivityH5Inner
import app.bridge.DataLogger as AppLogger
import app.bridge.pay.PayManager as PayCenter
import tv.fenlenia.jiaoyou.util.pay.PayMethodHandler
import app.bridge.pay.PayResultListener
import tv.fenlenia.jiaoyou.util.pay.RechargeDialog

class PayJsBridge(
    private var hostActivity: FragmentActivity,
    private var listener: JsCallListener
) : JsHandler, PayMethodHandler {

    /**
     * Each handle call overwrites this, so a later call changes the id that pending pay results
     * are sent under.
     */
    private var callbackId: String? = null
    /**
     * Set when an order loads; both pay methods return early while it is null.
     */
    private var rechargeOrder: RechargeOrderInfo? = null

    override fun handle(method: String?, callbackId: String?, params: JSONObject?) {
        if (params == null) return
        this.callbackId = callbackId
        // A missing or non-numeric goodsId reports result 5, as a failed order load does.
        val goodsId = params.optString("goodsId").toLongOrNull() ?: return sendPayResult(5, 1)
        PayCenter.loadRechargeOrder(
            PayScene.PayScene_H5,
            goodsId,
            { order ->
                rechargeOrder = order

                // The payment and original prices go to the dialog, which receives this bridge as
                // its PayMethodHandler.
                val realPrice = order.getRechargeOrderDetail().getPricePayment()
                val originPrice = order.getRechargeOrderDetail().getPriceOrigin()
                RechargeDialog.show(
                    hostActivity,
                    this,
                    realPrice,
                    originPrice
                )
            },
            {
                sendPayResult(5, 1)
            }
        )
    }

    override fun onPayWeiXin() {
        if (rechargeOrder == null) return
        AppLogger.getInstance().log("JsMethodPay", "--onPayWeiXin")
        if (hostActivity is ActiveDialogActivity) {
            (hostActivity as ActiveDialogActivity).showLoading()
        } else if (hostActivity is ActivityH5Inner) {
            (hostActivity as ActivityH5Inner).showLoading()
        }
        // WeChat outcomes reply with payType 1 and payResult 0 for success, 1 for failure and 2
        // for cancel, each with a short toast.
        PayCenter.startPay(
            PayChan.PayChan_WECHAT_PAY,
            hostActivity,
            PayScene.PayScene_H5,
            rechargeOrder!!.rechargeOrderDetail.bizOrderId,
            object : PayResultListener {
                override fun onPayFailed(message: String) {
                    Toast.makeText(hostActivity, "支付失败", Toast.LENGTH_SHORT).show()
                    sendPayResult(1, 1)
                    AppLogger.getInstance().log("JsMethodPay", "--onPayWeiXin--onPayFailed message = $message")
                }

                override fun onPayCancel() {
                    Toast.makeText(hostActivity, "取消支付", Toast.LENGTH_SHORT).show()
                    sendPayResult(2, 1)
                    AppLogger.getInstance().log("JsMethodPay", "--onPayWeiXin--onPayCancel")
                }

                override fun onPaySuccess() {
                    Toast.makeText(hostActivity, "支付成功", Toast.LENGTH_SHORT).show()
                    sendPayResult(0, 1)
                    AppLogger.getInstance().log("JsMethodPay", "--onPayWeiXin--onPaySuccess")
                }
            }
        )
    }

    override fun onPayAli() {
        if (rechargeOrder == null) return
        AppLogger.getInstance().log("JsMethodPay", "--onPayAli")

        if (hostActivity is ActiveDialogActivity) {
            (hostActivity as ActiveDialogActivity).showLoading()
        } else if (hostActivity is ActivityH5Inner) {
            (hostActivity as ActivityH5Inner).showLoading()
        }

        // The ZFB_PAY channel replies with payType 0 and the same payResult codes.
        PayCenter.startPay(
            PayChan.PayChan_ZFB_PAY,
            hostActivity,
            PayScene.PayScene_H5,
            rechargeOrder!!.rechargeOrderDetail.bizOrderId,
            object : PayResultListener {
                override fun onPayFailed(message: String) {
                    sendPayResult(1, 0)
                    AppLogger.getInstance().log("JsMethodPay", "--onPayAli--onPayFailed message = $message")
                    Toast.makeText(hostActivity, "支付失败", Toast.LENGTH_SHORT).show()
                }

                override fun onPayCancel() {
                    sendPayResult(2, 0)
                    AppLogger.getInstance().log("JsMethodPay", "--onPayAli--onPayCancel")
                    Toast.makeText(hostActivity, "取消支付", Toast.LENGTH_SHORT).show()
                }

                override fun onPaySuccess() {
                    Toast.makeText(hostActivity, "支付成功", Toast.LENGTH_SHORT).show()
                    sendPayResult(0, 0)
                    AppLogger.getInstance().log("JsMethodPay", "--onPayAli--onPaySuccess")
                }
            }
        )
    }

    /**
     * Builds a JSONObject holding payResult and payType and sends it to the listener with the
     * saved callbackId; a WeChat cancel, for example, sends payResult 2 and payType 1.
     */
    private fun sendPayResult(payResult: Int, payType: Int) {
        // 5 is sent when the order could not be loaded, so no loading view is shown
        if (payResult != 5) {
            when (hostActivity) {
                is ActiveDialogActivity -> {
                    (hostActivity as ActiveDialogActivity).hideLoading()
                }
                is ActivityH5Inner -> {
                    (hostActivity as ActivityH5Inner).hideLoading()
                }
                else -> {}
            }
        }
        val resultData = JSONObject()
        resultData.put("payResult", payResult)
        resultData.put("payType", payType)
        listener.onResult(callbackId, resultData)
    }
}

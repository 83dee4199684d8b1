/*
 * Handles an H5 payment call. handle accepts only type wx or ali and shows the host's loading
 * view. It then creates a pay order for the numeric goodsId and starts WeChat or Alipay payment
 * with the returned bizOrderId. Each error path after the loading view appears, and each pay
 * listener callback, ends in reportPayResult. That method hides the view and sends payResult and
 * payType under the stored callback id.
 */
package app.bridge.jsapi

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.bridge.DataLogger
import app.bridge.pay.PayManager
import app.bridge.pay.PayResultListener
import app.chat2.util.ChatLogger
import com.velneria.order.`PayCenterOuterClass$PayChan` as PayChan
import com.velneria.order.`PayCenterOuterClass$PayScene` as PayScene
import jsbridge.JsHandler
import org.json.JSONObject
import tv.fenlenia.jiaoyou.ui.activity.ActiveDialogActivity
import com.altaza.dispatch.ActivityH5Inner

/**
 * H5 支付：按 goodsId 创建订单后拉起微信或支付宝支付
 * */
class PayJsHandler(
    private val activityH5Inner: FragmentActivity,
    private val listener: JsCallListener
) : JsHandler {
    /**
     * Each handle call overwrites this value. The asynchronous order and pay callbacks read it
     * later, so their results go to the most recent call's id.
     */
    private var callbackId: String? = null
    /**
     * Written by the create-order success callback and read there and in the failure log.
     */
    private var bizOrderId: Long? = null
    override fun handle(method: String, callbackId: String, params: JSONObject?) {
        // Null params return before callbackId is stored, so no result is sent.
        if (params == null) return
        this.callbackId = callbackId
        val type = params.optString("type")
        // This check runs before showLoading, so rejecting an unsupported type only logs and needs
        // no hideLoading.
        if("wx"!=type && "ali"!=type) {
            DataLogger.get().log("JsMethodRealPay", "暂不支持此支付类型！type:$type")
            ChatLogger.info("暂不支持此支付类型！type:$type")
            return
        }
        val goodsId = params.optString("goodsId")
        DataLogger.get().log("JsMethodRealPay", "--type:$type")
        // Only these two host types get a loading view. For any other activity, nothing is shown
        // here or hidden later.
        if (activityH5Inner is ActiveDialogActivity) {
            activityH5Inner.showLoading()
        } else if (activityH5Inner is ActivityH5Inner) {
            activityH5Inner.showLoading()
        }
        // goodsId.toLongOrNull() gives null when goodsId is missing or not numeric,
        // because optString gives an empty string then; that case reports payResult 5 like a
        // create failure, which hides the loading view shown above.
        val goodsIdValue = goodsId.toLongOrNull()
        if (goodsIdValue == null) {
            reportPayResult(5, 1)
            return
        }
        // bizOrderId is a mutable property, so Kotlin cannot smart-cast it after the null check.
        // The !! calls below rely on that check inside this callback.
        PayManager.createPayOrder(PayScene.PayScene_H5, goodsIdValue, { response ->
            bizOrderId = response.rechargeOrderDetail?.bizOrderId
            if (bizOrderId == null) {
                reportPayResult(5, 1)
                DataLogger.get().log("JsMethodRealPay", "--bizOrderId is null")
                return@createPayOrder
            }
            DataLogger.get().log("JsMethodRealPay", "--CreateByOrder--type:" + type + "  bizOrderId = " + bizOrderId + " ")
            if ("wx" == type) {
                startWeChatPay(bizOrderId!!)
            } else if ("ali" == type) {
                startAliPay(bizOrderId!!)
            }
        }, {
            reportPayResult(5, 1)
            DataLogger.get().log("JsMethodRealPay", "--CreateByOrder failed bizOrderId = $bizOrderId ")
        })
    }

    /**
     * Reports payType 0 for Alipay, with payResult 1 on failure, 2 on cancel and 0 on success.
     */
    private fun startAliPay(bizOrderId: Long) {
        PayManager.pay(
            PayChan.PayChan_ZFB_PAY,
            activityH5Inner, PayScene.PayScene_H5, bizOrderId,
            object : PayResultListener {
                override fun onPayFailed(message: String) {
                    reportPayResult(1, 0)
                    Toast.makeText(activityH5Inner, "支付失败", Toast.LENGTH_SHORT).show()
                    DataLogger.get().log("JsMethodRealPay", "--onPayAli-onPayFailed-bizOrderId:$bizOrderId message = $message")
                }

                override fun onPayCancel() {
                    reportPayResult(2, 0)
                    Toast.makeText(activityH5Inner, "取消支付", Toast.LENGTH_SHORT).show()
                    DataLogger.get().log("JsMethodRealPay", "--onPayAli-onPayCancel-bizOrderId:$bizOrderId")
                }

                override fun onPaySuccess() {
                    Toast.makeText(activityH5Inner, "支付成功", Toast.LENGTH_SHORT).show()
                    reportPayResult(0, 0)
                    DataLogger.get().log("JsMethodRealPay", "--onPayAli-onPaySuccess-bizOrderId:$bizOrderId")
                }
            })
    }

    /**
     * Same outcome mapping as startAliPay, but on the WeChat channel with payType 1.
     */
    private fun startWeChatPay(bizOrderId: Long) {
        PayManager.pay(
            PayChan.PayChan_WECHAT_PAY,
            activityH5Inner, PayScene.PayScene_H5, bizOrderId,
            object : PayResultListener {
                override fun onPayFailed(message: String) {
                    Toast.makeText(activityH5Inner, "支付失败", Toast.LENGTH_SHORT).show()
                    reportPayResult(1, 1)
                    DataLogger.get().log("JsMethodRealPay", "-onPayFailed-onPayWeiXin--bizOrderId:$bizOrderId message = $message")
                }

                override fun onPayCancel() {
                    Toast.makeText(activityH5Inner, "取消支付", Toast.LENGTH_SHORT).show()
                    reportPayResult(2, 1)
                    DataLogger.get().log("JsMethodRealPay", "-onPayCancel-onPayWeiXin--bizOrderId:$bizOrderId")
                }

                override fun onPaySuccess() {
                    Toast.makeText(activityH5Inner, "支付成功", Toast.LENGTH_SHORT).show()
                    reportPayResult(0, 1)
                    DataLogger.get().log("JsMethodRealPay", "-onPaySuccess-onPayWeiXin--bizOrderId:$bizOrderId")
                }
            })
    }

    /**
     * In this class, payResult is 0 for success, 1 for failure, 2 for cancel and 5 when no order
     * id was obtained. payType is 0 for Alipay, and 1 for WeChat or for errors before payment
     * starts.
     */
    private fun reportPayResult(payResult: Int, payType: Int) {
        if (activityH5Inner is ActiveDialogActivity) {
            activityH5Inner.hideLoading()
        } else if (activityH5Inner is ActivityH5Inner) {
            activityH5Inner.hideLoading()
        }
        val result = JSONObject()
        result.put("payResult", payResult)
        result.put("payType", payType)
        listener.onResult(callbackId, result)
    }

}

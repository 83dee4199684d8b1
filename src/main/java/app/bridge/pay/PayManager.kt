/*
 * Pays for a pack in two steps. First createPayOrder asks the backend to create an order and hands
 * back its cashier info. Then pay asks the backend's prePay for that channel's pay string and
 * passes it to the Alipay or WeChat SDK. The backend calls run on the IO dispatcher inside
 * coroutines of one main-thread scope, so every callback and listener call runs on the main
 * thread. loadRechargeOrder and startPay only forward to createPayOrder and pay.
 */
package app.bridge.pay

import android.app.Activity
import app.chat2.ApplicationScope
import app.order.recharge.CashierInfo
import app.order.recharge.CreateOrderRequest
import app.order.recharge.PayOrderInfo
import app.order.recharge.RechargeCoroutineStub
import app.user.UserSession
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.velneria.order.`PayCenterOuterClass$PayChan` as PayChan
import com.velneria.order.`PayCenterOuterClass$PayScene` as PayScene
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Recharge orders of the H5 pages: creates the order for a pack (goodsId) on the backend, then pays
 * it through WeChat or Alipay with what the backend's prePay gives. Answers come on the main thread.
 */
object PayManager {
    /**
     * The SupervisorJob keeps one failed launch from cancelling the scope or the other launches.
     * The Main dispatcher lets the callbacks touch views directly.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** Creates the caller's order for the pack; [onError] when the backend refuses or fails. */
    @JvmStatic
    fun createPayOrder(scene: PayScene, goodsId: Long, onOrder: (CashierInfo) -> Unit, onError: () -> Unit) {
        scope.launch {
            val order = try {
                // The stub call is made on the IO dispatcher so the network wait stays off the
                // main thread.
                withContext(Dispatchers.IO) {
                    RechargeCoroutineStub(ApplicationScope.getScope()).createOrder(
                        CreateOrderRequest.newBuilder().setUid(UserSession.getUserIdLong()).setGoodsId(goodsId)
                            .setPayScene(scene).build()
                    )
                }
            } catch (e: Exception) {
                // Any exception becomes null, so a refusal and a failure both end in onError.
                null
            }
            // Exactly one of the two callbacks runs for each createPayOrder call.
            if (order == null) onError() else onOrder(order)
        }
    }

    @JvmStatic
    fun loadRechargeOrder(scene: PayScene, goodsId: Long, onOrder: (CashierInfo) -> Unit, onError: () -> Unit) =
        createPayOrder(scene, goodsId, onOrder, onError)

    /** Pays an order through [chan]; the listener hears success, failure or cancel. */
    @JvmStatic
    fun pay(chan: PayChan, activity: Activity, scene: PayScene, bizOrderId: Long, listener: PayResultListener) {
        scope.launch {
            val payInfo = try {
                withContext(Dispatchers.IO) {
                    RechargeCoroutineStub(ApplicationScope.getScope()).prePay(
                        PayOrderInfo.newBuilder().setUid(UserSession.getUserIdLong()).setBizOrderId(bizOrderId)
                            .setPayChan(chan).setPayScene(scene).build()
                    ).payInfo
                }
            } catch (e: Exception) {
                // An exception with no message still reports the text "prePay failed".
                listener.onPayFailed(e.message ?: "prePay failed")
                // Returning here means no channel SDK is called without a pay string.
                return@launch
            }
            when (chan) {
                PayChan.PayChan_ZFB_PAY -> {
                    // payV2 blocks until the Alipay flow ends, so it runs on the IO dispatcher and
                    // the result is handled back on the main thread.
                    val result = withContext(Dispatchers.IO) { PayTask(activity).payV2(payInfo, true) }
                    // A resultStatus of "9000" goes to onPaySuccess and "6001" goes to
                    // onPayCancel. Any other value, or none, goes to onPayFailed with the memo, or
                    // an empty string if there is no memo.
                    when (result["resultStatus"]) {
                        "9000" -> listener.onPaySuccess()
                        "6001" -> listener.onPayCancel()
                        else -> listener.onPayFailed(result["memo"] ?: "")
                    }
                }
                // For WeChat the prePay string is read as a JSON object whose keys fill the
                // request.
                PayChan.PayChan_WECHAT_PAY -> payWeChat(activity, JSONObject(payInfo), listener)
                else -> listener.onPayFailed("unsupported pay channel $chan")
            }
        }
    }

    @JvmStatic
    fun startPay(chan: PayChan, activity: Activity, scene: PayScene, bizOrderId: Long, listener: PayResultListener) =
        pay(chan, activity, scene, bizOrderId, listener)

    /** WeChat answers its own activity, not this call; without WeChat the payment fails here. */
    private fun payWeChat(activity: Activity, info: JSONObject, listener: PayResultListener) {
        // The SDK handle is built with the appid taken from the JSON.
        val api = WXAPIFactory.createWXAPI(activity, info.optString("appid"), false)
        // The install check comes before registration, so without WeChat nothing is registered or
        // sent.
        if (!api.isWXAppInstalled) {
            listener.onPayFailed("WeChat is not installed")
            return
        }
        // The app is registered with the same appid before sendReq.
        api.registerApp(info.optString("appid"))
        // Each field is copied from its JSON key, and a missing key gives an empty string through
        // optString.
        val req = PayReq().apply {
            appId = info.optString("appid")
            partnerId = info.optString("partnerid")
            prepayId = info.optString("prepayid")
            packageValue = info.optString("package")
            nonceStr = info.optString("noncestr")
            timeStamp = info.optString("timestamp")
            sign = info.optString("sign")
        }
        // Only a refused send is reported here; a request that was sent leaves the listener
        // without a call from this method.
        if (!api.sendReq(req)) listener.onPayFailed("WeChat refused the request")
    }
}

/*
 * Runs a coin recharge screen: loadData fetches the balance and up to nine goods, and
 * updateRechargeUi fills the pack views and restores the last bought pack from Prefs. The confirm
 * button calls createOrder, which stores bizOrderId and opens a pay-channel panel. The WeChat or
 * Alipay button then calls requestPrePay with that id, and the returned payInfo goes to the Alipay
 * SDK or the WeChat SDK. Results come back through handlePayResult for Alipay or onEventMainThread
 * for WeChat, and a success reloads the page. Network calls run in GlobalScope coroutines and post
 * their view updates to mUIHandler.
 */
package com.evnerix.main.payment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.altaza.views.TopBarView
import com.altaza.views.common.ViewLoading
import com.velneria.order.`CommonOuterClass$DeviceName` as DeviceName
import com.velneria.order.`PayCenterOuterClass$PayChan` as PayChan
import com.velneria.order.`PayCenterOuterClass$PayScene` as PayScene
import com.evnerix.RechargePackView
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.grpc.Status
import lib.net.ServiceFactory
import lib.thirdparty.pay.alipay.AlipayPayTask
import app.user.UserSession
import lib.base.utils.BackgroundTaskUtils
import app.media.save.HandlerUtils
import app.core.util.ResourceUtils
import app.core.utils.Router
import app.media.save.ToastUtils
import app.common.util.LogUtils
import app.core.base.BaseActivity
import common.base.prefs.Prefs
import app.env.AppEnv
import app.order.recharge.CreateOrderRequest
import app.order.recharge.CashierInfo as CreateOrderResponse
import app.order.recharge.RechargeCoroutineStub as PayService
import app.order.recharge.PayOrderInfo as PrePayRequest
import app.order.recharge.RechargeGoods
import app.order.recharge.DeviceNameRequest as RechargePageRequest
import app.order.recharge.RechargePageResponse
import app.order.recharge.CommonCoroutineStub as RechargeService
import lib.app.router.path.RouteUrls
import lib.app.pay.alipay.PayResultParser
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import ext.sdk.wechat.pay.WxPayRegistrar
import app.analytics.Analytics
import tv.fenlenia.jiaoyou.R
import tv.fenlenia.jiaoyou.wxapi.PayResultEventBean

/**
 * This route path is how Router-based navigation opens the screen.
 */
@Route(path = "/activity/payment_activity_six")
class PaymentActivity : BaseActivity(), View.OnClickListener, RechargePackView.OnCheckListener {
    private lateinit var topBar: TopBarView
    private var myBalanceNumTextView: TextView? = null
    /**
     * This is the currently checked pack; onCheck unchecks it before replacing it, which keeps at
     * most one pack checked.
     */
    private var rechargePackView: RechargePackView? = null
    /**
     * The nine slots match recharge_pack_0 to recharge_pack_8, so slot i shows the i-th goods in
     * the page response.
     */
    private val rechargePackViews: Array<RechargePackView?> = arrayOfNulls(9)
    private var agreementTextView: TextView? = null
    private var agreementLinkTextView: TextView? = null
    private var helpLinkTextView: TextView? = null
    private var rechargeButton: TextView? = null
    /**
     * This is the slot index of the pack restored from the saved goods id; only updateRechargeUi
     * sets it.
     */
    private var selectedId = 0
    private var isAgreementAccepted = true

    /**
     * GlobalScope.launch with no dispatcher runs off the main thread, so the coroutines reach
     * views by posting to this main-looper handler.
     */
    val mUIHandler = Handler(Looper.getMainLooper())
    /**
     * onCheck and updateRechargeUi set this value, and unchecking clears it; the confirm click and
     * updateCreateOrderUi read it.
     */
    var selectedGoods: RechargeGoods? = null
    /**
     * The value is 0 until createOrder writes the server's order id from a coroutine thread, and
     * the channel buttons pass it to requestPrePay as it stands.
     */
    var bizOrderId: Long = 0

    /**
     * This is the pay-channel overlay: updateCreateOrderUi shows it, and a tap on it or a
     * handed-off prepay hides it.
     */
    lateinit var group_select_pay_all: View
    lateinit var group_select_pay: View
    lateinit var pay_coin: TextView
    lateinit var pay_price: TextView
    lateinit var loading_view: ViewLoading

    companion object {
        val TAG: String = PaymentActivity::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_recharge)
        // Views must be bound before loadData posts updateRechargeUi, which writes the lateinit
        // loading_view.
        initViews()
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * This touches a view, so it must run on the main thread; refreshBalance wraps it for calls
     * from coroutine threads.
     */
    private fun hideLoadingView() {
        loading_view.visibility = View.GONE
    }

    private fun openAgreement() {
        Router.instance.build(RouteUrls.paymentAgreementUrl()).navigate()
    }

    private fun openHelp() {
        Router.instance.build(RouteUrls.rechargeHelpUrl()).navigate()
    }

    private fun openRechargeRecord() {
        val pair1 = Pair("位置", "充值页-充值记录")
        val pair2 = Pair("事件类型", "click")
        Analytics.track("recharge_page_record", pair1, pair2)

        Router.instance.build(RouteUrls.rechargeRecordUrl()).navigate()
    }

    /**
     * The raw Alipay result is parsed, and a null status returns with no toast. Only "9000"
     * reloads the page through onPaySuccess, "8000" and "6001" each show their own toast, and any
     * other status, for example "4000", shows the failure toast.
     */
    private fun handlePayResult(rawResult: String?) {
        val payResult = PayResultParser(rawResult)
        val status = payResult.resultStatus() ?: return
        if (TextUtils.equals(status, "9000")) {
            //支付成功
            onPaySuccess()
        } else if (TextUtils.equals(status, "8000")) {
            //支付过程中
            ToastUtils.show(this, ResourceUtils.getString(R.string.payment_recharge_make_sure))
        } else if (TextUtils.equals(status, "6001")) {
            //用户取消支付
            ToastUtils.show(this, ResourceUtils.getString(R.string.payment_user_cancel_recharge))
        } else {
            //失败
            ToastUtils.show(this, ResourceUtils.getString(R.string.payment_recharge_fail))
            try {
                val code = status.toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun initViews() {
        // The show event is tracked each time the screen is created, before any view is bound.
        val pair1 = Pair("位置", "充值页曝光")
        val pair2 = Pair("事件类型", "show")
        Analytics.track("recharge_page_show", pair1, pair2)
        topBar = findViewById(R.id.tv_top_bar)

        topBar.setTitle(ResourceUtils.getString(R.string.recharge_gold_title))
        topBar.setRightText(ResourceUtils.getString(R.string.recharge_record))
        topBar.setRightClickListener { openRechargeRecord() }
        myBalanceNumTextView = findViewById(R.id.tv_my_balance_num)

        agreementTextView = findViewById(R.id.tv_payment_agreement)
        agreementTextView?.setOnClickListener(this)
        // The selected state mirrors isAgreementAccepted, which starts as true, and onClick
        // toggles both.
        agreementTextView?.isSelected = isAgreementAccepted

        agreementLinkTextView = findViewById(R.id.tv_payment_agreement_link)
        agreementLinkTextView?.setOnClickListener(this)

        rechargePackViews[0] = findViewById(R.id.recharge_pack_0)
        rechargePackViews[1] = findViewById(R.id.recharge_pack_1)
        rechargePackViews[2] = findViewById(R.id.recharge_pack_2)
        rechargePackViews[3] = findViewById(R.id.recharge_pack_3)
        rechargePackViews[4] = findViewById(R.id.recharge_pack_4)
        rechargePackViews[5] = findViewById(R.id.recharge_pack_5)
        rechargePackViews[6] = findViewById(R.id.recharge_pack_6)
        rechargePackViews[7] = findViewById(R.id.recharge_pack_7)
        rechargePackViews[8] = findViewById(R.id.recharge_pack_8)

        // The safe call skips any slot whose id findViewById did not find.
        for (pack in rechargePackViews) {
            pack?.setOnCheckListener(this)
        }

        rechargeButton = findViewById(R.id.tv_recharge_button)
        rechargeButton?.setOnClickListener(this)

        helpLinkTextView = findViewById(R.id.tv_recharge_help)
        helpLinkTextView?.setOnClickListener(this)

        group_select_pay_all = findViewById(R.id.group_select_pay_all)
        group_select_pay = findViewById(R.id.group_select_pay)
        pay_coin = findViewById(R.id.pay_coin)
        pay_price = findViewById(R.id.pay_price)
        loading_view = findViewById(R.id.loading_view)
        loading_view.autoShow = false

        // Dismissing the panel leaves bizOrderId unchanged; the next confirm click creates a new
        // order and overwrites it.
        group_select_pay_all.setOnClickListener {
            group_select_pay_all.visibility = View.GONE
        }
        findViewById<View>(R.id.btn_pay_helper).setOnClickListener {
            openHelp()
        }

        findViewById<View>(R.id.btn_wechat).setOnClickListener {
            // The loading view is hidden again by refreshBalance on failure, by onResult for
            // Alipay, or by onEventMainThread for WeChat.
            loading_view.visibility = View.VISIBLE
            requestPrePay(bizOrderId, PayChan.PayChan_WECHAT_PAY)
        }

        findViewById<View>(R.id.btn_zfb).setOnClickListener {
            loading_view.visibility = View.VISIBLE
            requestPrePay(bizOrderId, PayChan.PayChan_ZFB_PAY)
        }
        //支付协议
        findViewById<View>(R.id.btn_pay_agreement).setOnClickListener {
            openAgreement()
        }
    }

    /**
     * A PrePayRequest is built from the user id, the order id, the channel and the APP scene, and
     * prePay is sent on a GlobalScope coroutine. The pay helpers therefore run off the main
     * thread, and any Throwable ends in a toast plus refreshBalance.
     */
    private fun requestPrePay(bizOrderId: Long, payChan: PayChan) = GlobalScope.launch {
        try {
            val request = PrePayRequest.newBuilder()
                .setUid(UserSession.getUserIdLong().toLong())
                .setBizOrderId(bizOrderId)
                .setPayChan(payChan)
                .setPayScene(PayScene.PayScene_APP)
                .build()
            LogUtils.debug(TAG, "requestPrePay $request")
            val response = requestService.prePay(request)
            LogUtils.debug(TAG, "prePay request=$request  response=$response")
            val payInfo = response.payInfo

            // A channel other than these two sends nothing, but the overlay is still hidden.
            when (payChan) {
                PayChan.PayChan_ZFB_PAY -> {
                    payWithAlipay(payInfo!!)
                }
                PayChan.PayChan_WECHAT_PAY -> {
                    payWithWeChat(payInfo!!)
                }
                else -> {
                }
            }
            // The overlay is hidden only after the payment is handed off, so after a failure it
            // stays open for another channel choice.
            mUIHandler.post {
                group_select_pay_all.visibility = View.GONE
            }
        } catch (t: Throwable) {
            Log.e(TAG, "onPrePay $t", t)
            // For an error with no gRPC status in its cause chain, Status.fromThrowable gives
            // UNKNOWN, and a null description falls back to the generic failure text.
            val status = Status.fromThrowable(t)
            ToastUtils.showText(status.description ?: ResourceUtils.getString(R.string.payment_recharge_fail))
            refreshBalance()
        }
    }
    /**
     * The last request is kept so onEventMainThread can match an incoming result to it by
     * prepayId.
     */
    private var payReq: PayReq? = null
    private var wxApi: IWXAPI? = null

    private fun payWithWeChat(payInfo: String) {
        try {
            // JSONObject throws on malformed text, which the catch below only logs. optString
            // returns an empty string for a missing key, so absent fields go into PayReq as empty
            // rather than failing.
            val json = JSONObject(payInfo)
            payReq = PayReq()
            payReq?.appId = json.optString("appid")
            // The app id is saved through WxPayRegistrar before the request is sent.
            WxPayRegistrar.saveAppId(payReq!!.appId)
            payReq?.partnerId = json.optString("partnerid")
            payReq?.prepayId = json.optString("prepayid")
            payReq?.packageValue = json.optString("package")
            payReq?.nonceStr = json.optString("noncestr")
            payReq?.timeStamp = json.optString("timestamp")
            payReq?.sign = json.optString("sign")
            if (AppEnv.isDebug) {
                LogUtils.debug(
                    "WXPAY",
                    "payReq " +
                            " appid=" + payReq?.appId +
                            " partnerId=" + payReq?.partnerId +
                            " prepayId=" + payReq?.prepayId +
                            " packageValue=" + payReq?.packageValue +
                            " nonceStr=" + payReq?.nonceStr +
                            " timeStamp=" + payReq?.timeStamp +
                            " sign=" + payReq?.sign +
                            "  registerApp=" + payReq?.appId
                )
            }
            // The API is created and registered with the app id from the server. The request is
            // sent only when WeChat reports being installed; otherwise a toast is shown and the
            // loading view is hidden.
            wxApi = WXAPIFactory.createWXAPI(this, payReq?.appId, false)

            wxApi?.registerApp(payReq?.appId)
            if (wxApi != null && wxApi!!.isWXAppInstalled) {
                wxApi?.sendReq(payReq)
            } else {
                ToastUtils.show(AppEnv.getContext(),getString(R.string.share_wx_app_not_installed))
                refreshBalance()
            }
        } catch (e: java.lang.Exception) {
            LogUtils.info("devuser", "weixin pay error:" + e.message)
        }
    }


    /**
     * An order is created for the chosen goods with the ANDROID device name, the user id and the
     * APP scene. On success the panel update is posted; on an Exception a failure toast is posted
     * and the loading view is hidden.
     */
    private fun createOrder(goodsId: Long) = GlobalScope.launch {
        try {
            val request = CreateOrderRequest.newBuilder()
                .setDeviceName(DeviceName.DEVICE_NAME_ANDROID)
                .setUid(UserSession.getUserIdLong().toLong())
                .setGoodsId(goodsId)
                .setPayScene(PayScene.PayScene_APP)
                .build()
            LogUtils.debug(TAG, "createOrder $request")
            val response = rechargeOrderRequest(request)
            LogUtils.debug(TAG, "createOrder request=$request  response=$response")
            // The order id is written on the coroutine thread and read later by the channel
            // buttons on the main thread.
            bizOrderId = response.rechargeOrderDetail.bizOrderId
            mUIHandler.post {
                updateCreateOrderUi()
            }
        } catch (t: Exception) {
            Log.e(TAG, "createOrder $t", t)
            mUIHandler.post {
                ToastUtils.show(AppEnv.getContext(), ResourceUtils.getString(R.string.payment_recharge_fail))
            }
            refreshBalance()
        }
    }

    private suspend fun rechargeOrderRequest(request: CreateOrderRequest): CreateOrderResponse {
        return requestService.createOrder(request)
    }

    /**
     * The panel is filled from selectedGoods with the price divided by 100, so a price of 600 is
     * formatted as 6.0. With no selection the panel stays hidden, but the loading view is still
     * cleared.
     */
    private fun updateCreateOrderUi() {
        selectedGoods?.let {
            pay_coin.text = it.coinAmount.toString()
            pay_price.text = resources.getString(R.string.pay_price, it.price.toFloat() / 100)
            group_select_pay_all.visibility = View.VISIBLE
        }
        refreshBalance()
    }

    /**
     * Despite its name, this only hides the loading view, posting through
     * HandlerUtils.runOnMainThread so the catch blocks of the coroutines can call it.
     */
    private fun refreshBalance() {
        HandlerUtils.runOnMainThread {
            hideLoadingView()
        }
    }

    /**
     * Reloading the page fetches the new balance after a payment.
     */
    private fun onPaySuccess() {
        loadData()
    }

    /**
     * Also on GlobalScope. On failure a toast is shown and the loading view is hidden.
     */
    private fun loadData() = GlobalScope.launch {
        try {
            val request = RechargePageRequest.newBuilder()
                .setDeviceName(DeviceName.DEVICE_NAME_ANDROID)
                .build()
            LogUtils.debug(TAG, "rechargePageInit request=$request")
            val response = rechargePageRequest(request)
            LogUtils.debug(TAG, "rechargePageInit request=$request response=$response")
            // The confirm click saves this id, and -1 is read when nothing was saved, so no pack
            // is restored unless a goods id equals -1.
            val lastSelectedGoodsId: Long =
                Prefs.getLong("LAST_SELECT_GOODS_ID", -1L)
            mUIHandler.post {
                updateRechargeUi(response, lastSelectedGoodsId)
            }
        } catch (t: Exception) {
            Log.e(TAG, "setData $t", t)
            mUIHandler.post {
                ToastUtils.show(AppEnv.getContext(), ResourceUtils.getString(R.string.request_failure_retry))
            }
            refreshBalance()
        }
    }

    /**
     * Kotlin's default lazy is synchronized, so coroutines on different threads share one stub,
     * built on the first createOrder or prePay call.
     */
    private val requestService: PayService by lazy {
        PayService(ServiceFactory.create())
    }

    /**
     * The balance is set and the first nine goods are bound to their slots, and a goods matching
     * the saved id becomes the selection. Slots past the list size are hidden: 6 goods leave slots
     * 6 to 8 gone, while 12 goods make the range 12 until 9 empty, so nothing is hidden.
     */
    private fun updateRechargeUi(response: RechargePageResponse, lastSelectedGoodsId: Long) {
        myBalanceNumTextView?.text = response.leftCoinAmount.toString()
        val list = response.rechargeGoodsListList
        list.forEachIndexed { index, rechargePackItem ->
            if (index < 9) {
                rechargePackViews[index]?.setValue(rechargePackItem)
                if (rechargePackItem.goodsId == lastSelectedGoodsId) {
                    selectedGoods = rechargePackItem
                    selectedId = index
                    // selectPack relies on selectedGoods being set first, because it passes that
                    // value to onCheck.
                    selectPack(selectedId)
                }
            }
        }

        for (i in response.rechargeGoodsListOrBuilderList.size until 9) {
            rechargePackViews[i]?.visibility = View.GONE
        }

        // This runs from a mUIHandler post, so the view is hidden directly.
        loading_view.visibility = View.GONE
    }

    private suspend fun rechargePageRequest(request: RechargePageRequest): RechargePageResponse {
        return rechargeService.rechargePageInit(request)
    }

    private val rechargeService: RechargeService by lazy {
        RechargeService(ServiceFactory.create())
    }

    /**
     * onCheck runs first so the previous pack is unchecked and the button shows the price, and
     * then the chosen slot is checked. Nothing happens to the button when selectedGoods is null.
     */
    fun selectPack(selectId: Int) {
        rechargePackViews[selectId]?.let { pack -> selectedGoods?.let { onCheck(true, pack, it) } }
        rechargePackView = rechargePackViews[selectId]
        rechargePackView?.setChecked(true)
    }

    private fun setAgreed(agreed: Boolean) {
    }

    /**
     * AlipayPayTask.pay is called inside a background task. Its result string goes to
     * handlePayResult, and the loading view is hidden whatever the outcome.
     */
    private fun payWithAlipay(payInfo: String) {
        BackgroundTaskUtils.execute(object : BackgroundTaskUtils.Task<String>() {
            override fun doInBackground(): String {
                val thread = AlipayPayTask(this@PaymentActivity)
                LogUtils.info("devuser", "payinfo=====$payInfo")
                val result = thread.pay(payInfo, false)
                LogUtils.info("devuser", "alipay-result:$result")
                return result
            }

            override fun onResult(result: String) {
                super.onResult(result)
                handlePayResult(result)
                loading_view.visibility = View.GONE
            }
        })
    }

    /**
     * When checked, the item is recorded, the old pack is unchecked and the price divided by 100
     * goes on the button, so 3000 shows 30.0. pack must be a RechargePackView because of the cast.
     * When unchecked, the selection is cleared and the button is disabled.
     */
    override fun onCheck(isChecked: Boolean, pack: View, packItem: RechargeGoods) {
        if (isChecked) {
            selectedGoods = packItem
            rechargePackView?.setChecked(false)
            rechargePackView = pack as RechargePackView
            rechargeButton?.text = ResourceUtils.formatString(
                R.string.recharge_confirm_number,
                packItem.price.toFloat() / 100
            )
            rechargeButton?.isEnabled = true
        } else {
            rechargePackView = null
            selectedGoods = null
            rechargeButton?.setText(R.string.recharge_confirm)
            rechargeButton?.isEnabled = false
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_payment_agreement -> {
                isAgreementAccepted = !isAgreementAccepted
                agreementTextView?.isSelected = isAgreementAccepted
                setAgreed(isAgreementAccepted)
            }
            R.id.tv_recharge_button -> {
                val pair1 = Pair("位置", "充值页-确认支付")
                val pair2 = Pair("事件类型", "click")
                Analytics.track("recharge_page_payment", pair1, pair2)
                // With nothing selected the click does nothing; otherwise the goods id is saved so
                // the next loadData can restore this pack.
                selectedGoods?.also {
                    loading_view.visibility = View.VISIBLE
                    createOrder(it.goodsId)
                    Prefs.putLong("LAST_SELECT_GOODS_ID", it.goodsId)
                }
            }
            R.id.tv_payment_agreement_link -> {
                openAgreement()
            }
            R.id.tv_recharge_help -> {
                openHelp()
            }
        }
    }

    /**
     * A WeChat result is handled only when it matches the last payReq prepayId and has type 0.
     * errno 0 reloads the page, errno -2 shows the cancel toast, and any other value shows errmsg
     * or the generic failure text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(e: PayResultEventBean?) {
        if (isFinishing) {
            return
        }
        if (e != null && payReq != null) {
            if (TextUtils.equals(
                    e.prepayId,
                    payReq!!.prepayId
                ) && e.type == 0
            ) {
                if (e.errno == 0) {
                    onPaySuccess()
                } else {
                    if (e.errno == -2) {
                        ToastUtils.show(
                            AppEnv.getContext(),
                            ResourceUtils.getString(R.string.payment_user_cancel_recharge)
                        )
                    } else {
                        if (TextUtils.isEmpty(e.errmsg)) {
                            ToastUtils.show(
                                AppEnv.getContext(),
                                ResourceUtils.getString(R.string.payment_recharge_fail)
                            )
                        } else {
                            ToastUtils.show(AppEnv.getContext(), e.errmsg)
                        }
                    }
                }
            }
        }
        // Every event that arrives while the activity is not finishing hides the loading view,
        // matched or not.
        refreshBalance()
    }
}

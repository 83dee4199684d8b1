/*
 * Runs the gold-coin recharge screen, where the user picks a pack, creates an order and pays it
 * through WeChat or Alipay. setData loads the balance and up to nine goods from the server, and
 * the last bought pack is preselected from preferences. The confirm button runs createOrder, which
 * stores bizOrderId and opens the channel picker. The channel buttons pass that id to onPrePay. An
 * Alipay result comes back through the background task's onComplete, and a WeChat result comes
 * back as a PayResultEventBean matched against the stored payReq. Either success calls setData
 * again to refresh the balance.
 */
package tv.fenlenia.jiaoyou.ui.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import app.context.AppContextHolder
import app.core.base.BaseActivity
import app.env.AppEnv
import app.core.h5.H5Pages
import app.gift.web.H5Urls
import app.core.prefs.SpUtils
import app.user.UserSession
import app.media.save.HandlerUtils
import app.media.save.JumpUtils
import app.media.save.LogStub
import app.media.save.StringUtil
import app.media.save.TaskDispatcher
import app.media.save.ToastUtils
import app.order.recharge.CommonCoroutineStub
import app.order.recharge.CreateOrderRequest
import app.order.recharge.DeviceNameRequest
import app.order.recharge.PrePayRequest
import app.order.recharge.RechargeCoroutineStub
import app.order.recharge.RechargeGoods
import app.thirdparty.pay.alipay.AlipayTask
import biz.common.data.pay.alipay.PayResultParser
import biz.common.data.wechat.WxRegistrar
import app.analytics.Analytics
import com.alibaba.android.arouter.facade.annotation.Route
import com.altaza.views.TopBarView
import com.altaza.views.common.ViewLoading
import com.velneria.order.CommonOuterClass.DeviceName
import com.velneria.order.PayCenterOuterClass.PayChan
import com.velneria.order.PayCenterOuterClass.PayScene
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.grpc.Status
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import tv.fenlenia.jiaoyou.R
import tv.fenlenia.jiaoyou.ui.view.RechargePackView
import tv.fenlenia.jiaoyou.wxapi.PayResultEventBean

/**
 * Registers the screen under this ARouter path so it can be opened by path rather than by class.
 */
@Route(path = "/activity/payment_activity_six")
class PaymentActivity : BaseActivity(), View.OnClickListener, RechargePackView.OnCheckListener {

    private var balanceText: TextView? = null
    private var selectedPackView: RechargePackView? = null
    /**
     * Nine fixed slots, filled in order from the recharge_pack_0 to recharge_pack_8 views; setData
     * writes goods into them by list index.
     */
    private val rechargePackViews = arrayOfNulls<RechargePackView>(9)
    private var agreementView: TextView? = null
    private lateinit var topBar: TopBarView
    private var agreementLinkView: TextView? = null
    private var rechargeButton: TextView? = null
    private var rechargeHelpView: TextView? = null
    /**
     * Set only when setData finds the remembered goods id; it is then used to choose which pack to
     * check.
     */
    private var selectedIndex = 0
    private var agreementChecked = true
    /**
     * The coroutines below run off the main thread, so every view update they make is posted
     * through this main-looper handler.
     */
    val handler = Handler(Looper.getMainLooper())
    var selectedGoods: RechargeGoods? = null
    /**
     * Stays 0 until createOrder succeeds, then holds the latest created order; the channel buttons
     * send whatever value it holds.
     */
    var bizOrderId = 0L
    lateinit var group_select_pay_all: View
    lateinit var group_select_pay: View
    lateinit var pay_coin: TextView
    lateinit var pay_price: TextView
    lateinit var loading_view: ViewLoading
    /**
     * Kept after a WeChat prepay so that onEventMainThread can match the returned prepayId to this
     * request.
     */
    private var payReq: PayReq? = null
    private var wxApi: IWXAPI? = null

    /**
     * Both stubs are built lazily on first use, over the channel from AppContextHolder; this one
     * only serves rechargePageInit.
     */
    private val rechargeStub by lazy {
        CommonCoroutineStub(AppContextHolder.getChannel())
    }

    /**
     * Serves createOrder and prePay.
     */
    private val payCenterStub by lazy {
        RechargeCoroutineStub(AppContextHolder.getChannel())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_recharge)
        // Views must be bound first, because the block that setData posts writes into balanceText,
        // the pack views and loading_view.
        initViews()
        setData()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initViews() {
        // The page-exposure event is sent once each time the activity is created.
        Analytics.instance.track(
            "recharge_page_show",
            "位置" to "充值页曝光",
            "事件类型" to "show"
        )
        topBar = findViewById<TopBarView>(R.id.tv_top_bar)!!
        topBar.setTitle(StringUtil.getString(R.string.recharge_gold_title))
        topBar.setRightText(StringUtil.getString(R.string.recharge_record))
        topBar.setRightClickListener(View.OnClickListener { openRechargeRecord() })

        balanceText = findViewById(R.id.tv_my_balance_num)
        agreementView = findViewById<TextView>(R.id.tv_payment_agreement)!!
        agreementView?.setOnClickListener(this)
        agreementView?.setSelected(agreementChecked)

        agreementLinkView = findViewById(R.id.tv_payment_agreement_link)
        agreementLinkView?.setOnClickListener(this)

        rechargePackViews[0] = findViewById(R.id.recharge_pack_0)
        rechargePackViews[1] = findViewById(R.id.recharge_pack_1)
        rechargePackViews[2] = findViewById(R.id.recharge_pack_2)
        rechargePackViews[3] = findViewById(R.id.recharge_pack_3)
        rechargePackViews[4] = findViewById(R.id.recharge_pack_4)
        rechargePackViews[5] = findViewById(R.id.recharge_pack_5)
        rechargePackViews[6] = findViewById(R.id.recharge_pack_6)
        rechargePackViews[7] = findViewById(R.id.recharge_pack_7)
        rechargePackViews[8] = findViewById(R.id.recharge_pack_8)
        val packViews = rechargePackViews
        val count = packViews.size

        // Every pack reports through onPackChecked, which keeps at most one pack selected.
        for (index in 0 until count) {
            val packView = packViews[index]
            packView?.setOnCheckListener(this)
        }

        rechargeButton = findViewById(R.id.tv_recharge_button)
        rechargeButton?.setOnClickListener(this)

        rechargeHelpView = findViewById(R.id.tv_recharge_help)
        rechargeHelpView?.setOnClickListener(this)

        group_select_pay_all = findViewById(R.id.group_select_pay_all)!!
        group_select_pay = findViewById(R.id.group_select_pay)!!
        pay_coin = findViewById(R.id.pay_coin)!!
        pay_price = findViewById(R.id.pay_price)!!
        loading_view = findViewById(R.id.loading_view)!!
        // Auto-hiding is turned off, so every request path below sets loading_view's visibility
        // itself.
        loading_view.autoHide = false

        // Tapping the outer picker group closes the channel picker without paying.
        group_select_pay_all.setOnClickListener {
            group_select_pay_all.visibility = View.GONE
        }
        findViewById<View>(R.id.btn_pay_helper).setOnClickListener {
            openPayHelper()
        }
        // The loading view is shown before the request. For WeChat it is hidden again by the
        // result event, by the not-installed branch or by onPrePay's outer catch.
        findViewById<View>(R.id.btn_wechat).setOnClickListener {
            loading_view.visibility = View.VISIBLE
            onPrePay(bizOrderId, PayChan.PayChan_WECHAT_PAY)
        }
        findViewById<View>(R.id.btn_zfb).setOnClickListener {
            loading_view.visibility = View.VISIBLE
            onPrePay(bizOrderId, PayChan.PayChan_ZFB_PAY)
        }
        findViewById<View>(R.id.btn_pay_agreement).setOnClickListener {
            openPaymentAgreement()
        }
    }

    /**
     * Asks the pay center to prepay the order for one channel and then hands the returned payInfo
     * to that channel's SDK. Any channel other than the two handled gets no SDK call, but the
     * picker is still closed. A failure of the request itself shows the gRPC status description as
     * a toast and hides the loading view.
     */
    private fun onPrePay(bizOrderId: Long, payChan: PayChan) = GlobalScope.launch {
        try {
            val uid = UserSession.getUserIdLong()
            val request = PrePayRequest.newBuilder()
                .setUid(uid)
                .setBizOrderId(bizOrderId)
                .setPayChan(payChan)
                .setPayScene(PayScene.PayScene_APP)
                .build()
            LogStub.logDebug(TAG,"requestPrePay $request")
            val response = payCenterStub.prePay(request)
            LogStub.logDebug(TAG,"prePay request=$request  response=$response")
            // payInfo is passed unchanged to Alipay, while for WeChat it is parsed as a JSON
            // object.
            val payInfo: String = response.payInfo
            when(payChan) {
                PayChan.PayChan_ZFB_PAY -> {
                    startAlipayPay(payInfo)
                }

                PayChan.PayChan_WECHAT_PAY -> {
                    try {
                        // optString gives an empty string for a missing key, so a partial JSON
                        // still builds a PayReq rather than throwing.
                        val wxPayInfo = JSONObject(payInfo)
                        payReq = PayReq()
                        payReq?.appId = wxPayInfo.optString("appid")
                        WxRegistrar.instance.register(payReq!!.appId)
                        payReq?.partnerId = wxPayInfo.optString("partnerid")
                        payReq?.prepayId = wxPayInfo.optString("prepayid")
                        payReq?.packageValue = wxPayInfo.optString("package")
                        payReq?.nonceStr = wxPayInfo.optString("noncestr")
                        payReq?.timeStamp = wxPayInfo.optString("timestamp")
                        payReq?.sign = wxPayInfo.optString("sign")
                        if (AppEnv.isInitialized) {
                            LogStub.logDebug(
                                "WXPAY",
                                "payReq  appid=" + payReq?.appId + " partnerId=" + payReq?.partnerId + " prepayId=" + payReq?.prepayId + " packageValue=" + payReq?.packageValue + " nonceStr=" + payReq?.nonceStr + " timeStamp=" + payReq?.timeStamp + " sign=" + payReq?.sign + "  registerApp=" + payReq?.appId
                            )
                        }
                        // The API is created and registered with the appId taken from the prepay
                        // response, not with a fixed id.
                        wxApi = WXAPIFactory.createWXAPI(this@PaymentActivity, payReq?.appId, false)
                        wxApi?.registerApp(payReq?.appId)
                        // sendReq only hands the request to WeChat; the outcome arrives later as a
                        // PayResultEventBean.
                        if (wxApi != null && wxApi?.isWXAppInstalled() == true) {
                            wxApi?.sendReq(payReq)
                        } else {
                            ToastUtils.showShortToast(
                                AppEnv.getAppContext(),
                                getString(R.string.share_wx_app_not_installed)
                            )
                            postHideLoading()
                        }
                    } catch (e: Exception) {
                        LogStub.logInfo("xiaoming", "weixin pay error:" + e.message)
                    }
                }

                else -> {
                }
            }
            // The channel picker is closed after the SDK hand-off, whatever the channel or result.
            handler.post(Runnable { group_select_pay_all.visibility = View.GONE })
        } catch (Exception: Throwable) {
            Log.e(TAG, "onPrePay $Exception", Exception)
            ToastUtils.showGlobalToast(Status.fromThrowable(Exception).description)
            postHideLoading()
        }
    }

    /**
     * Posts the hide, so it can be called from background coroutines as well as from the main
     * thread.
     */
    private fun postHideLoading() {
        HandlerUtils.post { loading_view.visibility = View.GONE }
    }

    private fun openPaymentAgreement() {
        JumpUtils.JumpBuilder.create(H5Urls.agreementUrl()).navigate()
    }

    private fun openPayHelper() {
        JumpUtils.JumpBuilder.create(H5Urls.payHelperUrl()).navigate()
    }

    private fun openRechargeRecord() {
        Analytics.instance.track(
            "recharge_page_record",
            "位置" to "充值页-充值记录",
            "事件类型" to "click"
        )
        JumpUtils.JumpBuilder.create(H5Pages.rechargeRecordUrl()).navigate()
    }

    /**
     * Dispatches clicks for the agreement toggle, the agreement link, the confirm button and the
     * help text.
     */
    override fun onClick(view: View?) {
        when (view?.getId()) {
            R.id.tv_payment_agreement -> {
                // The flag is flipped first, then mirrored into the view's selected state and
                // passed to the hook.
                agreementChecked = !agreementChecked
                val currentChecked = agreementChecked
                agreementView?.setSelected(currentChecked)
                onAgreementToggled(agreementChecked)
            }

            R.id.tv_payment_agreement_link -> openPaymentAgreement()
            R.id.tv_recharge_button -> {
                Analytics.instance.track(
                    "recharge_page_payment",
                    "位置" to "充值页-确认支付",
                    "事件类型" to "click"
                )
                // The confirm button does nothing until a pack is selected; onPackChecked also
                // keeps it disabled while there is no selection.
                val selectGoods = selectedGoods
                if (selectGoods != null) {
                    loading_view.visibility = View.VISIBLE
                    createOrder(selectGoods.goodsId)
                    // The id is saved when the order request starts, before its result is known,
                    // and setData reads it back to preselect the same pack next time.
                    SpUtils.putLong(
                        "LAST_SELECT_GOODS_ID",
                        selectGoods.goodsId
                    )
                }
            }

            R.id.tv_recharge_help -> openPayHelper()
        }
    }

    /**
     * The new bizOrderId is kept in a field so the channel buttons can prepay it later. The picker
     * fills from selectedGoods as it is when the post runs, not from goodID, so a selection
     * changed during the request shows the newer pack. On failure a toast is shown and the
     * loading view shown by the caller is hidden.
     */
    private fun createOrder(
        goodID: Long
    ) = GlobalScope.launch {
        try {
            val uid = UserSession.getUserIdLong()
            val createOrderRequest = CreateOrderRequest.newBuilder()
                .setDeviceName( DeviceName.DEVICE_NAME_ANDROID)
                .setUid(uid)
                .setGoodsId(goodID)
                .setPayScene(PayScene.PayScene_APP)
                .build()
            LogStub.logDebug(TAG,"createOrder $createOrderRequest")
            val response = payCenterStub.createOrder(createOrderRequest)
            LogStub.logDebug(TAG,"createOrder request=$createOrderRequest  response=$response")
            val orderInfo = response.rechargeOrderDetail
            bizOrderId = orderInfo.bizOrderId
            // The picker shows the price in units of 1/100; for example, a price of 600 is shown
            // as 6.0 through the pay_price format.
            handler.post{
                selectedGoods?.let {
                    pay_coin.text = it.coinAmount.toString()
                    pay_price.text = resources.getString(R.string.pay_price, it.price.toFloat()/100)
                    group_select_pay_all.visibility = View.VISIBLE
                }
                postHideLoading()
            }
        } catch (Exception: Exception) {
            Log.e(TAG, "createOrder $Exception", Exception)
            ToastUtils.showGlobalToast(Status.fromThrowable(Exception).description)
            postHideLoading()
        }
    }

    /**
     * Loads balance and goods from the server; it also runs after every successful payment to
     * refresh the balance. On failure a toast is shown and the loading view is hidden.
     */
    private fun setData() = GlobalScope.launch {
        try {
            val request = DeviceNameRequest.newBuilder()
                .setDeviceName(DeviceName.DEVICE_NAME_ANDROID)
                .build()
            LogStub.logDebug(TAG,"rechargePageInit request=$request")
            val response = rechargeStub.rechargePageInit(request)
            LogStub.logDebug(TAG,"rechargePageInit request=$request response=$response")

            // -1L means no pack has been remembered, so no goods id matches and nothing is
            // preselected.
            val lastGoodsId = SpUtils.getLong("LAST_SELECT_GOODS_ID", -1L)
            handler.post{
                balanceText?.setText(response.leftCoinAmount.toString())
                // With 12 goods, items 0 to 8 fill the views and the loop breaks at index 9. Goods
                // past the ninth are never shown and can never be preselected.
                for ((i, item) in response.rechargeGoodsListList.withIndex()) {
                    if (i < 9) {
                        rechargePackViews[i]?.setValue(item)
                    } else {
                        break
                    }
                    // The remembered id is checked after the view gets its value, so
                    // selectRechargePack checks a pack that already holds this item.
                    if (item.goodsId == lastGoodsId) {
                        selectedGoods = item
                        selectedIndex = i
                        selectRechargePack(selectedIndex)
                    }
                }
                // hide the pack views that have no goods
                val empty = response.rechargeGoodsListOrBuilderList
                val emptySize = empty.size
                // For example, with 5 goods the views at indices 5 to 8 are set to GONE; with 9 or
                // more goods none are hidden.
                if (emptySize < 9) {
                    var i = emptySize

                    while (i < 9) {
                        rechargePackViews[i]?.setVisibility(View.GONE)
                        ++i
                    }
                }
                loading_view.visibility = View.GONE
            }
        } catch (Exception: Exception) {
            Log.e(TAG, "setData $Exception", Exception)
            ToastUtils.showGlobalToast(Status.fromThrowable(Exception).description)
            postHideLoading()
        }
    }

    /**
     * Routes the preselection through onPackChecked, so the previous pack is unchecked and the
     * button text shows this pack's price, and then marks the view checked.
     */
    private fun selectRechargePack(index: Int) {
        val packView = rechargePackViews[index]
        packView?.let { view ->
            selectedGoods?.let {
                onPackChecked(true, view, it)
            }
        }
        selectedPackView = rechargePackViews[index]
        selectedPackView?.setChecked(true)
    }

    /**
     * A success only reloads the page data, which updates the balance and reapplies the remembered
     * selection.
     */
    fun onPaySuccess() {
        setData()
    }

    /**
     * Turns the string returned by the Alipay task into a toast or a reload.
     */
    private fun handlePayResult(payResultStr: String) {
        val result = PayResultParser(payResultStr)
        // A result without a status returns here with no toast; the caller's onComplete still
        // hides the loading view.
        val resultState = result.resultStatus ?: return
        // Alipay result codes: 9000 success, 8000 waiting for confirmation, 6001 cancelled by the user
        if (TextUtils.equals(resultState, "9000")) {
            onPaySuccess()
        } else if (TextUtils.equals(resultState, "8000")) {
            ToastUtils.showShortToast(
                this,
                StringUtil.getString(R.string.payment_recharge_make_sure)
            )
        } else if (TextUtils.equals(resultState, "6001")) {
            ToastUtils.showShortToast(
                this,
                StringUtil.getString(R.string.payment_user_cancel_recharge)
            )
        } else {
            // Any other status, including an unrecognised one, is reported with the generic
            // failure text.
            ToastUtils.showShortToast(this, StringUtil.getString(R.string.payment_recharge_fail))
            try {
                resultState.toInt()
            } catch (Exception: Exception) {
                Exception.printStackTrace()
            }
        }
    }

    /**
     * Called with the new state after each agreement toggle; it has no body here.
     */
    protected fun onAgreementToggled(enabled: Boolean) {
    }

    /**
     * The Alipay call runs inside TaskDispatcher's doInBackground, and its result is handled in
     * onComplete, which then hides the loading view.
     */
    private fun startAlipayPay(payinfo: String) {
        TaskDispatcher.execute(object : TaskDispatcher.TaskCallback<String>() {
            override fun doInBackground(): String {
                val alipay = AlipayTask(this@PaymentActivity)
                LogStub.logInfo("xiaoming", "payinfo=====" + payinfo)
                // The second argument is false in every call made here.
                val result = alipay.pay(payinfo, false)
                LogStub.logInfo("xiaoming", "alipay-result:$result")
                return result
            }

            override fun onComplete(result: String) {
                super.onComplete(result)
                handlePayResult(result)
                loading_view.visibility = View.GONE
            }
        });
    }

    /**
     * Keeps a single selection. Checking a pack unchecks the previous one, stores the item and
     * enables the button with the price divided by 100 (a price of 1200 reads 12.0). Unchecking
     * clears the selection and disables the button.
     */
    override fun onPackChecked(checked: Boolean, view: View, rechargePackItem: RechargeGoods) {
        if (checked) {
            selectedGoods = rechargePackItem
            selectedPackView?.setChecked(false)
            val v = view as RechargePackView
            selectedPackView = v
            rechargeButton?.setText(
                StringUtil.getString(
                    R.string.recharge_confirm_number,
                    rechargePackItem.price.toFloat()/100
                )
            )
            rechargeButton?.setEnabled(true)
        } else {
            selectedPackView = null
            selectedGoods = null
            rechargeButton?.setText(R.string.recharge_confirm)
            rechargeButton?.setEnabled(false)
        }
    }

    /**
     * Receives WeChat pay results on the main thread through EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(eventBean: PayResultEventBean?) {
        // A finishing activity ignores the event and also skips hiding the loading view.
        if (isFinishing()) {
            return
        }
        eventBean?.let { event ->
            payReq?.let {
                // Only an event of type 0 whose prepayId equals the last sent PayReq is treated as
                // this screen's result; other events change nothing but the loading view.
                if (TextUtils.equals(event.prepayId, it.prepayId) && event.type == 0) {
                    val errno = event.errno
                    // errno -2: the user cancelled the payment
                    if (errno == 0) {
                        onPaySuccess()
                    } else if (errno == -2) {
                        ToastUtils.showShortToast(AppEnv.getAppContext(), StringUtil.getString(R.string.payment_user_cancel_recharge))
                    } else {
                        ToastUtils.showShortToast(AppEnv.getAppContext(), if (TextUtils.isEmpty(event.errmsg)) StringUtil.getString(R.string.payment_recharge_fail) else event.errmsg)
                    }
                }
            }
        }
        // The loading view is hidden for every delivered event, whether or not it matched the
        // pending request.
        postHideLoading()
    }

    /**
     * The tag is the class's simple name and is shared by all the logging in this activity.
     */
    companion object {
        private val TAG: String = PaymentActivity::class.java.simpleName
    }
}

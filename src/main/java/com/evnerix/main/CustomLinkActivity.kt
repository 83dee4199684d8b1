/*
 * Runs a one-to-one audio or video call screen. ARouter fills the call parameters into the
 * annotated fields, and onCreate then checks any pending prepare id, hands the render surface and
 * session to LinkEngine, and sets up and starts the LinkViewUser. The activity is the view's
 * LinkCallback, so answer, hang-up, report and recharge actions come back here, while notices for
 * the LinkTopics topics arrive through onMessage. onClose is the shared teardown: it clears
 * pending handler work, the engine error listener and every topic registration, then releases the
 * view and finishes.
 */
package com.evnerix.main

import android.app.Dialog
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import com.abc.linkmicui.LinkView
import com.abc.linkmicui.LinkViewUser
import com.abc.video.video_render.views.RenderSurfaceView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.event.EventBus
import app.dialog.ActionSheetBuilder as BottomMenuDialog
import app.dialog.ActionSheetListener
import com.common.dialog.ConfirmDialog
import app.dialog.InputDialogBuilder
import app.dialog.InputConfirmAdapter as InputListener
import app.dialog.model.ReportInfo as MenuOption
import com.common.imchat.BalanceCheckListener
import com.common.imchat.ImChatHelper
import app.core.env.NetworkUtils
import com.common.recharge.RechargeSource
import com.common.recharge.RechargeState
import app.common.user.UserManager
import com.qihoo.livecloud.tools.Logger as LogUtil
import app.media.save.ScreenUtil as ResUtil
import app.media.save.StringUtil as TextUtil
import app.media.save.HandlerUtils as ThreadUtil
import app.media.save.ToastUtils as ToastUtil
import com.common.util.WebPageRouter
import com.common.web.RechargeUrls
import com.linksdk.callback.LinkCallback
import lib.linkmic.engine.LinkMicManager as LinkEngine
import com.linksdk.model.SessionRequest
import com.altaza.imchat.TYPE
import com.altaza.kotlin.ActivityDataBinding
import app.common.proto.BackPackGetsRequest as CommonResponse
import base.net.ChannelProvider
import base.rpc.client.RpcError
import grpc.client.GrpcErrorHandler as RpcErrorHandler
import app.net.rpc.callback.RpcCallback
import app.link.messages.ChargeInfo as ChangingNotice
import com.velneria.link.`MsgTypeOuterClass$MsgType` as MsgType
import com.velneria.link.StopNotice
import app.ads.proto.AbuseReport as ReportRequest
import app.ads.proto.ReportUserGrpc as ReportServiceGrpc
import tv.fenlenia.jiaoyou.BaseApplication
import tv.fenlenia.jiaoyou.databinding.ActivityCustomLinkBinding
import com.evnerix.link.LinkTopics
import com.evnerix.viewmodel.CustomLinkViewModel
import java.lang.ref.WeakReference
import link.entity.base.`User$SimpleUserInfo$GENDER` as GENDER
import io.grpc.ManagedChannel
import analytics.sdk.event.core.EventTracker
import tv.fenlenia.jiaoyou.R

@Route(path = "/app/CustomLinkActivity")
class CustomLinkActivity : FragmentActivity(), LinkCallback, EventBus.MessageListener<Any, Any> {

    @Autowired(name = "anchor_app_id")
    @JvmField
    var anchorAppId = 2

    @Autowired(name = "anchor_uid_app")
    @JvmField
    var anchorUid = 0L

    /**
     * Stored as an ordinal of LinkView.LINK_TYPE; onCreate indexes LINK_TYPE.values() with it, so
     * a value outside that range throws there.
     */
    @Autowired(name = "LINK_TYPE")
    @JvmField
    var linkType = LinkView.LINK_TYPE.TYPE_USER_CALL.ordinal

    @Autowired(name = "customer_app_id")
    @JvmField
    var customerAppId = 2

    @Autowired(name = "customer_uid_app")
    @JvmField
    var customerUid = 0L

    @Autowired(name = "anchor_nickname")
    @JvmField
    var anchorNickname = ""

    /**
     * May be null; onCreate passes an empty string to the view in that case.
     */
    @Autowired(name = "anchor_avatar")
    @JvmField
    var anchorAvatar: String? = ""

    @Autowired(name = "is_video")
    @JvmField
    var isVideo = true

    /**
     * Ordinal into GENDER.values(), used as an index in onCreate; an out-of-range value throws.
     */
    @Autowired(name = "anchor_gender")
    @JvmField
    var anchorGender = 0

    @Autowired(name = "anchor_age")
    @JvmField
    var anchorAge = 0

    /**
     * Shown in the price text only when above zero, and replaced by the value returned from a
     * successful balance check.
     */
    @Autowired
    @JvmField
    var price = 0L

    /**
     * Threshold for charging notices: onMessage shows the charging message when the notice amount
     * is below it.
     */
    @Autowired
    @JvmField
    var minBalance = 0L

    @Autowired
    @JvmField
    var needCheckBalance = false

    /**
     * Becomes true only through clickAnswer. After that, onAnswerClick skips the balance check and
     * lets the answer go through.
     */
    @JvmField
    var answered = false


    /**
     * Main-looper handler used to post the re-click after a balance check. onClose clears it, so a
     * queued re-click cannot reach a released view.
     */
    private val handler = Handler(Looper.getMainLooper())

    fun getHandler() = handler

    val viewModel: CustomLinkViewModel by viewModels()
    val binding by ActivityDataBinding(ActivityCustomLinkBinding::class.java, this, R.layout.activity_custom_link)

    fun setAnswered(answered: Boolean) {
        this.answered = answered
    }

    /**
     * Only an already linked call asks for confirmation. It returns false and leaves the hang-up
     * to HangUpCallback.onConfirm; for any other link type it returns true.
     */
    override fun onHangUpClick(linkType: LinkView.LINK_TYPE): Boolean {
        // 如果正在linking则二次确认
        if (linkType == LinkView.LINK_TYPE.TYPE_USER_LINKED) {
            val dialog = ConfirmDialog(this)
            dialog.setMessage(getString(R.string.confirm_hang))
            dialog.setListener(HangUpCallback(dialog, this))
            dialog.show()
            return false
        } else {
            return true
        }
    }

    override fun onClose() {
        // Pending posts are dropped first so that a queued clickAnswer cannot run against the view
        // after it is released below.
        handler.removeCallbacksAndMessages(null)
        LinkEngine.setErrorListener(null)
        for (i in LinkTopics.all()) {
            EventBus.getInstance().unregister(i, this)
        }

        // 关闭
        findViewById<LinkViewUser>(R.id.link_view)?.release()
        finish()
    }

    override fun onTimeUpdate(time: Long) {

    }

    /**
     * Opens a new channel for each report and passes it to ReportCallback. The anchor is the
     * reported user and the item's text is the type. For a fixed menu choice the reason is that
     * same text; for "other" it is the typed content.
     */
    fun reportUser(item: MenuOption?, content: String?) {
        item ?: return

        val request = ChannelProvider.create(2, UserManager.getUserToken(), ChannelProvider.serverUrl)
        val service = ReportServiceGrpc.newStub(request)

        val builder = ReportRequest.newBuilder().setAppId(2)
        builder.reporterUid = UserManager.getUserIdLong()
        builder.reportedUid = anchorUid
        builder.type = item.text
        builder.reason = content
        builder.platform = "client"
        service.report(builder.build(), ReportCallback(request))
    }

    override fun onReportClick() {
        showQuickReport()
    }

    /**
     * When a check is required and the call is not yet answered, it starts the asynchronous check
     * and returns answered, which is still false, so the first click is held back. On success,
     * price and minBalance are replaced and clickAnswer is posted; cancel and error leave the call
     * unanswered. If obtainViewCallback returns null, no check starts and the click is refused.
     */
    override fun onAnswerClick(linkType: LinkView.LINK_TYPE): Boolean {
        if (needCheckBalance && !answered) {
            ImChatHelper.obtainViewCallback()?.apply {
                checkBalance(anchorAppId, anchorUid,
                    if (isVideo) TYPE.LINK_VIDEO else TYPE.LINK_AUDIO,
                    object : BalanceCheckListener {
                        override fun onSuccess(price: Long, minBalance: Long) {
                            this@CustomLinkActivity.price = price
                            this@CustomLinkActivity.minBalance = minBalance
                            // Posting runs the re-click on the main thread, whatever thread the
                            // listener is called on, and lets onClose cancel it.
                            getHandler().post {
                                clickAnswer(this@CustomLinkActivity)
                            }
                        }

                        override fun onCancel() {}

                        override fun onError(code: Int, msg: String?) {

                        }
                    })
            }
            return answered
        }
        return true
    }

    /**
     * The flag is set before performClick, so if the click routes back into onAnswerClick, the
     * check is skipped and the answer proceeds.
     */
    private fun clickAnswer(activity: CustomLinkActivity) {
        activity.setAnswered(true)
        val view = activity.findViewById<LinkViewUser>(R.id.link_view)
        val ivCall = view?.btn_answer
        ivCall?.performClick()
    }

    /**
     * Offers a single action, id 106. Choosing it opens the detailed report menu. The isFinishing
     * guard keeps the dialog from attaching to a closing activity.
     */
    fun showQuickReport() {
        if (isFinishing) {
            return;
        }

        BottomMenuDialog.create(this)
            .addAction(
                106,
                TextUtil.getString(R.string.im_report),
                ResUtil.getColorById(R.color.color_red_FF5151)
            )
            .setListener(object : ActionSheetListener {
              override fun onCancel(dialog: Dialog?) {}
              override fun onActionSelected(item: MenuOption?, dialog: Dialog?) {
                dialog?.dismiss()
                item ?: return
                if (item.id == 106) {
                    showReportMenu()
                }
            }})
            .show()
    }

    /**
     * Ids 1 to 4 and 6 send a report at once, using their label as the reason. Only id 5, shown
     * last, asks for free text first.
     */
    fun showReportMenu() {
        if (isFinishing) {
            return
        }
        BottomMenuDialog.create(this)
            .addAction(1, TextUtil.getString(R.string.imchat_report_advertisement))
            .addAction(2, TextUtil.getString(R.string.imchat_report_pornographic))
            .addAction(3, TextUtil.getString(R.string.imchat_report_abuse))
            .addAction(4, TextUtil.getString(R.string.imchat_report_reaction))
            .addAction(6, TextUtil.getString(R.string.imchat_report_child))
            .addAction(5, TextUtil.getString(R.string.imchat_report_other))
            .setListener(object : ActionSheetListener {
              override fun onCancel(dialog: Dialog?) {}
              override fun onActionSelected(item: MenuOption?, dialog: Dialog?) {
                dialog?.dismiss()
                item ?: return
                if (item.id != 5) {
                    reportUser(item, item.text)
                } else {
                    openReportInput(item)
                }
            }})
            .show()
    }

    /**
     * The input is capped at 300 characters. On confirm, the typed content becomes the reason
     * while the chosen item still supplies the type.
     */
    fun openReportInput(item: MenuOption?) {
        item ?: return
        if (isFinishing) {
            return
        }
        InputDialogBuilder.create(this)
            .setTitle(TextUtil.getString(R.string.imchat_report_other_title))
            .setMaxLength(300)
            .setInputText("")
            .setInputHeight(ResUtil.getDimenPixelSize(R.dimen.bottom_input_height))
            .setHint(TextUtil.getString(R.string.imchat_report_other_hint))
            .setConfirmText(TextUtil.getString(R.string.tip_commit))
            .setListener(object : InputListener() {
                override fun onConfirm(content: String?, dialog: Dialog?) {
                    super.onConfirm(content, dialog)
                    reportUser(item, content)
                }
            })
            .show()
    }

    // 取消聊天结束
    override fun onBackPressed() {
        // super.onBackPressed is not called, so the back key never finishes the activity by
        // itself; the view's cancel tip is shown instead.
        val view = findViewById<LinkViewUser>(R.id.link_view)
        view?.showCancelTip()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Topics are registered before the prepare-id check, so an early finish() below must
        // unregister them itself; otherwise onClose unregisters them.
        for (i in LinkTopics.all()) {
            EventBus.getInstance().register(i, this)
        }

        // Must come before any read of isVideo, linkType or the other routed fields below.
        ARouter.getInstance().inject(this)

        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            if (isVideo) {
                // Only video calls get FLAG_SECURE, which keeps the window out of screenshots and
                // non-secure displays.
                addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }

        LogUtil.d("CustomLinkActivity", "link_prepare_id=${LinkEngine.getPrepareId()}")
        // Only the wait-answer entry with a non-zero prepare id is checked. An invalid id ends the
        // screen before any engine or view setup.
        if (linkType == LinkView.LINK_TYPE.TYPE_USER_WAIT_ANSWER.ordinal && LinkEngine.getPrepareId() != 0L) {
            val valid = LinkEngine.isPrepareIDValid(LinkEngine.getPrepareId())
            if (!valid) {
                LogUtil.e("CustomLinkActivity", "isPrepareIDValid(${LinkEngine.getPrepareId()})=false")
                for (i in LinkTopics.all()) {
                    EventBus.getInstance().unregister(i, this)
                }
                finish()
                return
            }
        }

        binding.let {
            it.setViewModel(viewModel)
            it.setLifecycleOwner(this)
        }
        findViewById<RenderSurfaceView>(R.id.render_view)?.apply {
            // 视频区域随布局变化同步给引擎
            addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                LinkEngine.setPreviewRect(Rect(left, top, right, bottom))
                // Preview and render areas always receive the same bounds, taken from the view's
                // new position in its parent.
                LinkEngine.setRenderRect(Rect(left, top, right, bottom))
            }
        }
        LinkEngine.setScreenSurface(findViewById<RenderSurfaceView>(R.id.render_view)?.screenSurface)

        LinkEngine.apply {
            // The WeakReference lets the activity be garbage collected even while the engine still
            // holds the reference.
            setActivityRef(WeakReference(this@CustomLinkActivity))

            // The session uses the customer app id as a string together with the current user
            // token.
            setSessionRequest(SessionRequest(customerAppId.toString(), UserManager.getUserToken()))
        }

        findViewById<LinkViewUser>(R.id.link_view)?.apply {
            renderTarget = this@CustomLinkActivity.findViewById<RenderSurfaceView>(R.id.render_view)?.screenSurface
            callback = this@CustomLinkActivity
            // The routed ordinal is turned back into the enum here; see the range rule on the
            // field.
            linkType = LinkView.LINK_TYPE.values()[this@CustomLinkActivity.linkType]
        }

        // For a price of 30 the text is "30" followed by link_price_desc; a price of 0 or below
        // gives an empty string, so no price is shown.
        val priceStr = "${price}${getString(R.string.link_price_desc)}"
        var priceText = if (price > 0) priceStr else ""
        val gender = GENDER.values()[anchorGender]
        findViewById<LinkViewUser>(R.id.link_view)?.setUserInfo(
            anchorAppId, anchorUid,
            customerAppId, customerUid, isVideo, anchorNickname, anchorAvatar ?: "", gender, anchorAge, "", priceText
        )

        // Called only after the render target, callback, link type and user info are set on the
        // view.
        findViewById<LinkViewUser>(R.id.link_view)?.start()

        // Registered last and removed in onClose.
        LinkEngine.setErrorListener(linkCallback)
    }

    /**
     * Initialized during construction, before onCreate runs, so it is ready when onCreate
     * registers it. Every engine error is passed to RpcErrorHandler.
     */
    private val linkCallback = object : LinkEngine.ErrorListener {
        override fun onError(e: Throwable?) {
            RpcErrorHandler.handleError(e)
        }
    }

    /**
     * Without a network it shows a toast and stops. Otherwise it resets RechargeState.needRefresh,
     * opens the recharge page as a non-fullscreen view for the current uid and source, then
     * records a click event.
     */
    override fun onRechargeClick() {
        if (!NetworkUtils.isAvailable(BaseApplication.getInstance())) {
            ToastUtil.show("网络不可用，请稍后重试")
            return
        }

        RechargeState.needRefresh = false
        WebPageRouter.url(RechargeUrls.build("video_call_recharge", "false"))
            .uid(UserManager.getUid())
            .source(RechargeSource.current.toString())
            .fullScreen(false)
            .open()

        EventTracker.track(
            "video_call_recharge",
            Pair("位置", "1v1-视频通话-充值"),
            Pair("事件类型", "click")
        )
    }

    override fun onLinkStart() {

    }

    override fun onResume() {
        super.onResume()
        LogUtil.w(  "CustomLinkActivity", "onResume", Exception("Log"))

    }
    /**
     * Topics are told apart by comparing against LinkTopics. A hang-up leaves the engine before
     * the shared teardown. Stop and charging notices are ignored once the activity is finishing.
     */
    override fun onMessage(topic: Int, value1: Any?, value2: Any?) {
        if (topic == LinkTopics.linkHangUp()) {
            LinkEngine.leave()
            onClose()
        } else if (topic == LinkTopics.stopNotice()) {
            // value1 must be a StopNotice for this topic; any other type makes the cast throw.
            val notice = value1 as StopNotice
            if (!isFinishing) {
                when (notice.type) {
                    // Only LINK_STOP maps to 1, which shows the notice message when it is
                    // non-null; every other type maps to -1 and is ignored.
                    MsgType.LINK_STOP -> 1
                    else -> -1
                }.apply {
                    when (this) {
                        1 -> {
                            notice.msg?.apply {
                                ThreadUtil.runOnUiThread { ToastUtil.show(this) }
                            }
                        }
                        else -> {

                        }
                    }
                }
            }
        } else if (topic == LinkTopics.chargingNotice()) {
            val notice = value1 as ChangingNotice
            if (!isFinishing) {
                when (notice.type) {
                    // Only LINK_CHARGING maps to 2. With minBalance 100, an amount of 60 shows the
                    // charging message and 120 shows nothing.
                    MsgType.LINK_CHARGING -> 2
                    else -> -1
                }.apply {
                    when (this) {
                        2 -> {
                            if (notice.getAmount() < minBalance) {
                                ThreadUtil.runOnUiThread { ToastUtil.show(notice.getChargingMsg()) }
                            }
                        }
                        else -> {

                        }
                    }
                }
            }
        }
    }

    /**
     * Confirm dismisses the dialog, hangs up the view, then runs the activity's teardown; cancel
     * only dismisses. It holds the activity strongly for as long as the dialog keeps it.
     */
    class HangUpCallback(private val dialog: ConfirmDialog, private val activity: CustomLinkActivity) : ConfirmDialog.Listener() {
        override fun onResult(result: Any?) {

        }

        override fun onConfirm() {
            dialog.dismiss()
            activity.findViewById<LinkViewUser>(R.id.link_view)?.let {
                it.hangUp()
            }
            activity.onClose()
        }

        override fun onCancel() {
            dialog.dismiss()
        }
    }

    /**
     * The report channel goes to RpcCallback with the call. On failure the toast shows the server
     * message, or a generic retry text when that message is empty; on success it shows a
     * confirmation.
     */
    class ReportCallback(private val channel: ManagedChannel) : RpcCallback<CommonResponse>(channel) {
        override fun onFailure(error: RpcError, code: Int, msg: String?, response: CommonResponse?) {
            ToastUtil.show(if (TextUtils.isEmpty(msg)) TextUtil.getString(R.string.request_failure_retry) else msg)
        }

        override fun onSuccess(response: CommonResponse) {
            ToastUtil.show(TextUtil.getString(R.string.imchat_report_success))
        }
    }

    companion object
}

/*
 * Runs the anchor side of a link call screen. ARouter injects the customer's details from the
 * Intent, onCreate wires the LinkView, the render surface and the LinkManager singleton, and
 * applyLinkArgs then pushes those details into the view. LinkView callbacks, EventBus messages and
 * EventCenter events update the duration and earnings labels, hang up or close the screen.
 * Reporting the customer goes through two action sheets and an optional text input before a gRPC
 * report is sent. A new Intent takes effect only once the view is in TYPE_ANCHOR_QUIT, and
 * onDestroy removes the registrations that onCreate made.
 */
package com.quavadex.ui.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import com.abc.linkmicui.LinkView
import com.abc.linkmicui.LinkView.LINK_TYPE
import com.abc.video.video_render.views.RenderSurfaceView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.link.event.LinkEventIds
import app.core.event.EventBusManager as BusProvider
import com.common.dialog.ConfirmDialog
import app.dialog.InputDialogBuilder
import app.dialog.InputConfirmAdapter as InputListener
import app.dialog.ActionSheetBuilder as MenuDialog
import app.dialog.ActionSheetListener as OnMenuItemClickListener
import app.dialog.model.ReportInfo as MenuOption
import base.common.event.EventCenter
import base.common.event.EventCenter.Listener as EventListener
import app.user.UserSession as UserHelper
import base.common.util.EventIds
import com.qihoo.livecloud.tools.Logger
import base.common.util.MainHandler
import app.media.save.ScreenUtil as ResHelper
import app.core.util.ResourceUtils
import app.media.save.ToastUtils
import base.net.ChannelProvider as ChannelFactory
import grpc.client.GrpcErrorHandler as ErrorReporter
import base.rpc.client.RpcError
import app.net.rpc.callback.RpcCallback
import com.linksdk.model.SessionRequest
import lib.linkmic.engine.LinkMicManager as LinkManager
import com.linksdk.callback.LinkCallback
import app.media.save.DateUtils as TimeFormatter
import tv.fenlenia.jiaoyou.databinding.ActivityAnchorLinkBinding
import com.live.viewmodel.AnchorLinkViewModel
import com.altaza.kotlin.ActivityDataBinding
import app.ads.proto.AbuseReport as ReportRequest
import app.ads.proto.ReportUserGrpc as ReportServiceGrpc
import app.common.proto.BackPackGetsRequest as ReportResponse
import link.prepare.LinkStart as JoinCommand
import link.message.LinkRef as QuitCommand
import link.prepare.LinkGiftProgress as IncomeMessage
import com.velneria.link.StopNotice as LinkEndMessage
import app.chat.gift.LinkNotice as LinkNoticeMessage
import java.lang.ref.WeakReference
import link.entity.base.`User$SimpleUserInfo$GENDER` as GENDER
import io.grpc.ManagedChannel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.fenlenia.jiaoyou.R

@Route(path = "/app/AnchorLinkActivity")
class AnchorLinkActivity : FragmentActivity(), LinkCallback, EventListener<Any, Any> {

    /**
     * Only TYPE_ANCHOR_LINKED defers the hang-up behind a confirm dialog and returns false; every
     * other type returns true at once.
     */
    override fun onHangUpClick(linkType: LINK_TYPE): Boolean {
        if (linkType == LINK_TYPE.TYPE_ANCHOR_LINKED) {
            // Each click builds a new dialog into the field, and onClose dismisses whichever one
            // is current.
            hangUpDialog = ConfirmDialog(this)
            hangUpDialog?.setMessage(getString(R.string.confirm_hang))
            hangUpDialog?.setListener(object : ConfirmDialog.Listener() {
                override fun onConfirm() {
                    hangUpDialog?.dismiss()
                    // On confirm the view hangs up first, and then onClose dismisses the dialog
                    // and hangs up through the view model.
                    linkView?.hangUp()
                    onClose()
                }

                override fun onCancel() {
                    hangUpDialog?.dismiss()
                }

                override fun onResult(result: Any?) {

                }
            })
            hangUpDialog?.show()
            return false
        }
        return true
    }

    override fun onClose() {
        hangUpDialog?.dismiss()
        viewModel.hangUp()
    }

    override fun onLinkStart() {

    }

    /**
     * A null reason sends nothing. Each report opens its own channel, and ReportCallback is handed
     * that same channel.
     */
    private fun reportUser(baseReportReason: MenuOption?, content: String?) {
        if (baseReportReason == null) return
        val channel = ChannelFactory.create(2, UserHelper.getUserToken(), ChannelFactory.serverUrl)
        val service = ReportServiceGrpc.newStub(channel)
        // customerUid is the reported user. The type field gets the menu text and the reason field
        // gets content, which is the same text for preset reasons and the typed, possibly null,
        // input for the "other" reason.
        service.report(ReportRequest.newBuilder().setAppId(2).setReporterUid(UserHelper.getUserIdLong()).setReportedUid(customerUid)
                .setType(baseReportReason.text).setReason(content).setPlatform("client").build(),
                ReportCallback(channel))
    }

    @Autowired
    @JvmField
    var anchorUid: Long = 0

    @Autowired
    @JvmField
    var customerUid: Long = 0

    @Autowired
    @JvmField
    var customerAppId: Int = 0

    /**
     * Stored as an ordinal, which applyLinkArgs uses to index GENDER.values(), so a value outside
     * the enum's range throws there.
     */
    @Autowired
    @JvmField
    var customerGender: Int = 0

    /**
     * Holds a LINK_TYPE ordinal and is indexed into LINK_TYPE.values() the same way. The default
     * of TYPE_ANCHOR_WAIT_ANSWER is the case that onCreate checks against the prepare id.
     */
    @Autowired
    @JvmField
    var linkType: Int = LINK_TYPE.TYPE_ANCHOR_WAIT_ANSWER.ordinal

    @Autowired
    @JvmField
    var isVideo: Boolean = true

    @Autowired
    @JvmField
    var customerNickname: String? = ""

    @Autowired
    @JvmField
    var customerAvatar: String? = ""

    @Autowired
    @JvmField
    var customerAge: Int = 0

    @Autowired
    @JvmField
    var customerSourcePlatform: String? = ""

    /**
     * viewModels() creates the view model lazily, scoped to this activity, on its first access.
     */
    private val viewModel: AnchorLinkViewModel by viewModels()
    private val binding: ActivityAnchorLinkBinding by ActivityDataBinding(
        ActivityAnchorLinkBinding::class.java,
        this,
        R.layout.activity_anchor_link
    )

    /**
     * Set by onTimeUpdate and read when the labels are redrawn. It is reset to 0 when onNewIntent
     * accepts a new Intent.
     */
    private var linkDuration: Long = 0
    /**
     * Amount from the last IncomeMessage, in hundredths of the displayed unit: 1234 shows as
     * 12.34. It is reset with linkDuration.
     */
    private var profitAmount: Int = 0

    /**
     * One instance is set on LinkManager in onCreate and cleared again in onDestroy.
     */
    private val linkListener = LinkErrorListener()

    /**
     * Called after every inject, from onCreate and from onNewIntent. It sets the link type before
     * the user info and then initializes the view. The GENDER lookup runs even when linkView is
     * null.
     */
    fun applyLinkArgs() {
        this.linkView?.apply {
            setLinkType(LINK_TYPE.values()[this@AnchorLinkActivity.linkType])
        }
        val sex = GENDER.values()[customerGender]
        this.linkView?.apply {
            setUserInfo(
                1,
                anchorUid,
                customerAppId,
                customerUid,
                isVideo,
                customerNickname,
                customerAvatar,
                sex,
                customerAge,
                customerSourcePlatform,
                ""
            )
        }
        this.linkView?.initialize()
    }

    /**
     * Declared as a nested class rather than an inner one, so the listener that LinkManager holds
     * keeps no reference to the activity.
     */
    class LinkErrorListener : LinkManager.ErrorListener {
        override fun onError(e: Throwable?) {
            ErrorReporter.handleError(e)
        }
    }

    /**
     * Assigned in onCreate and null before that, which is why every use goes through a safe call.
     */
    private var linkView: LinkView? = null
    private var hangUpDialog: ConfirmDialog? = null

    override fun onReportClick() {
        showReportPrompt()
    }

    override fun onRechargeClick() {}

    override fun finish() {
        super.finish()
        // The Exception is only built to capture the current call stack for the log, and it is
        // never thrown.
        Logger.trace("AnchorLinkActivity", "finish", Exception("Log"))
    }

    private fun showReportPrompt() {
        // The isFinishing guard keeps a dialog from being shown on a window that is going away.
        if (isFinishing) return
        MenuDialog.create(this).addAction(106, ResourceUtils.getString(R.string.im_report),
            ResHelper.getColorById(R.color.color_red_FF5151))
            .setListener(object : OnMenuItemClickListener {
                override fun onCancel(dialog: Dialog?) {}
                override fun onActionSelected(reportReason: MenuOption?, dialogs: Dialog?) {
                    dialogs?.dismiss()
                    if (reportReason == null) return
                    // Id 106 is the single red action added above, and it leads on to the reason
                    // menu.
                    when (reportReason.id) {
                        106 -> showReasonMenu()
                    }
                }
            }).show()
    }

    private fun showReasonMenu() {
        if (isFinishing) return
        // Ids 1 to 6 are added with 6 listed before 5.
        MenuDialog.create(this)
            .addAction(1, ResourceUtils.getString(R.string.imchat_report_advertisement))
            .addAction(2, ResourceUtils.getString(R.string.imchat_report_pornographic))
            .addAction(3, ResourceUtils.getString(R.string.imchat_report_abuse))
            .addAction(4, ResourceUtils.getString(R.string.imchat_report_reaction))
            .addAction(6, ResourceUtils.getString(R.string.imchat_report_child))
            .addAction(5, ResourceUtils.getString(R.string.imchat_report_other))
            .setListener(object : OnMenuItemClickListener {
                override fun onCancel(dialog: Dialog?) {}
                override fun onActionSelected(reportReason: MenuOption?, dialogs: Dialog?) {
                    dialogs?.dismiss()
                    if (reportReason == null) return
                    // Id 5 asks for free text first, and every other id reports at once with its
                    // own label as the content.
                    if (reportReason.id == 5) {
                        showOtherReportInput(reportReason)
                    } else {
                        reportUser(reportReason, reportReason.text)
                    }
                }
            }).show()
    }

    private fun showOtherReportInput(reportReason: MenuOption?) {
        if (reportReason == null) return
        if (isFinishing) return
        // Input is capped at 300 characters and starts empty.
        InputDialogBuilder.create(this).setTitle(ResourceUtils.getString(R.string.imchat_report_other_title))
            .setMaxLength(300).setInputText("").setInputHeight(ResHelper.getDimenPixelSize(R.dimen.bottom_input_height))
            .setHint(ResourceUtils.getString(R.string.imchat_report_other_hint))
            .setConfirmText(ResourceUtils.getString(R.string.tip_commit)).setListener(object : InputListener() {
                override fun onConfirm(text: String?, dialog: Dialog?) {
                    // The adapter's own onConfirm runs before the report is sent with the typed
                    // text.
                    super.onConfirm(text, dialog)
                    reportUser(reportReason, text)
                }
            }).show()
    }

    override fun onAnswerClick(linkType: LINK_TYPE): Boolean {
        // Answering is always allowed, whatever the link type.
        return true
    }

    fun closeActivity() {
        finish()
    }

    /**
     * Back finishes the screen only in TYPE_ANCHOR_QUIT. In any other state it shows the view's
     * cancel tip and the activity stays open.
     */
    override fun onBackPressed() {
        if (linkView?.linkType == LINK_TYPE.TYPE_ANCHOR_QUIT) {
            finish()
        } else {
            linkView?.showCancelTip()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventCenter.getInstance().post(EventIds.pageCreated(), null, null)
        // Must come before the linkType check and applyLinkArgs, since both read the injected
        // fields.
        ARouter.getInstance().inject(this)
        // KEEP_SCREEN_ON keeps the display awake during the call. FLAG_SECURE blocks screenshots
        // and screen recording of this window.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        setContentView(R.layout.activity_anchor_link)
        // Registers for every link event id, and onDestroy unregisters the same set.
        LinkEventIds.ids().forEach { EventCenter.getInstance().register(it.toInt(), this) }
        val fmgr = LinkManager
        Logger.d("AnchorLinkActivity", "link_prepare_id=" + fmgr.getPrepareId())
        // Only a waiting-to-answer screen checks the prepare id. An id of 0 passes, while a
        // nonzero id that LinkManager rejects finishes the screen before any view wiring. The
        // EventCenter registrations above are still made in that case and are removed in
        // onDestroy.
        if (linkType == LINK_TYPE.TYPE_ANCHOR_WAIT_ANSWER.ordinal
            && (0L != fmgr.getPrepareId() && !fmgr.isPrepareIDValid(fmgr.getPrepareId()))) {
            Logger.e("AnchorLinkActivity", "isPrepareIDValid(" + fmgr.getPrepareId() + ")=false")
            finish()
            return
        }
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(this)
        this.linkView = findViewById<LinkView>(R.id.link_ui_view)
        // The cast is to a nullable type, and each layout change of the render view is forwarded
        // to onLayoutChanged.
        val videoView = findViewById<View>(R.id.render_view) as RenderSurfaceView?
        videoView?.addOnLayoutChangeListener { view: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int ->
            onLayoutChanged(
                view,
                left,
                top,
                right,
                bottom,
                oldLeft,
                oldTop,
                oldRight,
                oldBottom
            )
        }

        fmgr.setScreenSurface(videoView?.screenSurface)

        // A WeakReference keeps the LinkManager singleton from holding the activity alive after it
        // is destroyed.
        fmgr.setActivityRef(WeakReference(this))

        this.linkView?.apply {
            // The same render surface given to LinkManager above is also handed to the view here.
            setRenderTarget(findViewById<RenderSurfaceView>(R.id.render_view).screenSurface)
            setCallback(this@AnchorLinkActivity)
        }
        fmgr.setSessionRequest(SessionRequest("1", UserHelper.getUserToken()))
        applyLinkArgs()

        // The registration is needed for the @Subscribe handlers below to receive events.
        BusProvider.getInstance().getEventBus().register(this)

        fmgr.setErrorListener(linkListener)
    }

    override fun onDestroy() {
        Logger.trace("AnchorLinkActivity", "onDestroy", Exception("Log"))
        // Teardown mirrors onCreate: EventBus, the error listener, the EventCenter ids and then
        // the view release. pageDestroying is posted before these steps and pageDestroyed after
        // them, with super called last.
        BusProvider.getInstance().getEventBus().unregister(this)
        LinkManager.setErrorListener(null)
        EventCenter.getInstance().post(EventIds.pageDestroying(), null, null)
        LinkEventIds.ids().forEach { eventId ->
            EventCenter.getInstance().unregister(eventId.toInt(), this@AnchorLinkActivity)
        }
        this.linkView?.apply {
            release()
        }

        EventCenter.getInstance().post(EventIds.pageDestroyed(), null, null)

        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val linkType = linkView?.linkType
        Logger.trace("AnchorLinkActivity", "onNewIntent " + intent + " " + linkType, Exception("log"))
        // In any state other than TYPE_ANCHOR_QUIT the new Intent is ignored and the current call
        // is left untouched.
        if (linkType != LINK_TYPE.TYPE_ANCHOR_QUIT) {
            return
        }
        linkDuration = 0
        profitAmount = 0
        // setIntent must come before inject, because the syringe reads the activity's current
        // Intent.
        setIntent(intent)
        ARouter.getInstance().inject(this)
        applyLinkArgs()
    }

    override fun onPause() {
        super.onPause()
        Logger.trace("AnchorLinkActivity", "onPause", Exception("Log"))
    }

    /**
     * The JoinCommand, QuitCommand and LinkNoticeMessage handlers only log what they receive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveMessage(message: JoinCommand) {
        Logger.d("AnchorLinkActivity", "onReceiveMessage JoinCommand, $message")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveMessage(message: QuitCommand) {
        Logger.d("AnchorLinkActivity", "onReceiveMessage QuitCommand, $message")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveMessage(message: IncomeMessage) {
        Logger.d("AnchorLinkActivity", "onReceiveMessage IncomeMessage, $message")
        // Example: a totalAmount of 250 is stored and shown as 2.5. The duration label reuses the
        // last linkDuration.
        profitAmount = message.totalAmount
        linkView?.link_time?.text = "通话时长：${TimeFormatter.formatDuration(linkDuration)}"
        linkView?.link_profit?.text = "时长收益： ${message.totalAmount.toFloat()/100}钻"

        linkView?.containerInfo?.visibility = View.VISIBLE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveMessage(message: LinkNoticeMessage) {
        Logger.d("AnchorLinkActivity", "onReceiveMessage  $message")
    }

    override fun onTimeUpdate(duration: Long) {
        Logger.d("AnchorLinkActivity", "onUserJoined onTimeChanged $duration")
        // Redraws the same two labels as the IncomeMessage handler, with profit taken from the
        // last stored amount.
        linkDuration = duration
        linkView?.link_time?.text = "通话时长：${TimeFormatter.formatDuration(linkDuration)}"
        linkView?.link_profit?.text = "时长收益： ${this.profitAmount.toFloat()/100}钻"

        linkView?.containerInfo?.visibility = View.VISIBLE
    }

    override fun onEvent(type: Int, data1: Any?, data2: Any?){
        // Only the closeLink event acts: it leaves the link through LinkManager and then finishes
        // the screen. Other ids are ignored.
        if(type == EventIds.closeLink()) {
            LinkManager.leave()
            closeActivity()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveMessage(message: LinkEndMessage) {
        val linkSession = LinkManager
        // The view hangs up only when LinkManager reports no current link. The log reads that
        // state again afterwards.
        if (linkSession.getCurrentLink() == null ) {
            linkView?.hangUp()
        }
        Logger.d("AnchorLinkActivity", "onReceiveMessage  $message ${linkSession.getCurrentLink() == null}")
    }

    override fun onResume() {
        super.onResume()
        Logger.trace("AnchorLinkActivity", "onResume", Exception("Log"))
    }

    /**
     * Takes the channel opened for this one report. On error it toasts the server's message, or a
     * generic retry text when that message is null or empty.
     */
    private class ReportCallback(channel: ManagedChannel) : RpcCallback<ReportResponse>(channel) {
        override fun onError(error: RpcError, reason: Int, rpcErrorMessage: String?, response: ReportResponse?) {
            ToastUtils.show(if (TextUtils.isEmpty(rpcErrorMessage)) ResourceUtils.getString(R.string.request_failure_retry) else rpcErrorMessage)
        }

        override fun onSuccess(response: ReportResponse) {
            ToastUtils.show(ResourceUtils.getString(R.string.imchat_report_success))
        }
    }

    // Applies the last known video rect to the link manager.
    private fun adjustLinkRect() {
        // Does nothing until onLayoutChanged has stored a rect.
        videoRect?.also { rect->
            LinkManager.setRenderRect(rect)
            LinkManager.setPreviewRect(rect)
        }

    }

    /**
     * Bounds of the last layout of the render view, as given by OnLayoutChangeListener in the
     * parent's coordinates.
     */
    private var videoRect: Rect? = null
    /**
     * A single Runnable that every layout change schedules again.
     */
    private val layoutRunnable = Runnable {
        adjustLinkRect()
    }

    private fun onLayoutChanged(view: View?, left: Int, top: Int, right: Int, bottom:Int,
                                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom:Int) {
        Logger.d("TAG", "OnLayoutChangeListener $left,$right" + "-${top},${bottom}" +
                " isFinishing=${isFinishing} isDestroyed=${isDestroyed} ")
        // Layouts that arrive while finishing or after destroy are ignored, so LinkManager gets no
        // rect from a dying screen.
        if(isFinishing ) return
        if(isDestroyed ) return
        // Example: a layout of 0,0,1080,1920 is applied at once and again about 1000 ms later
        // through layoutRunnable, which uses whatever rect is the latest at that point.
        videoRect = Rect(left, top, right, bottom)
        videoRect?.also {
            LinkManager.setRenderRect(it)
            LinkManager.setPreviewRect(it)
        }
        // Earlier posts are not removed, so several quick layouts each schedule their own reapply.
        MainHandler.postDelayed(layoutRunnable, 1000)

    }

    companion object
}

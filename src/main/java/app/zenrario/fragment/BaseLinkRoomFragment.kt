/*
 * Base fragment for a one-to-one video link room. It listens for event-bus messages, drives the
 * call's progress from the view model's link state, and draws the local camera and remote video as
 * widgets on one render surface. onCreate reads the receiver from the arguments, builds the view
 * models and listener through subclass factories and starts the link. onViewCreated then observes
 * the link state and the promotion slots, and those slots feed the gift alert and gift animation
 * schedulers. RTC callbacks add the remote widget when the peer joins and move the link to quit
 * when the peer leaves. releaseLink tears down widgets, audio and pending tasks.
 */
package app.zenrario.fragment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.collection.ArrayMap
import androidx.lifecycle.LiveData
import app.chat.model.GiftChatMsgConverter
import app.chat.model.SerializableModel
import app.link.room.ui.scheduler.GiftAlertScheduler
import app.link.room.ui.scheduler.GiftAnimScheduler
import app.link.room.ui.scheduler.MessageScheduler
import app.link.room.viewmodel.PromotionViewModel
import app.data.viewmodel.StreamLinkActions
import center.link.message.notice.`Violation$NoticeStyle` as NoticeStyle
import com.abc.LinkType
import com.abc.linkmicservice.CameraWidgetSubZorder
import com.abc.linkmicservice.WidgetZorder
import com.abc.linkmicui.RoomLInkConstant.MsgScheduler
import com.abc.video.video_render.views.RenderSurfaceView
import com.abc.videorenderlib.video_render.DisplayMode
import com.abc.videorenderlib.video_render.RenderItemInfo
import com.altaza.imchat.view.VideoGiftPlayView
import app.event.EventBus
import app.common.ui.BaseFragment
import app.media.save.HandlerUtils
import app.media.save.IdRegistry
import lib.beauty.face.config.FaceBeautyConfig
import lib.dialog.NoticeDialog
import app.chat2.DialogHelper
import app.im.audio.AudioPlayer
import lib.link.common.LinkListener
import app.media.save.ToastUtils as ToastHelper
import lib.link.rtc.RtcEventListener
import lib.link.rtc.RtcManager
import base.common.model.RemoteUserData
import app.render.target.VideoRenderEngine
import app.context.AppContextHolder
import lib.link.video.render.util.AudioFileUtil
import com.qihoo.livecloud.tools.Logger
import app.live.widget.LiveWidget
import lib.link.video.render.widget.LocalRenderWidget
import app.live.widget.BitmapWidget as PreviewImageWidget
import app.chat.gift.TimedNotice as LinkShadeMessage
import app.chat.gift.LinkNotice as NoticeMessage
import java.io.File
import tv.fenlenia.jiaoyou.R
import tv.fenlenia.jiaoyou.ui.view.GiftAlertItemView

private const val TAG = "BaseLinkRoomFragment"

/**
 * Subclasses supply the view models, the listener and the default camera layout, and may add
 * message ids through getExtraMessageTypes.
 */
abstract class BaseLinkRoomFragment : BaseFragment(),
    EventBus.MessageListener<Any?, Any?>,
    RtcEventListener {
    /**
     * Assigned in onCreate from createViewModel. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: StreamLinkActions
    lateinit var promotionViewModel: PromotionViewModel
    lateinit var listener: LinkListener

    /**
     * 本地和远端的渲染器
     */
    var surfaceView: RenderSurfaceView? = null
    @JvmField
    var remoteRender: LiveWidget? = null
    /**
     * Created in updateLocalVideo only for outgoing links. The hide-face preview image is layered
     * onto this widget.
     */
    var localRender: LocalRenderWidget? = null

    /**
     * Hide-face bitmap shown over the local preview while a shade message is active.
     * setBitmap(null) detaches it and drops it.
     */
    private var previewImage: PreviewImageWidget? = null

    /**
     * 礼物提醒和礼物动画 View
     */
    private var giftAlertView: GiftAlertItemView? = null
    private var giftAnimView: VideoGiftPlayView? = null

    /**
     * 相机的布局
     */
    private var cameraLayout = Rect(0, 0, 720, 1280)

    /**
     * 远端的布局
     */
    @JvmField
    var remoteLayout = Rect(0, 0, 100, 100)

    /**
     * One scheduler per kind, filled with the alert and animation entries in onCreate. Pause and
     * resume are forwarded to each one, and onDestroyView detaches and clears them.
     */
    private val msgSchedulers =
        HashMap<MsgScheduler, MessageScheduler<SerializableModel>>(MsgScheduler.values().size)

    /**
     * Only one notice dialog is kept. Notice and shade messages dismiss the previous dialog before
     * showing a new one.
     */
    private var dialog: NoticeDialog? = null
    /**
     * 实现消息收发
     */
    /// region 实现消息收发
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // 注册接收的消息
        for (id in SharedIds.ids) {
            EventBus.getInstance().addListener(id, this)
        }
        // 子类重载声明支持哪些消息类型
        for (id in getExtraMessageTypes()) {
            EventBus.getInstance().addListener(id, this)
        }
    }

    /**
     * Ids returned here fall through onMessage to onLinkEvent.
     */
    protected open fun getExtraMessageTypes(): Array<Int> {
        return emptyArray()
    }

    /**
     * Shade, notice and close messages post their UI work with HandlerUtils.post. onLinkEvent is
     * called directly, on the thread the bus delivers on.
     */
    override fun onMessage(id: Int, msg1: Any?, msg2: Any?) {
        if (isStateInvalid) {
            return
        }
        // msg1 is cast without a check, so a payload of another type throws ClassCastException.
        if (id == IdRegistry.getLinkShadeMsgId()) {
            onShadeMessage(msg1 as LinkShadeMessage)
        } else if (id == IdRegistry.getNoticeMsgId()) {
            onNoticeMessage(msg1 as NoticeMessage)
        } else if (id == IdRegistry.getCloseLinkMsgId()) {
            HandlerUtils.post {
                // Moving to quit lets the linkState observer release the link before the activity
                // finishes.
                viewModel.changeLinkType(LinkType.TYPE_LINK_QUIT)
                activity?.finish()
            }
        } else {
            onLinkEvent(id, msg1, msg2)
        }
    }

    /** A message of the subclass's own types (getExtraMessageTypes). */
    protected open fun onLinkEvent(receiveType: Int, msg1: Any?, msg2: Any?) {
    }

    /** The fragment or its activity is gone or going: messages and state changes are not shown. */
    protected val isStateInvalid: Boolean
        get() = isDestroyed()

    protected fun isPageDestroyed() = isStateInvalid

    /** Back in a link room goes to the room's listener. */
    open fun goBack() {
        listener.onBackPressed()
    }

    fun handleBackPressed() = goBack()

    private fun onNoticeMessage(msg: NoticeMessage) {
        // Notices for another link are ignored. isCurrentLink is also false while linkInfo has no
        // value yet.
        if (!isCurrentLink(msg.linkId)) {
            return
        }
        HandlerUtils.post {
            dialog?.dismiss()
            // The previous dialog is dismissed for every style. Pop-up style opens a new dialog,
            // toast style shows the text (empty if null), and other styles show nothing.
            if (NoticeStyle.NOTICE_STYLE_POP_UP == msg.noticeStyle) {
                activity?.let {
                    dialog = NoticeDialog(
                        it, dismissAction = { }).setMessage(msg.text)
                    dialog?.show()
                }
            } else if (NoticeStyle.NOTICE_STYLE_TOAST == msg.noticeStyle) {
                ToastHelper.show(msg.text ?: "")
            }
        }
    }

    private fun onShadeMessage(msg: LinkShadeMessage) {
        if (!isCurrentLink(msg.linkId)) {
            return
        }
        HandlerUtils.post {
            // Toast style shows a toast, and any other style opens a dialog. Whatever the style,
            // the hide-face image is then placed over the local preview.
            if (NoticeStyle.NOTICE_STYLE_TOAST == msg.noticeStyle) {
                ToastHelper.show(msg.msg ?: "")
            } else {
                activity?.let {
                    dialog?.dismiss()
                    dialog = NoticeDialog(it, dismissAction = { }).setMessage(msg.msg)
                    dialog?.show()
                }
            }
            // Detaches any earlier image first, because setBitmap with a bitmap builds a new
            // widget without removing the old one.
            setBitmap(null)
            setBitmap(
                BitmapFactory.decodeResource(AppContextHolder.getContext().resources, R.drawable.linkui_hide_face_image)
            )
            // Cancels a pending hide before rescheduling, so a repeated shade restarts the timer.
            // For example, a duration of 5 gives a 5000 ms delay before hideFaceTask clears the
            // image.
            HandlerUtils.remove(hideFaceTask)
            HandlerUtils.postDelayed(hideFaceTask, (msg.duration * 1000).toLong())
        }
    }
    /// endregion

    /**
     * 初始化常规设置
     */
    /// region 初始化常规设置
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a serializable "key_receiver" argument the activity finishes. The method returns
        // before the view models, listener, schedulers and RTC registration are set up.
        if (arguments == null || requireArguments().getSerializable("key_receiver") == null) {
            Logger.w(TAG, "arguments==null ")
            activity?.finish()
            return
        }
        viewModel = createViewModel()
        promotionViewModel = createPromotionViewModel()
        listener = createListener()
        msgSchedulers[MsgScheduler.MSG_SCHEDULER_GIFT_ALERT] = GiftAlertScheduler()
        msgSchedulers[MsgScheduler.MSG_SCHEDULER_GIFT_ANIM] = GiftAnimScheduler()
        // Routes onUserJoined and onUserOffline to this fragment until onDestroyView unregisters
        // it.
        RtcManager.register(this)
        val remoteUserData = requireArguments().getSerializable("key_receiver") as RemoteUserData
        // typeIndex is used as a LinkType ordinal. A value outside 0 until LinkType.values().size
        // throws ArrayIndexOutOfBoundsException.
        val linkType: LinkType = LinkType.values()[remoteUserData.typeIndex]
        viewModel.initLink(remoteUserData, linkType)
        promotionViewModel.loadPromotion()
    }

    protected abstract fun createListener(): LinkListener

    protected abstract fun createViewModel(): StreamLinkActions
    protected abstract fun createPromotionViewModel(): PromotionViewModel


    /**
     * Unregisters the bus and RTC first so no callback reaches detached schedulers or released
     * widgets. After that it releases the link and only then calls super.
     */
    override fun onDestroyView() {
        // 注销接收的消息
        for (id in SharedIds.ids) {
            EventBus.getInstance().removeListener(id, this)
        }
        for (id in getExtraMessageTypes()) {
            EventBus.getInstance().removeListener(id, this)
        }
        RtcManager.unregister(this)
        for (scheduler in msgSchedulers.values) {
            scheduler.detach()
        }
        msgSchedulers.clear()
        releaseLink()
        super.onDestroyView()
    }

    /**
     * Schedulers are paused while the fragment is not resumed and restarted in onResume.
     */
    override fun onPause() {
        super.onPause()
        for (scheduler in msgSchedulers.values) {
            scheduler.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        for (scheduler in msgSchedulers.values) {
            scheduler.resume()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // observeForever is not bound to the view lifecycle, so updates that arrive after
        // destruction are dropped by the isStateInvalid check. v.second holds the LinkType.
        viewModel.linkState.observeForever { v ->
            if (isStateInvalid) {
                return@observeForever
            }
            when (v.second) {
                LinkType.TYPE_LINK_CALL -> {
                    // Calling creates the local camera widget (outgoing links only), starts
                    // calling and ringing, loops the ring tone and starts promotion. Waiting for
                    // an answer only rings and promotes.
                    updateLocalVideo()
                    viewModel.startCalling()
                    viewModel.startRinging()
                    playAudio("ring.m4a", true)
                    promotionViewModel.startPromotion()
                }
                LinkType.TYPE_LINK_WAIT_ANSWER -> {
                    playAudio("ring.m4a", true)
                    promotionViewModel.startPromotion()
                }
                LinkType.TYPE_LINK_LINKING -> {
                    viewModel.resetCallState()
                    viewModel.cancelTimeout()
                    // Linking stops the call timeout and moves the local preview to the subclass's
                    // default rectangle.
                    showCameraLayout(getDefaultLayout())
                }
                LinkType.TYPE_LINK_LINKED -> {
                    viewModel.resetCallState()
                    viewModel.cancelTimeout()
                    playAudio("answer.m4a", false)
                    // The answer tone plays once and is stopped 1000 ms later. Any earlier pending
                    // stop is removed first so only one is queued.
                    HandlerUtils.remove(stopAudioTask)
                    HandlerUtils.postDelayed(stopAudioTask, 1000.toLong())
                }
                LinkType.TYPE_LINK_QUIT -> {
                    viewModel.cancelTimeout()
                    DialogHelper.dismissAll()
                    // Quit cancels the timeout, closes all dialogs, frees widgets and audio, then
                    // hides the call UI.
                    releaseLink()
                    viewModel.hideCallUi()
                }
                else -> {
                }
            }
        }
        val promotionStates = promotionViewModel.promotionStates
        // Each promotion slot id is matched to a scheduler's value. Slots that match neither the
        // alert nor the animation scheduler are observed but ignored.
        for (index in 0 until promotionStates.size()) {
            val slotId: Int = promotionStates.keyAt(index)
            // 注册普通礼物消息监听
            val value: LiveData<Any> = promotionStates.valueAt(index)
            value.observeForever {
                // Reads value.value rather than the lambda argument, and skips null values.
                if (value.value == null) {
                    return@observeForever
                }
                if (isStateInvalid) {
                    return@observeForever
                }
                if (slotId == MsgScheduler.MSG_SCHEDULER_GIFT_ALERT.value) {
                    msgSchedulers[MsgScheduler.MSG_SCHEDULER_GIFT_ALERT]!!.enqueue(value.value as GiftChatMsgConverter)
                } else if (slotId == MsgScheduler.MSG_SCHEDULER_GIFT_ANIM.value) {
                    msgSchedulers[MsgScheduler.MSG_SCHEDULER_GIFT_ANIM]!!.enqueue(value.value as GiftChatMsgConverter)
                }
            }
        }
    }

    open fun initViews() {
        // Every layout change of the surface resets both the camera and remote rectangles to the
        // surface bounds and reapplies the camera one. remoteLayout is only read when a remote
        // widget is added, so an existing remote widget keeps its rectangle.
        surfaceView?.addOnLayoutChangeListener { v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int ->
            cameraLayout = Rect(left, top, right, bottom)
            remoteLayout = Rect(left, top, right, bottom)
            showCameraLayout(cameraLayout)
        }
        // 初始化动画播放时的逻辑
        val alertScheduler = msgSchedulers[MsgScheduler.MSG_SCHEDULER_GIFT_ALERT]!!
        alertScheduler.attachViews(giftAlertView!!)
        val animScheduler = msgSchedulers[MsgScheduler.MSG_SCHEDULER_GIFT_ANIM]!!
        animScheduler.attachViews(giftAnimView!!.apply { isClickable = true })
    }

    /**
     * Supplies the surface and gift views that initViews uses. The gift views are declared
     * nullable here, but initViews requires both of them.
     */
    open fun bindViews(surfaceView: RenderSurfaceView, giftAlertItemView: GiftAlertItemView?, platSurfaceView: VideoGiftPlayView?) {
        this.surfaceView = surfaceView
        giftAlertView = giftAlertItemView
        giftAnimView = platSurfaceView
    }
    /// endregion

    /**
     * 统一对外提供接口
     */
    /// region 统一对外提供接口
    protected abstract fun getDefaultLayout(): Rect

    /**
     * The layout is always stored. It is applied only when the local widget and the screen surface
     * exist; otherwise updateLocalVideo uses the stored cameraLayout when it adds the widget.
     */
    fun showCameraLayout(layout: Rect) {
        Logger.i(TAG, "showCameraLayout $layout")
        cameraLayout = layout
        if (localRender != null && surfaceView != null && surfaceView!!.screenSurface != null) {
            VideoRenderEngine.changeWidgetLayoutAndDisplayMode(
                localRender!!, layout, surfaceView!!.screenSurface, DisplayMode.CLIP
            )
        }
    }

    fun connectRemoteUser(remoteUserData: RemoteUserData) {
        val linkType: LinkType = LinkType.values()[remoteUserData.typeIndex]
        // typeIndex is mapped the same way as in onCreate.
        viewModel.setRemoteUserData(remoteUserData, linkType)
    }

    /**
     * 释放连麦
     */
    fun releaseLink() {
        // Runs both on quit and in onDestroyView. It removes widgets and clears pending audio and
        // hide-face tasks.
        VideoRenderEngine.removeWidget(remoteRender, true)
        VideoRenderEngine.removeWidget(localRender, true)
        remoteRender = null
        localRender = null
        stopAudio()
        HandlerUtils.remove(stopAudioTask)
        HandlerUtils.remove(hideFaceTask)
    }

    fun switchCamera() {
        localRender?.switchCamera()
    }

    /**
     * Compares the link id from linkInfo, converted to Long, with the message's link id.
     */
    protected fun isCurrentLink(linkId: Long): Boolean {
        val value = viewModel.linkInfo.value
        return value != null && value.linkId.toLong() == linkId
    }

    protected fun updateLocalVideo() {
        // Requires linkInfo to have a value. Outgoing links get a top-ordered local widget with an
        // empty uid, added at cameraLayout once the surface is ready. Incoming links have any
        // local widget removed.
        if (viewModel.linkInfo.value!!.isOutgoing()) {
            localRender = LocalRenderWidget(false,
                RenderItemInfo().apply {
                    itemType = RenderItemInfo.RenderType.LinkGL
                    uid = ""
                    isBImage = true
                }, false, true, WidgetZorder.TopVideo.ordinal).apply {
                this.attachActivity(this@BaseLinkRoomFragment.requireActivity())
            }
            surfaceView?.screenSurface?.let {
                VideoRenderEngine.addWidget(
                    localRender!!,
                    it,
                    cameraLayout,
                    DisplayMode.CLIP
                )
            }
            // 相机显示出来的时候再查询美颜
            updateFaceBeauty()
        } else {
            localRender?.let {
                VideoRenderEngine.removeWidget(it, true)
                localRender = null
            }
        }
    }

    /**
     * Runs after 200 ms and copies the default beauty map into Float values, turning null into 0f.
     * localRender is read when the task runs, so if the link was released meanwhile nothing is
     * applied.
     */
    fun updateFaceBeauty() {
        HandlerUtils.postDelayed({
            val beautyMap = ArrayMap<String, Float>()
            for ((key, value) in FaceBeautyConfig.getDefaultFaceBeautyMap()) {
                beautyMap[key] = (value ?: 0.0).toFloat()
            }
            localRender?.setFaceBeauty(beautyMap)
        }, 200)
    }

    override fun onUserJoined(uid: Int, elapsed: Int) {
        super.onUserJoined(uid, elapsed)
        Logger.w(TAG, "onUserJoined")
        // Our own join is ignored. A repeated join by the current peer's uid is also ignored,
        // while a different uid replaces the existing remote widget.
        if (uid == viewModel.myUidLink) {
            Logger.w(TAG,
                "uid" + uid + "  viewModel.myUidLink" + viewModel.myUidLink + " "
            )
            return
        }
        if (remoteRender != null) {
            if (remoteRender!!.uid == uid.toString()) {
                return
            }
            VideoRenderEngine.removeWidget(remoteRender, true)
            remoteRender = null
        }
        remoteRender = LiveWidget(
            RenderItemInfo().apply {
                itemType = RenderItemInfo.RenderType.PlayerLink
                this.uid = uid.toString()
            }, false, false, WidgetZorder.BottomVideo.ordinal
        )
        surfaceView?.screenSurface?.let {
            VideoRenderEngine.addWidget(
                remoteRender!!, it, remoteLayout, DisplayMode.CLIP
            )
        }
        // Moving to linked makes the observer play the answer tone and cancel the timeout.
        viewModel.changeLinkType(LinkType.TYPE_LINK_LINKED)
    }

    override fun onUserOffline(uid: Int, reason: Int) {
        super.onUserOffline(uid, reason)
        Logger.w(TAG,
            "onUserOffline  uid=" + uid + "  reason=" + reason + " myUidLink = " + viewModel.myUidLink
        )
        // Our own leave is ignored. The "call ended" message is shown only if the link was not
        // already quit, and the link always moves to quit, which releases it through the observer.
        if (uid == viewModel.myUidLink) {
            return
        }
        if (viewModel.linkState.value?.second != LinkType.TYPE_LINK_QUIT) {
            viewModel.showErrorMessage("通话结束")
        }
        viewModel.changeLinkType(LinkType.TYPE_LINK_QUIT)
    }

    /**
     * At most one player is kept, because playAudio stops the previous one before creating
     * another.
     */
    private var audioPlayer: AudioPlayer? = null

    fun stopAudio() {
        audioPlayer?.stop()
    }

    /**
     * A single Runnable instance, so HandlerUtils.remove can cancel the pending stop.
     */
    val stopAudioTask: Runnable = object : Runnable {
        override fun run() {
            stopAudio()
        }
    }
    private val hideFaceTask: Runnable = object : Runnable {
        override fun run() {
            setBitmap(null)
        }
    }

    /// endregion
    fun playAudio(fileName: String?, loop: Boolean) {
        // On each call the asset is copied into the audio directory, then played from that file.
        // loop is true for the ring tone and false for the answer tone.
        Logger.i(TAG, "playAudio $fileName  loop=$loop")
        // 将铃声拷贝到文件目录
        val path = File(AudioFileUtil.getAudioDir(), fileName).absolutePath
        AudioFileUtil.copyAsset(AppContextHolder.getContext(), fileName, path)
        stopAudio()
        audioPlayer = AudioPlayer(loop)
        audioPlayer?.play(path)
    }

    /**
     * A non-null bitmap builds a new top-ordered widget with the camera-preview sub-order and
     * attaches it only if the local widget and the surface exist. Null detaches the current widget
     * when the local widget exists and always drops the reference.
     */
    private fun setBitmap(bitmap: Bitmap?) {
        if (bitmap != null) {
            previewImage = PreviewImageWidget(
                bitmap, true, true, true, false,
                WidgetZorder.TopVideo.ordinal
            ).apply {
                setSubZorder(CameraWidgetSubZorder.CameraPreviewImage.ordinal)
            }
            if (surfaceView != null && surfaceView!!.screenSurface != null && localRender != null) {
                localRender!!.addWidget(previewImage!!, surfaceView!!.screenSurface)
            }
        } else {
            if (previewImage != null && localRender != null) {
                localRender!!.removeWidget(previewImage!!, true)
            }
            previewImage = null
        }
    }

}

/*
 * Runs the user side of a link room screen on top of BaseLinkRoomFragment. The create* overrides
 * supply the view model, promotion view model and presenter listener, and onCreateView binds them
 * into the layout. Once the view exists, an incoming matching-dial call still waiting for an
 * answer is accepted automatically, and a quit event finishes the activity. getExtraMessageTypes
 * names two notice ids, the charging notice and the stop notice. onLinkEvent routes those to
 * handlers that show toasts only for the current link.
 */
package app.zenrario.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.zenrario.presenter.UserLinkRoomPresenter
import app.data.databinding.UserLinkRoomBinding
import app.data.viewmodel.StreamLinkActions
import app.viewmodel.UserLinkPromotionViewModel
import app.viewmodel.UserLinkRoomComponents
import app.viewmodel.UserLinkRoomViewModel
import com.abc.LinkSource
import com.abc.LinkType
import com.abc.linkmicservice.CameraWidgetSubZorder
import com.abc.linkmicservice.WidgetZorder
import com.altaza.kotlin.FragmentViewBinding
import app.link.messages.ChargeInfo as ChangingNotice
import com.velneria.link.`MsgTypeOuterClass$MsgType` as MsgType
import com.velneria.link.StopNotice
import lib.common.ext.applyStatusBarPadding
import app.media.save.HandlerUtils
import app.media.save.IdRegistry
import app.media.save.ToastUtils
import app.context.AppContextHolder
import com.qihoo.livecloud.tools.Logger
import app.live.widget.BitmapWidget as CameraImageWidget
import lib.link.common.LinkListener as UserLinkRoomListener
import app.analytics.Analytics
import tv.fenlenia.jiaoyou.R

class UserLinkRoomFragment : BaseLinkRoomFragment() {
    private val binding by FragmentViewBinding<UserLinkRoomBinding>(UserLinkRoomBinding::class.java, -1, false, this)
    private var cameraWidget: CameraImageWidget? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logs the link info off the main thread and skips logging when linkInfo has no value yet.
        HandlerUtils.runInBackground { logPriceInfo() }
    }

    private fun logPriceInfo(){
        val price = viewModel.linkInfo.value ?: return
        Analytics.getInstance().log("priceInfo", "Link $price ")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Setting the lifecycle owner lets LiveData bound in the layout update it; the casts rely
        // on the create* overrides returning these exact types.
        binding.lifecycleOwner = this
        binding.vm = viewModel as UserLinkRoomViewModel
        binding.prVm = promotionViewModel as UserLinkPromotionViewModel
        binding.listener = listener as UserLinkRoomPresenter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<View>(R.id.top_line).applyStatusBarPadding()
        // The surfaces and gift views are handed over before super.onViewCreated runs.
        bindViews(surfaceView = requireView().findViewById(R.id.render_surface),
            giftAlertItemView = requireView().findViewById(R.id.gift_alert_view),
            platSurfaceView = requireView().findViewById(R.id.gift_play_view)
        )
        super.onViewCreated(view, savedInstanceState)

        // linkType is used as an index into LinkType.values(), so its value must match an enum
        // ordinal.
        var waitAnswer = LinkType.values().get(viewModel.linkInfo.value!!.linkType) == LinkType.TYPE_LINK_WAIT_ANSWER

        // Only a waiting call that came from matching dial is answered automatically; post defers
        // the click to a later main-loop pass, after the view is attached.
        if (waitAnswer && viewModel.linkInfo.value?.linkSource == LinkSource.TYPE_MATCHING_DIAL) {
            requireView().findViewById<LinearLayout>(R.id.accept_layout).post { performLinkButtonClick() }
        }
        // The observer is tied to the view lifecycle; handleLinkTypeEvent also guards against
        // running after the page is destroyed.
        viewModel.linkEvent.observe(viewLifecycleOwner) {
            handleLinkTypeEvent(it)
        }
    }

    private fun performLinkButtonClick() {
        requireView().findViewById<LinearLayout>(R.id.accept_layout).performClick()
    }

    private fun handleLinkTypeEvent(event: Pair<Int, LinkType?>?) {
        if (isPageDestroyed()) return
        // Only TYPE_LINK_QUIT has an effect here, closing the host activity; every other type is
        // ignored.
        when (event!!.second) {
            LinkType.TYPE_LINK_QUIT -> activity?.finish()
            else -> {}
        }
    }

    override fun onLinkEvent(receiveType: Int, msg1: Any?, msg2: Any?) {
        // The base class handles the event first, then the two extra notice ids are checked here.
        if (isPageDestroyed()) return
        super.onLinkEvent(receiveType, msg1, msg2)
        if (receiveType == IdRegistry.getChargingNoticeId()) {
            // msg1 is cast to the notice type that matches the id.
            handleChargingMsg(msg1 as ChangingNotice)
        } else if (receiveType == IdRegistry.getStopNoticeId()) {
            handleStopNotice(msg1 as StopNotice)
        }
    }

    private fun showToastMessage(msg: String) {
        ToastUtils.showGlobalToast(msg)
    }

    private fun handleStopNotice(msg: StopNotice) {
        // Notices for a different link id are dropped.
        if (!isCurrentLink(msg.linkId)) return
        val type = msg.type
        // A toast is shown only for LINK_STOP with non-null text, through runOnMain so it appears
        // on the main thread whichever thread delivered the event.
        if (type == MsgType.LINK_STOP) {
            val message = msg.msg
            if (message != null) {
                HandlerUtils.runOnMain { showToastMessage(message) }
            }
        }
    }

    private fun showChargingToast(msg: ChangingNotice) {
        ToastUtils.showGlobalToast(msg.chargingMsg)
    }

    fun handleChargingMsg(msg: ChangingNotice) {
        if (!isCurrentLink(msg.linkId)) return
        val type = msg.type
        // Warns when the amount is below the link price: amount 30 against price 50 shows the
        // toast, amount 50 does not.
        if (type == MsgType.LINK_CHARGING &&
            msg.amount < viewModel.linkInfo.value!!.price) {
            HandlerUtils.runOnMain { showChargingToast(msg) }
        }
    }

    /**
     * This and the next two factories supply viewModel, promotionViewModel and listener, which
     * onCreateView and createListener cast back to the concrete types.
     */
    override fun createViewModel(): StreamLinkActions {
        return UserLinkRoomComponents.createViewModel<UserLinkRoomViewModel>(this)
    }

    override fun createPromotionViewModel(): UserLinkPromotionViewModel {
        return UserLinkRoomComponents.createPromotionViewModel(this)
    }

    override fun createListener(): UserLinkRoomListener {
        return UserLinkRoomPresenter(this, viewModel as UserLinkRoomViewModel, promotionViewModel as UserLinkPromotionViewModel)
    }

    fun backPress() {
        // Back handling is delegated to the presenter.
        listener.onBackPressed()
    }

    private fun refreshCameraImage() {
        if (viewModel.linkInfo.value!!.hideFace) {
            val bitmap = BitmapFactory.decodeResource(
                AppContextHolder.getContext().resources, R.drawable.linkui_hide_face_image
            )

            showCameraImage(bitmap)
        } else {
            showCameraImage(null)
        }

       viewModel.updateLinkState(showFace = !viewModel.linkInfo.value!!.hideFace)
    }

    private fun showCameraImage(bitmap: Bitmap?) {
        Logger.i("UserLinkRoomFragment", "showCameraImage $bitmap")
        if (bitmap != null) {
            cameraWidget = CameraImageWidget(bitmap, true, true, true, false, WidgetZorder.TopVideo.ordinal)
            cameraWidget!!.setSubZorder(CameraWidgetSubZorder.CameraPreviewImage.ordinal)
            val screenSurface = surfaceView?.screenSurface ?: return
            val linkRender = localRender ?: return
            linkRender.addWidget(cameraWidget!!, screenSurface)
        } else {
            if (cameraWidget != null) {
                localRender?.removeWidget(cameraWidget!!, true)
            }
            cameraWidget = null
        }
    }

    /**
     * Uses video_area's bounds, which are relative to its parent and all zero before layout has
     * run.
     */
    override fun getDefaultLayout(): Rect {
        return Rect(requireView().findViewById<View>(R.id.video_area).left,
            requireView().findViewById<View>(R.id.video_area).top,
            requireView().findViewById<View>(R.id.video_area).right,
            requireView().findViewById<View>(R.id.video_area).bottom)
    }

    override fun getExtraMessageTypes(): Array<Int> {
        // Must stay in step with the ids checked in onLinkEvent.
        return arrayOf(IdRegistry.getChargingNoticeId(), IdRegistry.getStopNoticeId())
    }

}

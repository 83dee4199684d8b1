/*
 * Hosts a streaming link room on top of BaseLinkRoomFragment, which it supplies with a room view
 * model, a promotion view model and a listener built from both. The layout is wired through data
 * binding to these three objects. Once the view exists, it binds the video and gift views and
 * watches the link state. Linking moves the info block up. Quitting moves it back down, or ends
 * the activity. Destroying the fragment posts a room-close event on the shared EventBus.
 */
package app.zenrario.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import lib.link.common.LinkListener as ChatListener
import app.data.databinding.StreamLinkRoomBinding
import app.data.ui.listener.StreamLinkRoomListener
import app.viewmodel.AppViewModelFactory
import app.data.viewmodel.StreamLinkActions
import app.data.viewmodel.StreamLinkPromotionViewModel
import app.data.viewmodel.StreamLinkRoomViewModel
import com.abc.LinkType
import com.abc.video.video_render.views.RenderSurfaceView
import com.altaza.imchat.view.VideoGiftPlayView
import com.altaza.kotlin.FragmentViewBinding
import base.common.data.LoginUtils
import app.event.EventBus
import app.display.DisplayConfig
import app.media.save.IdRegistry
import tv.fenlenia.jiaoyou.R
import tv.fenlenia.jiaoyou.ui.view.GiftAlertItemView

class StreamLinkRoomFragment : BaseLinkRoomFragment() {
    val binding by FragmentViewBinding(StreamLinkRoomBinding::class.java, -1, false, this)

    override fun createViewModel(): StreamLinkActions = AppViewModelFactory.createViewModel<StreamLinkRoomViewModel>(this)

    override fun createPromotionViewModel() = AppViewModelFactory.createPromotionViewModel<StreamLinkPromotionViewModel>(this)

    /**
     * Both casts hold because the two factory methods above create exactly these concrete types.
     */
    override fun createListener(): ChatListener =
        StreamLinkRoomListener(this, viewModel as StreamLinkRoomViewModel, promotionViewModel as StreamLinkPromotionViewModel)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = binding
        // Using the view lifecycle owner stops the layout's LiveData bindings from updating once
        // the fragment's view is destroyed.
        binding.lifecycleOwner = this.viewLifecycleOwner
        binding.vm = viewModel as StreamLinkRoomViewModel
        binding.prVm = promotionViewModel as StreamLinkPromotionViewModel
        binding.listener = listener as StreamLinkRoomListener

        return binding.root
    }

    /**
     * The four edges come from video_container's position inside its parent. Because of view!!,
     * calling this before the view exists or after it is gone throws.
     */
    override fun getDefaultLayout(): Rect {
        return Rect(view!!.findViewById<View>(R.id.video_container).left,
            view!!.findViewById<View>(R.id.video_container).top,
            view!!.findViewById<View>(R.id.video_container).right,
            view!!.findViewById<View>(R.id.video_container).bottom,
            )
    }

    override fun onDestroy() {
        // The close event is posted with two null arguments before the base class tears down.
        EventBus.getInstance().post(IdRegistry.getAnchorRoomCloseId(), null,null)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The render surface must exist in the layout because of the !!. The two gift views may be
        // null.
        val remoteVideoView = this.view?.findViewById<RenderSurfaceView>(R.id.render_surface)!!
        val giftAlertView = this.view?.findViewById<GiftAlertItemView>(R.id.gift_alert_view)
        val videoGiftView = this.view?.findViewById<VideoGiftPlayView>(R.id.video_gift_view)
        // The views are bound before the base class's onViewCreated runs.
        bindViews(remoteVideoView, giftAlertView, videoGiftView)

        super.onViewCreated(view, savedInstanceState)

        val toolbar = this.view?.findViewById<View>(R.id.top_line)!!
        LoginUtils.hide(toolbar)


        // The observer is tied to the view lifecycle; onLinkStateChanged also guards with
        // isViewDestroyed.
        viewModel.linkState.observe(viewLifecycleOwner) {
            onLinkStateChanged(it)
        }
    }

    /**
     * Only the second state picks a branch. For example, (TYPE_LINK_LINKED, TYPE_LINK_QUIT) just
     * moves the info block down. A quit whose first state is anything else also closes the
     * activity. All other second states are ignored.
     */
    private fun onLinkStateChanged(pair: Pair<LinkType, LinkType>) {
        if (isViewDestroyed()) return
        when (pair.second) {
            LinkType.TYPE_LINK_LINKED -> {
                updateInfoLayout(true)
            }
            LinkType.TYPE_LINK_QUIT -> {
                updateInfoLayout(false)
                if (pair.first != LinkType.TYPE_LINK_LINKED) {
                    this.activity?.finish()
                }
            }
            else -> {
                //do nothing
            }
        }
    }

    /**
     * The current constraints of root_layout are cloned, and all four anchors of container_info
     * are cleared so that no old anchor survives. The block is then reconnected and the result
     * applied back to the same layout.
     */
    fun updateInfoLayout(isTop: Boolean) {
        val params = ConstraintSet()
        params.clone(view?.findViewById<ConstraintLayout>(R.id.root_layout))
        params.clear(R.id.container_info, ConstraintSet.TOP)
        params.clear(R.id.container_info, ConstraintSet.LEFT)
        params.clear(R.id.container_info, ConstraintSet.RIGHT)
        params.clear(R.id.container_info, ConstraintSet.BOTTOM)
        if (isTop) {
            // Needs userInfo to hold a value, otherwise !! throws. In video mode the block sits
            // 16dp below the small head image; otherwise it sits 16dp below top_line.
            params.connect(
                R.id.container_info,
                ConstraintSet.TOP,
                if (viewModel.userInfo.value!!.isVideoMode) R.id.user_head_image_small else R.id.top_line,
                ConstraintSet.BOTTOM,
                DisplayConfig.dp(16f)
            )

            if (!viewModel.userInfo.value!!.isVideoMode) {
                params.setMargin(R.id.container_info, ConstraintSet.LEFT, DisplayConfig.dp(16f))
            }
            // In the top position only the left edge is anchored, so the block is left-aligned
            // with the small head image rather than centred.
            params.connect(R.id.container_info, ConstraintSet.LEFT, R.id.user_head_image_small, ConstraintSet.LEFT)
        } else {
            // In the lower position the block sits 52dp under call_desc and is centred
            // horizontally by tying both sides to the parent.
            params.connect(R.id.container_info, ConstraintSet.TOP, R.id.call_desc, ConstraintSet.BOTTOM, DisplayConfig.dp(52f))
            params.connect(R.id.container_info, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
            params.connect(R.id.container_info, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
        }
        params.applyTo(view?.findViewById<ConstraintLayout>(R.id.root_layout))
    }

    override fun goBack() {
        // Back handling is passed entirely to the listener.
        listener.onBackPressed()
    }

    /** In a call that is not over: a new receiver waits. */
    fun isBusy() = viewModel.linkState.value?.second.let { it != null && it != LinkType.TYPE_LINK_QUIT }

    /**
     * Passes straight to connectRemoteUser; isBusy is not checked here.
     */
    fun onNewReceiver(remoteUserData: base.common.model.RemoteUserData) = connectRemoteUser(remoteUserData)
}

/*
 * Runs the anchor's matching flow on the main screen: it shows or hides a slide-in status banner,
 * polls for a matched user, dials that user, and waits for bus messages about the call. State
 * lives in the shared MatchingViewModel, mainly matchingInfo, smallWindowStatus and the pending
 * linkInfo, together with this page's linkedUserInfo. startMatching sets the pending link, and the
 * join, quit, cancel and reject messages in onMessage clear it. If the dial fails, the call ends
 * or 30 seconds pass with no join, recoverMatching runs. onCreate must run before any other path,
 * because it registers the bus ids, builds the transition and attaches the observers; onDestroy
 * unregisters the ids.
 */
package tv.fenlenia.jiaoyou.ui.activity

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import app.GlobalProcessState
import base.CallRepository as LinkDialer
import app.frontend.match.MatchUserInfo
import app.link.call.model.LinkCallParams
import app.env.AppEnv
import app.event.EventBus
import app.chat.common.LiveDataUtil
import base.common.data.LoginUtils
import app.media.save.HandlerUtils
import app.media.save.IdRegistry
import app.media.save.ScreenUtil
import link.message.LinkPrepare
import center.link.message.base.BaseViewModel
import center.link.message.base.ChatMessageBean
import center.link.message.business.CancelMessage
import center.link.message.business.RejectMessage
import com.abc.LinkSource
import com.abc.LinkType
import com.altaza.FragmentType
import com.altaza.imchat.CloseMatchingFromType
import com.altaza.kotlin.Status
import com.velneria.frontend.match.`MatchOuterClass$GetOne$UserFromType` as UserFromType
import live.anchor.app.matching.event.MatchingEvents
import app.client.main.viewmodel.MatchingViewModel
import com.quavadex.ui.StreamMainActivity
import tv.fenlenia.jiaoyou.R

/**
 * Receives Lifecycle callbacks as an observer and bus messages for every id in
 * MatchingEvents.ids().
 */
class AnchorMatchingPage(
    private val activity: StreamMainActivity,
    private val rootView: ViewGroup
) : LifecycleObserver, EventBus.MessageListener<Any, Any> {

    /**
     * Assigned in onCreate before the smallWindowStatus observer is attached, so
     * updateSmallWindowLayout never reads it uninitialised.
     */
    private lateinit var containerTransition: Transition
    /**
     * A process-wide instance, so its state outlives this page and is shared with other screens.
     */
    private val viewModel = MatchingViewModel.getInstance()
    private val matchingSmallView: View = rootView.findViewById(R.id.matching_small_view)
    private val mainFragmentView: View = rootView.findViewById(R.id.main_fragment_id)
    private val statusText = rootView.findViewById<View>(R.id.tv_matching_status) as TextView
    private val statusIcon = rootView.findViewById<View>(R.id.iv_status_icon) as ImageView
    private val containerView: View = rootView.findViewById(R.id.ll_container)
    /**
     * The user picked by startMatching; the join handler needs it to build the call parameters,
     * and it is cleared once the call starts.
     */
    private var linkedUserInfo: MatchUserInfo? = null
    /**
     * Posted 30 s after a dial is prepared; a matching join message cancels it, otherwise it
     * restores matching.
     */
    private val recoverRunnable = Runnable {
        viewModel.log("recoverMatchingRunnable", "opposite no response")
        recoverMatching(true)
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // Each id registered here is unregistered in onDestroy.
        MatchingEvents.ids().forEach { EventBus.getInstance().register(it, this) }
        // Slides only the small banner in from the top over 400 ms; other views change without
        // animation.
        containerTransition = TransitionSet().addTransition(Slide().apply {
            slideEdge = Gravity.TOP
            addTarget(matchingSmallView)
        }).apply {
            duration = 400L
        }
        val topSpace: View = rootView.findViewById(R.id.top_space)
        LoginUtils.fitStatusBarHeight(topSpace)
        // observeForever is not tied to a lifecycle, so this keeps firing while the view model
        // emits, including once on attach if a value already exists.
        viewModel.matchingInfo.observeForever {
            if (!it.isOpenMatching) return@observeForever
            // The non-null assertion requires smallWindowStatus to hold a value whenever matching
            // opens.
            val smallWindow = viewModel.smallWindowStatus.value!!
            if (!smallWindow) NaviHostActivity.start(
                activity, FragmentType.ANCHOR_MATCHING_PAGE_TYPE, null
            )
            setWaitingStyle()
            viewModel.onMatchingOpened()
            // getAndSet(true) lets only the first emission that finds the flag false start
            // polling; later emissions see true and skip, so chains don't run twice.
            if (it.isOpenMatching && it.isAutoMatchingSwitch && !viewModel.pollingStarted
                    .getAndSet(true)
            ) {
                observeSingleMatchingUser()
            }
        }
        viewModel.smallWindowStatus.observeForever {
            updateSmallWindowLayout()
        }
        val tvTopModel: View = rootView.findViewById(R.id.tv_btn_matching_container)
        LoginUtils.setOnClick(tvTopModel) {
            NaviHostActivity.start(activity, FragmentType.ANCHOR_MATCHING_PAGE_TYPE, null)
        }
        val backButton: View = rootView.findViewById(R.id.tv_btn_back)
        LoginUtils.setOnClick(backButton) {
            closeMatching(CloseMatchingFromType.USER_CLOSE_TYPE)
        }
    }

    /**
     * Only restores matching that is open with auto matching off. On success it stores the
     * server's remaining daily count and the new startId, with the auto switch on; on failure it
     * resets and marks matching closed. isCloseLinkPage is only logged.
     */
    private fun recoverMatching(isCloseLinkPage: Boolean) {
        val info = (viewModel.matchingInfo.value) ?: return
        viewModel.log(
            "recoverMatching",
            "isCloseLinkPage = $isCloseLinkPage isOpenMatching = ${info.isOpenMatching} autoMatchingSwitch = ${info.isAutoMatchingSwitch} smallWindow = ${viewModel.smallWindowStatus.value}"
        )
        if (!info.isOpenMatching) return
        // Auto matching already running means there is nothing to restore.
        if (info.isAutoMatchingSwitch) return
        viewModel.requestRecoverMatching(info.isVideo).let { data ->
            data.observeForever {
                if (it.status == Status.SUCCESS) {
                    viewModel.updateMatchingInfo(
                        it.data!!.dayLeftTimes.toInt(), true, isAutoMatchingSwitch = true,
                        startId = it.data!!.startId
                    )
                    viewModel.log(
                        "recoverMatching success",
                        "startId = ${it.data!!.startId} isCloseLinkPage = $isCloseLinkPage  smallWindow = ${viewModel.smallWindowStatus.value}"
                    )
                } else {
                    viewModel.resetMatching()
                    viewModel.updateOpenState(false)
                    viewModel.log("recoverMatching error", "isCloseLinkPage = $isCloseLinkPage ")
                }
                // Dropping the observers after the first result makes this a one-shot request;
                // otherwise later emissions would rerun the update.
                LiveDataUtil.removeAllObservers(data)
            }
        }
    }

    /**
     * Dispatches on the bus id; each branch casts value1 to the payload type its id carries, so a
     * mismatched payload throws ClassCastException.
     */
    override fun onMessage(receiveType: Int, value1: Any?, value2: Any?) {
        if (receiveType == IdRegistry.getRecoverMatchingId()) {
            recoverMatching(true)
        } else if (receiveType == IdRegistry.getJoinCommandId()) {
            // A bare cast smart-casts value1 for the rest of this branch.
            value1 as ChatMessageBean
            // Snapshot taken on the caller's thread; the main-thread check compares this value,
            // not a later one.
            val linkCmd = viewModel.linkInfo
            viewModel.log(
                "notify JoinCommandMessage",
                "linkPrepareId = ${linkCmd?.linkPrepareId} userId = ${linkedUserInfo?.uid}"
            )
            HandlerUtils.runOnMain {
                val user = linkedUserInfo
                // Acts only when the join belongs to the pending dial, e.g. a pending prepareId 42
                // with join 42 starts the call, while join 41 or no matched user does nothing.
                if (linkCmd != null && linkCmd.linkPrepareId == value1.prepareId && null != user) {
                    // A match-pool user is tagged as a matching dial; any other source is treated
                    // as a default dial.
                    val msg = LinkCallParams(
                        prepareId = linkCmd.linkPrepareId,
                        linkType = LinkType.TYPE_LINK_CALL.value,
                        remoteUid = user.uid,
                        isMatch = false,
                        isVideo = viewModel.matchingInfo.value!!.isVideo,
                        remoteAge = user.baseUserInfo.age,
                        remoteGender = user.baseUserInfo.gender,
                        remoteNickname = user.baseUserInfo.nickname,
                        remoteHeadUrl = user.baseUserInfo.avatar,
                        linkSource = if (user.matchType == UserFromType.MATCH_TYPE_MATCH_POOL) LinkSource.TYPE_MATCHING_DIAL else LinkSource.TYPE_DEFAULT_DIAL,
                        matchId = user.matchId
                    )
                    // Cancels the 30 s timeout so matching is not restored during the call.
                    HandlerUtils.removeCallbacks(recoverRunnable)
                    GlobalProcessState.startLink(msg)
                    // Clearing both fields makes later quit, cancel or reject messages for this
                    // prepareId stop at onLinkEnded's null check.
                    viewModel.linkInfo = null
                    linkedUserInfo = null
                    // Re-posts the same join message after 300 ms; this page still listens, but
                    // with linkInfo now null its own handler ignores it.
                    HandlerUtils.runDelayed({ EventBus.getInstance().post(IdRegistry.getJoinCommandId(), value1, null) }, 300L)
                }
            }
        } else if (receiveType == IdRegistry.getQuitCommandId()) {
            // The payload's prepareId identifies which call ended.
            value1 as BaseViewModel
            //通话结束
            onLinkEnded(value1.prepareId)
        } else if (receiveType == IdRegistry.getCancelId()) {
            value1 as CancelMessage
            onLinkEnded(value1.linkPrepareId)
        } else if (receiveType == IdRegistry.getRejectId()) {
            value1 as RejectMessage
            onLinkEnded(value1.linkPrepareId)
        }
    }

    /**
     * Ignores ends when no call is pending or when the ids differ. A match clears the pending link
     * on the main thread and tries to restore matching.
     */
    private fun onLinkEnded(prepareId: Long) {
        if (viewModel.linkInfo == null) return
        val linkInfo = viewModel.linkInfo
        if (linkInfo?.linkPrepareId == prepareId) HandlerUtils.runOnMain {
            viewModel.linkInfo = null
            //尝试恢复匹配
            recoverMatching(true)
        }
    }


    /**
     * Entering small mode animates the banner in and, 300 ms later, pads the main content down by
     * the status bar height plus 25 dp. Leaving it hides the banner and removes the top padding at
     * once, with no animation.
     */
    private fun updateSmallWindowLayout() {
        val smallWindow = viewModel.smallWindowStatus.value!!
        if (smallWindow) {
            // Must come before the visibility change so the transition records it and plays the
            // slide.
            TransitionManager.beginDelayedTransition(rootView, containerTransition)
            mainFragmentView.postDelayed({
                mainFragmentView.setPadding(
                    mainFragmentView.paddingLeft,
                    ScreenUtil.getStatusBarHeight() + ScreenUtil.dpToPx(25f),
                    mainFragmentView.paddingRight,
                    mainFragmentView.paddingBottom
                )
            }, 300L)
            matchingSmallView.visibility = View.VISIBLE
            setWaitingStyle()
        } else {
            matchingSmallView.visibility = View.GONE
            mainFragmentView.setPadding(
                mainFragmentView.paddingLeft,
                0,
                mainFragmentView.paddingRight,
                mainFragmentView.paddingBottom
            )
        }
    }

    /**
     * The "dialing" look: white rounded background, green text, and a video or audio icon chosen
     * by matchingInfo.isVideo, which must be non-null.
     */
    private fun setMatchingStyle() {
        containerView.background =
            ContextCompat.getDrawable(AppEnv.appContext, R.drawable.round15_white_ffffff_bg)
        statusText.setTextColor(Color.parseColor("#68E589"))
        val info = viewModel.matchingInfo.value!!
        if (info.isVideo) {
            statusText.text = "视频速配 拨打中..."
            statusIcon.setImageResource(R.drawable.icon_in_matching_video)
        } else {
            statusText.text = "语音速配 拨打中..."
            statusIcon.setImageResource(R.drawable.icon_in_matching_audio)
        }
    }

    /**
     * The "waiting" look: transparent background and white text, with the icon chosen the same
     * way.
     */
    private fun setWaitingStyle() {
        containerView.background =
            ContextCompat.getDrawable(AppEnv.appContext, R.drawable.transparentdrawable)
        statusText.setTextColor(Color.parseColor("#FFFFFF"))
        val info = viewModel.matchingInfo.value!!
        if (info.isVideo) {
            statusText.text = "视频速配 等待中..."
            statusIcon.setImageResource(R.drawable.icon_matching_video)
        } else {
            statusText.text = "语音速配 等待中..."
            statusIcon.setImageResource(R.drawable.icon_matching_audio)
        }
    }

    private fun closeMatching(closeType: CloseMatchingFromType) {
        MatchingViewModel.closeMatching(closeType)
    }

    /**
     * Polls only while matching is open, auto matching is on and startId is non-zero. Each success
     * either closes matching when the remote and local open states disagree, polls again when no
     * user was found yet, or hands the user to startMatching. Each failure retries at once until
     * getFailCount() reaches 3, e.g. on the third counted failure matching closes with the network
     * reason.
     */
    private fun observeSingleMatchingUser() {
        val info = viewModel.matchingInfo.value!!
        if (info.isOpenMatching && info.isAutoMatchingSwitch && info.startId != 0L) {
            viewModel.getSingleMatchingUser().let { data ->
                data.observeForever {
                    if (it.status == Status.SUCCESS) {
                        val currentInfo = viewModel.matchingInfo.value!!
                        if (it.data!!.isMatching != currentInfo.isOpenMatching) {
                            //主动关闭匹配
                            closeMatching(CloseMatchingFromType.LOCAL_REMOTE_STATUS_ERROR)
                            viewModel.log(
                                "getSingeMatchingUser",
                                "statusError startId = ${currentInfo.startId} local = ${currentInfo.isOpenMatching}  remote = ${it.data!!.isMatching}"
                            )
                            return@observeForever
                        }
                        val matchUser = (it.data as MatchUserInfo)
                        if (!matchUser.isGot) {
                            //匹配结果轮询继续
                            observeSingleMatchingUser()
                            viewModel.log(
                                "getSingeMatchingUser",
                                "match Not found   startId = ${currentInfo.startId} isOpen = ${currentInfo.isOpenMatching} "
                            )
                            return@observeForever
                        }
                        startMatching(it.data!!)
                    } else {
                        if (viewModel.getFailCount() >= 3) {
                            closeMatching(CloseMatchingFromType.NET_WORK_TYPE)
                            return@observeForever
                        }
                        observeSingleMatchingUser()
                    }
                    LiveDataUtil.removeAllObservers(data)
                }
            }
        }
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    fun onResume() {

    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    fun onPause() {

    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Also cancels any pending 30 s timeout so it cannot fire after the page is gone.
        viewModel.release()
        HandlerUtils.removeCallbacks(recoverRunnable)
        MatchingEvents.ids().forEach { EventBus.getInstance().unregister(it, this) }
    }

    //匹配到用户 打通电话
    private fun startMatching(info: MatchUserInfo) {
        linkedUserInfo = info
        val myInfo = viewModel.matchingInfo.value!!
        viewModel.log(
            "onMatchingStart",
            " startId = ${myInfo.startId} userId = ${info.uid}  matchType = ${info.matchType}"
        )
        viewModel.stopMatching(myInfo.isVideo, myInfo.startId).observeForever {
            if (it.status == Status.SUCCESS) {
                viewModel.resetMatching(true, false)
                viewModel.log("onMatchingStart  closeMatching", " userId = ${info.uid}")
            }
        }
        LinkDialer.prepareDialCall(
            info.uid,
            myInfo.isVideo,
            if (info.matchType == UserFromType.MATCH_TYPE_MATCH_POOL) LinkSource.TYPE_MATCHING_DIAL else LinkSource.TYPE_DISPATCH_DIAL
        )?.observeForever {
            if (it.status == Status.ERROR) {
                //拨打失败
                recoverMatching(false)
            } else {
                //拨打成功，切换为拨打中样式并等待对方响应
                setMatchingStyle()
                val linkInfo = it.data as LinkPrepare
                viewModel.linkInfo = linkInfo
                // Removing before posting keeps exactly one timeout pending after repeated dials.
                HandlerUtils.removeCallbacks(recoverRunnable)
                HandlerUtils.postDelayed(recoverRunnable, 30 * 1000L)
            }
        }
    }
}

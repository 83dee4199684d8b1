/*
 * Shows a paged list of nearby StreamMsg items and keeps that list in step with whether device
 * location is available. Several paths feed viewModel.setLocationAvailable: the permission
 * dialog's result, the checks on resume and when the fragment becomes visible, and the adapter's
 * visibility callback. Each value the locationState LiveData emits scrolls the list to the top and
 * reloads it. The location permission prompt is offered at most once, on first visibility, and a
 * preference records that it was shown. Banner taps either start video or voice matching through
 * the shared MatchingViewModel or open web pages.
 */
package app.zenrario.fragment

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.model.StreamMsg
import app.chat.model.StreamMsg.StreamChatMaleMsg
import app.chat.model.StreamMsg.StreamSubBannerMsgItem
import app.client.main.home.adapter.NearbyAdapter
import app.client.main.home.adapter.NearbyBannerViewHolder
import app.client.main.home.adapter.NearbyProfileViewHolder
import app.client.main.home.nearby.NearbyEventListener
import app.client.main.home.nearby.NearbyFragment
import app.viewmodel.AppViewModelFactory
import app.client.main.viewmodel.MatchingViewModel
import app.client.main.viewmodel.NearbyViewModel
import base.StatisticsHelper
import app.chat.CacheManager
import com.common.LoadingHelper
import base.common.config.UrlConfig
import base.common.data.LoginUtils
import app.common.data.Resource
import base.common.display.metrics.DensityUtils
import app.env.AppEnv
import app.base.executor.BackgroundExecutor
import app.gift.dialog.canShowGift
import app.location.LocationClient
import app.media.base.picker.ImagePicker
import base.common.monitor.LocationStateListener
import base.common.monitor.TrackHelper
import base.common.prefs.PrefUtils
import base.common.ui.dialog.LocationPermissionHelper
import app.feed.page.PageListFragment
import base.common.user.AppStatus
import app.user.UserSession
import app.media.save.DeviceUtils
import app.media.save.JumpUtils
import app.media.save.LogStub
import base.common.utils.StringUtils
import app.media.save.ToastUtils
import app.analytics.Analytics
import app.frontend.match.MatchingConfig as MatchConfig
import com.altaza.kotlin.Status
import com.altaza.main.views.LocationPermissionRequestView
import tv.fenlenia.jiaoyou.R
import tv.fenlenia.jiaoyou.data.entity.SubBannerType

class StreamNearbyFragment : PageListFragment<StreamMsg, NearbyAdapter, LinearLayoutManager, NearbyViewModel>(), NearbyFragment,LocationStateListener{
    /**
     * Created only after the permission dialog reports success; onDestroy stops it, detaches its
     * listener and clears it.
     */
    private var locationHelper: LocationClient? = null
    var trackHelper: TrackHelper? = null

    /**
     * Cleared after the first call to setUserVisibleHint(true), whichever branch ran, so the
     * permission prompt is only considered that once.
     */
    private var isFirstVisible = true
    /**
     * Here it is used only for isLocationEnabled checks; showMatchingDialog builds its own
     * separate ImagePicker.
     */
    private var matchingHelper = ImagePicker()

    /**
     * Shared instance; showMatchingDialog reads and changes the current matching state through it.
     */
    private val matchingVM = MatchingViewModel.instance()

    override fun onLoadMoreStarted() {

    }
    override fun createViewModel(): NearbyViewModel {
        return AppViewModelFactory.create(this)
    }

    override fun createAdapter(): NearbyAdapter {
        return NearbyAdapter(listWrapper, requireContext(), adapterListener)
    }

    override fun createLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
    }

    /**
     * Writes the same key that shouldRequestLocation reads, so after this call the prompt is not
     * offered again.
     */
    private fun markLocationPermissionShown(){
        PrefUtils.put("isShowLocationPermissionRequest", true)
    }

    /**
     * On success, starts a LocationClient whose address callback asks the view model to refresh
     * the city. The availability flag is pushed whatever the outcome.
     */
    private fun requestLocationPermission(){
        LocationPermissionHelper.show(requireContext(), object : LocationPermissionRequestView.Listener{
            override fun onPermissionResult(isSuccess: Boolean) {
                if (isSuccess){
                    locationHelper = LocationClient(AppEnv.appContext)
                    locationHelper?.setAddressListener(object : LocationClient.AddressListener {
                        override fun onAddressResolved(province: String?, city: String?, district: String?) {
                            LogStub.logDebug(
                                "Map360",
                                "MainActivity activityOnCreate onLoactionCityChanged province $province city $city district $district"
                            )
                            viewModel.refreshLocationCity()
                        }
                    })
                    locationHelper?.start()
                }

                // Also runs on denial, so a refused permission is recorded as unavailable location
                // and the list reloads.
                viewModel.setLocationAvailable(isSuccess)
            }
        })
    }

    /**
     * Picks the footer text shown when no more pages exist: the city-specific text when location
     * is off, the generic one otherwise.
     */
    private fun showNoMoreData(locationEnable:Boolean){
        if (!locationEnable){
            adapter?.setNoMoreDataText(StringUtils.getString(R.string.city_no_more_data))
        }else{
            adapter?.setNoMoreDataText(StringUtils.getString(R.string.listview_nomore))
        }
    }

    class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackHelper = TrackHelper(AppEnv.appContext, this)
    }
    override fun onDestroy() {
        super.onDestroy()
        locationHelper?.stop()
        locationHelper?.setAddressListener(null)
        locationHelper = null
        trackHelper?.release()
    }

    /**
     * True only if the prompt was never shown and location is currently off. Example: pref false,
     * location off gives true; location on gives false whatever the pref.
     */
    private fun shouldRequestLocation():Boolean{
        return !PrefUtils.get("isShowLocationPermissionRequest", false) && !matchingHelper.isLocationEnabled(requireContext())
    }

    override fun onResume() {
        super.onResume()
        refreshLocationState()
    }

    /**
     * Compares the device's current location availability with the stored state and posts an
     * update only when they differ. A stored null also differs from true or false, so the first
     * check always posts.
     */
    private fun refreshLocationState(){
        val locationEnable = matchingHelper.isLocationEnabled(requireContext())
        if (viewModel.locationState.getValue() != locationEnable){
            // The update runs on BackgroundExecutor after a 1000 ms delay, not immediately.
            BackgroundExecutor.executeDelayed(Runnable { viewModel.setLocationAvailable(locationEnable) }, 1000L)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The attached listener's scroll callback is empty.
        listWrapper.recyclerView.addOnScrollListener(ScrollListener())
        // 定位位置发生变化
        viewModel.locationState.observe(viewLifecycleOwner) {
            // Jumps to the first row before reloading, so the refreshed list starts at the top.
            layoutManager.scrollToPositionWithOffset(0, 0)
            listWrapper.reload(false, false)
        }
        viewModel.hasData.observe(viewLifecycleOwner){
            // Passes the view model's data flag to the adapter each time it changes.
            adapter.setHasData(it)
        }
        listWrapper.swipeToLoadLayout.background = null
        // Sets the initial footer text; this check uses DeviceUtils instead of matchingHelper.
        showNoMoreData(DeviceUtils.isLocationEnabled(AppEnv.appContext))
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser){
            // Marks the prompt as shown right after opening the dialog, before any result arrives,
            // so dismissing the dialog still counts as shown.
            if (isFirstVisible && shouldRequestLocation()){
                requestLocationPermission()
                markLocationPermissionShown()
            }else{
                refreshLocationState()
            }
            isFirstVisible = false // 设置为非第一次可见
        }
    }

    override fun onScrollToTop(clickTab: Boolean) {
        // 如果当前页面已销毁，下面的代码一定不能执行
        if (host == null) {
            return
        }
        // Scrolls to the top before triggering the pull-to-refresh, so the refresh starts from the
        // first row.
        layoutManager.scrollToPositionWithOffset(0, 0)
        listWrapper.autoRefresh()
    }

    override fun getLayoutResId(): Int {
        return R.layout.stream_home_nearby_fragment_layout
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return NearbyItemDecoration()
    }

    class NearbyItemDecoration : RecyclerView.ItemDecoration() {
        /**
         * The negative bottom offset pulls the row below a banner up by 16dp, so the two overlap.
         */
        val BOTTOM_OFFSET = DensityUtils.dp(-16)
        val SIDE_OFFSET = DensityUtils.dp(4)
        val EDGE_OFFSET = DensityUtils.dp(16)
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Views without a containing holder keep their current offsets.
            val holder: RecyclerView.ViewHolder = parent.findContainingViewHolder(view) ?: return

            if (holder is NearbyBannerViewHolder){
                outRect.set(SIDE_OFFSET, 0, SIDE_OFFSET, BOTTOM_OFFSET)
            }else if (holder is NearbyProfileViewHolder){
                outRect.set(EDGE_OFFSET, 0, EDGE_OFFSET, 0)
            }else{
                outRect.set(0, 0, 0, 0)
            }
        }
    }

    private val adapterListener : NearbyEventListener = object : NearbyEventListener{
        override fun onPageChanged(changed: Int) {
        }

        override fun onVisibilityChanged(visible: Boolean) {
           // Feeds the same setLocationAvailable call used by the permission and resume paths, run
           // on the background executor.
           BackgroundExecutor.execute (Runnable{ viewModel?.setLocationAvailable(visible)})
        }

        // Does nothing for a null message, a logged-out user or a blocked account. Video and voice
        // pair types start matching; the marginal type opens a web dialog only when canShowGift
        // allows it; the beauty area type opens msg.url. Any other type is ignored.
        override fun onBannerClick(v: View, msg: StreamSubBannerMsgItem?) {
            msg?.let {
                if (!LoginUtils.isLoggedIn()) {
                    return
                }
                if (AppStatus.isBlocked){
                    return
                }
                if (msg.type == SubBannerType.VIDEO_PAIR.type) {
                    StatisticsHelper.track("sub_banner")
                    showMatchingDialog(true) // 视频速配
                } else if (msg.type == SubBannerType.VOICE_PAIR.type) {
                    StatisticsHelper.track("sub_banner")
                    showMatchingDialog(false) // 语音速配
                } else if (msg.type == SubBannerType.MARGINAL_PAIR.type) {
                    if (canShowGift())
                        JumpUtils.H5DialogJump.createDialog(UrlConfig.marginalUrl)
                            .setAppId(AppEnv.APP_ID.toString())
                            .setShare(false)
                            .navigate()
                } else if (msg.type == SubBannerType.BEAUTY_AREA.type) {
                    JumpUtils.JumpBuilder
                            .create(msg.url)
                            .setHideTopbar(false)
                            .setUid(UserSession.getUserId())
                            .setAppId(AppEnv.APP_ID.toString())
                            .setShare(false)
                            .navigate()
                }
            }
        }

        override fun onEventShow(context: Context?, msg: StreamChatMaleMsg?) {
            super.onEventShow(context, msg)
        }

        override fun onEventDismiss(msg: StreamChatMaleMsg?) {
            super.onEventDismiss(msg)
        }

        override fun onRefreshEvent() {
        }
    }

    /**
     * Resets the view model's location and switches the footer text to match the new availability.
     */
    override fun onLocationChanged(locationEnable: Boolean) {
        viewModel?.resetLocation()
        showNoMoreData(locationEnable)
    }

    /**
     * Nothing happens unless canShowGift returns true. The matching flow runs only when the
     * picker's onConfirm is called.
     */
    private fun showMatchingDialog(isVideo: Boolean) {
        if (canShowGift())
            ImagePicker().pick(activity, object : ImagePicker.ImagePickerListener() {
                override fun onConfirm() {
                    // Assumes matchingInfo already holds a value; a null value throws here.
                    val modifyInfo = matchingVM.matchingInfo.getValue()!!
                    // If the requested mode is already open, logs the event and returns before any
                    // loading indicator is shown.
                    if (modifyInfo.isOpenMatching && modifyInfo.isVideo == isVideo) {
                        Analytics.instance()
                            .logEvent(
                                "AnchorMatchingViewModel",
                                "is already open isVideo = " + isVideo
                            )
                        return
                    }

                    activity?.let { LoadingHelper.show(it) }

                    // If the other mode is open, shows a toast naming the mode being closed and
                    // closes it by its startId, then opens the requested one.
                    if (modifyInfo.isOpenMatching && modifyInfo.isVideo != isVideo) {
                        val last = if (isVideo) "语音速配等待小窗已关闭" else "视频速配等待小窗已关闭"
                        ToastUtils.showGlobalToast(last)
                        matchingVM.closeMatching(
                            modifyInfo.isVideo,
                            modifyInfo.startId
                        )
                    }

                    val data = matchingVM.openMatchingInfo(isVideo)
                    // Bound to viewLifecycleOwner; the loading indicator is hidden on every
                    // result, but the config is applied only on SUCCESS.
                    data.observe(viewLifecycleOwner, Observer { result: Resource<MatchConfig> ->
                        LoadingHelper.hide()
                        if (result.status == Status.SUCCESS) {
                            val config = result.data!!
                            // Converts seconds to milliseconds: a matchingTimeout of 30 becomes
                            // 30000.
                            MatchingViewModel.setMatchingTimeout(config.matchingTimeout * 1000.toLong())
                            MatchingViewModel.setDotFrequent(config.dotFrequent * 1000.toLong())
                            val startId = config.startId
                            // dayLeftTimes is narrowed to Int before being stored together with
                            // the mode and startId.
                            matchingVM.setMatchingConfig(
                                config.dayLeftTimes.toInt(), true, isVideo, true, startId
                            )
                            val smallWindow =
                                CacheManager.getEntry(UserSession.getUserId()).isSmallWindow
                            matchingVM.setSmallWindow(smallWindow)
                            // The logged residueMatchingCount field carries hourLeftTime, not
                            // dayLeftTimes.
                            matchingVM.logEvent(
                                "openMatching",
                                "startId = " + config.startId + " isVideo =" + isVideo + " smallWindow = " + smallWindow
                                        + " residueMatchingCount = " + config.hourLeftTime
                                        + " dotFrequent = " + config.dotFrequent
                                        + " matchingTimeout = " + config.matchingTimeout
                            )
                        }
                    })
                }

                override fun onCancel() {
                }
            })
    }

    companion object {
        const val TAG = "StreamNearbyFragment"

        /**
         * Returns a new fragment with no arguments set.
         */
        fun create(): StreamNearbyFragment {

            return StreamNearbyFragment()
        }
    }
}

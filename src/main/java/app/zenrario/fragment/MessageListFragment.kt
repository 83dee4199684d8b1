/*
 * Shows the user's conversation list in a pull-to-refresh RecyclerView, and adds an
 * official-message row as a header once the view model supplies one. The view model exposes one
 * LiveData per sort order (time, unread, online), plus a plain list and a load-more signal. Each
 * sort handler acts only while viewModel.rankType matches it, so results for an inactive order are
 * ignored. Paging and pull-to-refresh reload data only under the online order; the other orders
 * just end the spinner after a second. The visible row range is reported back to the view model
 * after scrolling settles or a result arrives, and tapping a row opens a chat while queuing the
 * following rows for preloading.
 */
package app.zenrario.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.abc.imchatui.Constant.MsgRankType
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.altaza.FragmentType
import com.altaza.bean.AuchorBean
import com.altaza.kotlin.FragmentViewBinding
import com.altaza.kotlin.Status
import com.altaza.ui.ImChatActivity
import app.media.save.DateUtils
import app.media.save.HandlerUtils
import app.media.save.ToastUtils
import app.chat2.DialogHelper
import common.base.chat.cache.queue.MessageCacheManager as PendingMessages
import app.common.data.Resource
import base.common.data.LoginUtils
import app.chat.model.ConversationMsgInfo
import app.chat.model.OfficialCover
import tv.fenlenia.jiaoyou.im.ConversationUtils
import tv.fenlenia.jiaoyou.databinding.StreamFragmentCoverMessageBinding
import tv.fenlenia.jiaoyou.main.adapter.ConversationAdapter
import app.viewmodel.AppViewModelFactory
import app.zenrario.main.viewmodel.MessageListViewModel
import app.ui.loadmore.LoadMoreFooterView
import app.base.BaseFragment2
import common.base.ui.DraweeUtils
import app.user.UserSession
import app.image.ImageLoader
import app.analytics.Analytics
import tv.fenlenia.jiaoyou.R
import tv.fenlenia.jiaoyou.ui.activity.NaviHostActivity
import java.util.ArrayDeque

/**
 * Besides being the list screen, it handles onClick (the sort popup) and onAction (jump to the
 * first unread row) through the two listener interfaces.
 */
class MessageListFragment: BaseFragment2(), ViewClickListener, ActionListener  {

    /**
     * The sort button lives in the host activity's layout, not this fragment's. It is assigned in
     * onViewCreated, so reading it earlier throws.
     */
    private lateinit var sortSelectView: View

    // The layout's views (the Kotlin synthetic accessors of stream_fragment_cover_message).
    private val swipe_target get() = binding.swipeTarget
    /**
     * Unlike its neighbours, this is looked up through the fragment's view, so it is null before
     * the view exists or after it is gone; every use goes through ?.
     */
    private val swipe_to_load_layout get() = view?.findViewById<SwipeToLoadLayout>(R.id.swipe_to_load_layout)
    private val shadow_layout get() = binding.shadowLayout

    /**
     * The header row is inflated once per fragment instance. It takes layout params from
     * swipe_target but is not attached; onOfficialChanged attaches it as an adapter header.
     */
    private val officialView by lazy {
        val view=layoutInflater.inflate(R.layout.stream_covermsg_cell_item,
            swipe_target,false)
        DraweeUtils.setGrayMode(view.findViewById(R.id.conversation_icon), !UserSession.isGuest())
        view.setOnClickListener {
            //打开页面
            requireContext().let {
                val bundle = Bundle()
                // The nickname is read at click time, so it reflects the latest official info
                // rather than the value when the row was built.
                val nickName = viewModel.officialInfo().value?.nickname ?: ""
                bundle.putString("nickName", nickName)
                NaviHostActivity.start(it, FragmentType.OFFICIAL_MESSAGE_PAGE_TYPE, bundle)
            }
        }
        view
    }

    private val adapter = ConversationAdapter()

    private val viewModel: MessageListViewModel by viewModels {
        AppViewModelFactory.factory
    }

    private val binding by
        FragmentViewBinding(StreamFragmentCoverMessageBinding::class.java, -1, false, this)

    /**
     * The order matters: the adapter and listeners are set up before the observers, and refresh()
     * runs last, so the first result lands on a ready list.
     */
    override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)
        setupRecyclerView()

        sortSelectView = requireActivity().findViewById(R.id.iv_sort_select)

        swipe_to_load_layout?.setOnRefreshListener { onRefresh() }
        shadow_layout.setOnClickListener { onShadowClick(it) }

        observeViewModel()
        // 初始加载
        viewModel.refresh()
    }

    override fun onCreateContentView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // These assignments let the layout's bindings (such as isShowEmpty) read the view model
        // and update with this lifecycle.
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * Visibility is reported again on return, because rows may have changed while the fragment was
     * paused.
     */
    override fun onResume() {
        super.onResume()
        updateVisibleRange(binding.swipeTarget)
    }


    private val checkVisibleRunnable = Runnable { checkVisibleRange() }
    private fun checkVisibleRange() {
        // This runs delayed through HandlerUtils, so the host check skips the work once the
        // fragment is detached.
        if(host == null)    return
        updateVisibleRange(binding.swipeTarget)
    }
    private fun updateVisibleRange(recyclerView: RecyclerView?){
        if (recyclerView == null) return
        if (recyclerView.layoutManager !is LinearLayoutManager) return
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // Example: with one header, first visible 0 and last visible 6, the view model gets
        // firstVisible 0 (-1 clamped) and lastVisible 5; only the first value is clamped.
        var firstVisibleItem =  layoutManager.findFirstVisibleItemPosition()
        var lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        // Both positions are shifted by the header count.
        viewModel.updateVisibleRange(
            firstVisible = (firstVisibleItem - adapter.headerLayoutCount).coerceAtLeast(0),
            lastVisible = lastVisibleItem-adapter.headerLayoutCount,
            conversations = adapter.data)
    }


    private fun setupRecyclerView() {
        swipe_target.layoutManager = LinearLayoutManager(requireContext())
        swipe_target.adapter = adapter
        // With no item animator, whole-list replacements from setList redraw at once instead of
        // animating each change.
        swipe_target.itemAnimator = null

        // Load more triggers automatically near the end. onLoadMore decides whether a page is
        // actually fetched.
        adapter.loadMoreModule.apply {
            isEnableLoadMore = true
            isAutoLoadMore = true
            loadMoreView = LoadMoreFooterView()
            setOnLoadMoreListener { onLoadMore() }
        }
        // The delete runs only after the confirm dialog and then DialogHelper.doAction. Returning
        // true consumes the long press so no click follows.
        adapter.setOnItemLongClickListener { quickAdapter, view, i ->
            val item = adapter.getItem(i)
            DialogHelper.confirm(requireContext()) {
                DialogHelper.doAction(requireContext()) {
                    viewModel.deleteConversation(item)
                }
            }
            true
        }
        adapter.setOnItemClickListener { quickAdapter, view, i ->
            val item = adapter.getItem(i)
            // Rows of type 101 open the browse-record page instead of a chat.
            if (item.type == 101) {
                NaviHostActivity.start(requireContext(), FragmentType.BROWSE_RECORD_TYPE, null)
            } else {

                // Example: 10 rows, i = 2, preloadCount 5: 10 − 3 = 7 > 5, so end = 8 and rows 3–7
                // are taken. With i = 7: 2 ≤ 5, so end = 10 and rows 8–9 are taken.
                val end = if (adapter.data.size - (i + 1) > PendingMessages.preloadCount()) {
                    PendingMessages.preloadCount() + i + 1
                } else {
                    adapter.data.size
                }
                // On the last row there is nothing after it, so list is null and the queue ends up
                // empty.
                val list = if (i < adapter.data.size - 1) {
                    adapter.data
                } else {
                    null
                }

                // The window is copied out of adapter.data, so removeAt below leaves the
                // adapter's own list intact.
                val followingItems = list?.subList(i + 1, end)?.toMutableList()

                val index =
                    followingItems?.indexOfFirst({ (it.type == 101) })

                // Only the first type-101 row in the window is dropped; a null index (no list) is
                // passed as 0 but followingItems is null then, so nothing is removed.
                if (index != -1) {
                    followingItems?.removeAt(index ?: 0);
                }
                // An empty ArrayDeque is used when there are no following rows, so setChatQueue
                // always receives a queue and a stale one from an earlier tap is replaced.
                var deque = followingItems?.let { ConversationUtils.toAuchorQueue(it) }
                    ?: ArrayDeque<AuchorBean>()
                PendingMessages.setChatQueue(deque)


                // The tapped row is converted to an AuchorBean. The "conversation" flag tells the
                // chat screen where it was opened from.
                ImChatActivity.start(
                    requireActivity(),
                    ConversationUtils.toAuchorBean(item),
                    flag = "conversation"
                )
                Analytics.track(
                    "A_News_message_record_IM_list",
                    "位置" to "消息记录-私信列表", "事件类型" to "click"
                )
            }
        }
        // isScroll remembers whether the latest onScrolled had vertical movement. A settle after a
        // real vertical scroll reports visibility at once instead of waiting for the delayed
        // check.
        swipe_target.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var isScroll =false
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

                // The shadow is re-evaluated on every scroll-state change, not just on idle.
                scheduleScrollCheck(swipe_target)

                if(isScroll && newState == RecyclerView.SCROLL_STATE_IDLE){
                    // Cancelling the pending 500 ms check avoids a second report right after this
                    // one.
                    HandlerUtils.removeCallbacks(checkVisibleRunnable)
                    updateVisibleRange(recyclerView)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                isScroll = dy !=0
            }
        })

    }

    private fun scheduleScrollCheck(recyclerView: RecyclerView) {
        val lm = recyclerView.layoutManager ?: return
        if (lm !is LinearLayoutManager) return
        // Posting defers the check until the RecyclerView has processed pending layout, so the
        // first visible position reflects the new rows.
        recyclerView.post {
            updateShadowVisibility(lm)
        }
    }

    private fun updateShadowVisibility(layoutManager: RecyclerView.LayoutManager) {

        // Despite its name, scrollY holds an adapter position. The shadow shows as soon as row 0
        // (the header, if present) has scrolled out of view.
        val scrollY = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        if (scrollY > 0) {
            shadow_layout?.visibility = View.VISIBLE
        } else {
            shadow_layout?.visibility = View.GONE
        }
    }

    /**
     * The shadow acts as a back-to-top control: it jumps to position 0 and hides itself without
     * waiting for the scroll check.
     */
    private fun onShadowClick(view: View) {
        swipe_target?.layoutManager?.scrollToPosition(0)
        shadow_layout?.visibility = View.GONE
    }

    private fun observeViewModel() {

        // 监听官方消息
        viewModel.officialInfo().observe(viewLifecycleOwner) { officialMsgInfo ->
            // 处理官方消息的显示逻辑
            onOfficialChanged(officialMsgInfo)
        }
        // 监听时间排序结果
        viewModel.timeRankResult().observe(viewLifecycleOwner) { listResource ->
            onTimeRankResult(listResource)
        }
        // 监听未读排序结果
        viewModel.unreadRankResult().observe(viewLifecycleOwner) { listResource ->
            onUnreadRankResult(listResource)
        }
        // 监听在线排序结果
        viewModel.onlineRankResult().observe(viewLifecycleOwner) { listResource ->
            onOnlineRankResult(listResource)
        }
        // 监听列表数据
        viewModel.conversationList().observe(viewLifecycleOwner) { listResource ->
            onListChanged(listResource)
        }

        // 加载更多状态
        viewModel.loadMoreStatus().observe(viewLifecycleOwner) { status ->
            onLoadMoreStatus(status)
        }
    }

    private fun onOfficialChanged(officialMsgInfo: OfficialCover?) {
        // A null value is ignored, so the header is never removed once added. The parent check
        // stops the same view from being added as a header twice.
        if(officialMsgInfo == null) return
        if(officialView.parent == null){
            adapter.addHeaderView(officialView)
        }
        bindOfficialItem(officialMsgInfo)
    }

    /**
     * Identical in shape to onUnreadRankResult; only the rank type they answer to differs.
     */
    private fun onTimeRankResult(listResource: Resource<MutableList<ConversationMsgInfo>?>){
        if (isDestroyedState()) {
            return
        }
        if(viewModel.rankType != MsgRankType.TIME_RANK_TYPE )   return
        when (listResource.status) {
            Status.SUCCESS -> {
                adapter.setList(listResource.data)
                val hasMessages = listResource.data?.isNotEmpty()==true
                val hasOfficial = viewModel.officialInfo().value != null
                // The empty state shows only when there are neither conversations nor official
                // info. bindOfficialItem also clears it whenever the header is bound.
                binding.isShowEmpty = !hasMessages && !hasOfficial
                hideLoading()
                scheduleScrollCheck(swipe_target)
                HandlerUtils.removeCallbacks(checkVisibleRunnable )
                // The delayed check reports the visible range once the new rows have been laid
                // out. Removing first keeps a single pending check across rapid results.
                HandlerUtils.postDelayed(checkVisibleRunnable,500)
            }

            Status.LOADING -> {
                showLoading()
            }

            else -> {
                hideLoading()
            }
        }
    }

    private fun onUnreadRankResult(listResource: Resource<MutableList<ConversationMsgInfo>?>){
        if (isDestroyedState()) {
            return
        }
        if(viewModel.rankType != MsgRankType.UN_READ_RANK_TYPE )   return
        when (listResource.status) {
            Status.SUCCESS -> {
                adapter.setList(listResource.data)
                val hasMessages = listResource.data?.isNotEmpty()==true
                val hasOfficial = viewModel.officialInfo().value != null
                binding.isShowEmpty = !hasMessages && !hasOfficial
                hideLoading()
                scheduleScrollCheck(swipe_target)
                HandlerUtils.removeCallbacks(checkVisibleRunnable)
                HandlerUtils.postDelayed(checkVisibleRunnable,500)
            }

            Status.LOADING -> {
                showLoading()
            }

            else -> {
                hideLoading()
            }
        }
    }

    /**
     * Unlike the time and unread handlers, this one ends the pull-to-refresh spinner on success
     * and on failure, because only the online order reloads on refresh. It does not post the
     * visible-range check.
     */
    private fun onOnlineRankResult(listResource: Resource<MutableList<ConversationMsgInfo>?>){
        if (isDestroyedState()) {
            return
        }
        if(viewModel.rankType != MsgRankType.ONLINE_RANK_TYPE )   return
        when (listResource.status) {
            Status.SUCCESS -> {
                adapter.setList(listResource.data)
                val hasMessages = listResource.data?.isNotEmpty()==true
                val hasOfficial = viewModel.officialInfo().value != null
                binding.isShowEmpty = !hasMessages && !hasOfficial
                hideLoading()
                stopRefreshRunnable.run()

                scheduleScrollCheck(swipe_target)
            }
            Status.LOADING -> {
                showLoading()
            }

            else -> {
                hideLoading()
                stopRefreshRunnable.run()
            }
        }
    }

    private fun onListChanged(listResource: MutableList<ConversationMsgInfo>?) {
        // A null or empty list leaves the current rows untouched. Clearing the list is left to the
        // rank-result handlers.
        if (!listResource.isNullOrEmpty()) {
            adapter.setList(listResource)
        }
    }



    private fun onLoadMoreStatus(loadMoreStatus: LoadMoreStatus) {
        // The outcome depends only on the rank type and hasMore(): every non-online order ends
        // paging without a "no more" footer, and the online order ends or completes depending on
        // hasMore.
        if(viewModel.rankType!= MsgRankType.ONLINE_RANK_TYPE ){
            adapter.loadMoreModule.loadMoreEnd(true)
        }else{
            if(!viewModel.hasMore()){
                adapter.loadMoreModule.loadMoreEnd(true) // 无更多数据
            }else{
                adapter.loadMoreModule.loadMoreComplete()                  // 还有更多
            }
        }

    }

    private fun bindOfficialItem(item: OfficialCover) {
        // The header row counts as content, so the empty state is cleared before binding.
        binding.isShowEmpty = false
        ImageLoader.getInstance().run {
            val view = officialView
            display(view.findViewById(R.id.conversation_icon), item.avatar, "user_avatar")

            view.findViewById<ImageView>(R.id.conversation_offical_small_icon).visibility =
                View.VISIBLE

            view.findViewById<TextView>(R.id.conversation_intimacy).visibility = View.GONE
            view.findViewById<TextView>(R.id.conversation_title).text = item.nickname
            view.findViewById<TextView>(R.id.conversation_time).text =
                DateUtils.formatListTime(item.time)
            view.findViewById<TextView>(R.id.conversation_last_msg)
                .setTextColor(requireActivity().resources.getColor(R.color.color_gray_999999))

            view.findViewById<TextView>(R.id.conversation_last_msg).text = item.message


            val unreadView = view.findViewById<TextView>(R.id.conversation_unread)
            // Example: 150 unread shows "99+", 5 shows "5", and 0 hides the badge.
            if (item.unreadCount > 0) {
                unreadView.visibility = View.VISIBLE
                unreadView.text = if (item.unreadCount > 99) "99+" else item.unreadCount.toString()
            } else {
                unreadView.visibility = View.GONE
            }
        }
    }

    private fun onLoadMore() {
        // Only the online order pages. The other orders load their full list at once, so paging is
        // closed immediately.
        if(viewModel.rankType!= MsgRankType.ONLINE_RANK_TYPE ) {
            adapter.loadMoreModule.loadMoreEnd(true) // 无更多数据
            return
        }
        if(!viewModel.hasMore()){
            adapter.loadMoreModule.loadMoreEnd(true) // 无更多数据
        }else{
            viewModel.loadMore()
        }
    }


    override fun onAction() {
        if(host == null)    return
        // The index is into adapter.data. Adding the header count turns it into an adapter
        // position, so with one header the first unread at data index 3 scrolls to position 4,
        // pinned to the top edge.
        val unreadIndex = adapter.data.indexOfFirst { it.unreadCount > 0 }
        if(unreadIndex != -1){
            val index = unreadIndex+adapter.headerLayoutCount
            (swipe_target?.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index,0)
        }

    }


    private fun onRefresh() {
        // For the online order, a logged-out user gets the spinner closed at once and no reload.
        // Other orders never reload here.
        if(viewModel.rankType==MsgRankType.ONLINE_RANK_TYPE ){
            if(!LoginUtils.checkLogin()){
                stopRefreshRunnable.run()
                return
            }
            viewModel.refresh()
        }else{
            scheduleStopRefresh()
        }
    }

    /**
     * Shared by the immediate stops in onOnlineRankResult and onRefresh and by the delayed stop,
     * so removeCallbacks can cancel whichever is pending.
     */
    private val stopRefreshRunnable = Runnable { stopRefreshing() }

    private fun stopRefreshing() {
        if(host == null)    return
        swipe_to_load_layout?.isRefreshing = false
    }

    private fun scheduleStopRefresh(){
        // Repeated pulls restart the 1000 ms timer rather than stacking stops.
        HandlerUtils.removeCallbacks(stopRefreshRunnable)
        HandlerUtils.postDelayed(stopRefreshRunnable,1000)
    }


    override fun onClick(v: View) {
        // Choosing the online order while logged out does nothing. The seven-day cleanup entry is
        // an action, not a sort, so it opens the confirm dialog and leaves the rank index
        // unchanged.
        DialogHelper.showSelectPopup(v, viewModel.rankTypeItems()) { it, rankTypeItem ->
            if(rankTypeItem.rankType == MsgRankType.ONLINE_RANK_TYPE){
                if (!LoginUtils.checkLogin()) {
                    return@showSelectPopup
                }
            }else if(rankTypeItem.rankType ==MsgRankType.EXCEED_SEVEN_DAY_DELETE_MSG_TYPE){
                showClearDialog()
                return@showSelectPopup
            }
            viewModel.setRankIndex(it)
        }
    }

    /**
     * The toast is shown as soon as clearMessages() is called, without waiting on its result.
     */
    private fun showClearDialog(){
        DialogHelper.confirmWithMessage(
            requireContext(),
            message ="确认要清理7天内没有联系过的异性消息吗？",
            onConfirm = {
                viewModel.clearMessages()
                ToastUtils.showGlobalToast("已清理7天未联系的消息")
            }
        )
    }
}

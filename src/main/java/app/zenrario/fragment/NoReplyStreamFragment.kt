/*
 * Shows a conversation list kept in step with NoReplyViewModel, whose conversation, time-rank and
 * online-rank LiveData all feed one shared adapter. A rank result is applied only while its rank
 * type is the view model's current one, and a success also sets the empty flag, stops the refresh
 * spinner and rechecks the top shadow. The visible row range goes back to the view model 500 ms
 * after a time-rank load and whenever a vertical scroll comes to rest. Delayed work is posted
 * through HandlerUtils as stored Runnables that return early once the fragment has no host.
 */
package app.zenrario.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat2.DialogHelper
import app.base.BaseFragment2
import base.common.data.LoginUtils
import app.common.data.Resource
import common.base.chat.cache.queue.MessageCacheManager as PendingMessages
import app.media.save.HandlerUtils
import com.abc.imchatui.Constant
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.altaza.contacts.views.ShadowLayout
import com.altaza.kotlin.FragmentViewBinding
import com.altaza.kotlin.Status
import com.altaza.ui.ImChatActivity
import java.util.ArrayDeque
import tv.fenlenia.jiaoyou.R
import tv.fenlenia.jiaoyou.im.ConversationUtils
import app.chat.model.AnchorItem
import app.chat.model.ConversationMsgInfo
import tv.fenlenia.jiaoyou.zenrario.adapter.NoReplyAdapter
import tv.fenlenia.jiaoyou.databinding.StreamFragmentNoReplyBinding
import app.viewmodel.AppViewModelFactory
import tv.fenlenia.jiaoyou.viewmodel.NoReplyViewModel
import app.analytics.Analytics

class NoReplyStreamFragment :
    BaseFragment2(),
    ViewClickListener,
    ActionListener {

    private val binding by FragmentViewBinding(StreamFragmentNoReplyBinding::class.java, -1, false, this)
    private val viewModel by viewModels<NoReplyViewModel> { AppViewModelFactory }
    private lateinit var sortSelectView: View

    /**
     * Single adapter shared by the plain conversation list and both rank results, so whichever
     * result arrives last decides what is shown.
     */
    private val adapter = NoReplyAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initRecycler()
        sortSelectView = requireActivity().findViewById<View>(R.id.iv_sort_select)
        view?.findViewById<SwipeToLoadLayout>(R.id.swipeToLoad)?.setOnRefreshListener {
            onRefresh()
        }
        view?.findViewById<ShadowLayout>(R.id.top_shadow)!!.setOnClickListener {
            onShadowClick(it)
        }
        viewModel.conversationList.observe(viewLifecycleOwner) {
            updateList(it)
        }
        viewModel.time.observe(viewLifecycleOwner) {
            onTimeRankResult(it)
        }
        viewModel.online.observe(viewLifecycleOwner) {
            onOnlineRankResult(it)
        }
        adapter.setOnItemClickListener { baseAdapter, view, position -> onItemClick(baseAdapter, view, position) }
        adapter.setOnItemLongClickListener { baseAdapter, view, position -> onItemLongClick(baseAdapter, view, position) }

    }

    /**
     * Long press opens an item menu, then a delete confirmation, and only after both does the view
     * model delete the row; returning true consumes the press so no click follows.
     */
    private fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        val info = this.adapter.getItem(position)
        DialogHelper.showItemMenu(requireContext()) {
            DialogHelper.showDeleteConfirm(requireContext()) {
                viewModel.deleteConversation(info as ConversationMsgInfo)
            }
        }
        return true
    }


    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val info = this.adapter.getItem(position) as ConversationMsgInfo
        // End of the rows handed to the chat queue, capped at preloadCount rows after the tapped
        // one: with 10 rows, position 2 and a count of 3, 7 > 3 gives 6 (rows 3 to 5); with 5 rows
        // the remaining 2 is not more than 3, so the end is 5.
        val realEndPosition = if ((this.adapter.data.size - (position + 1)) >
            PendingMessages.preloadCount()
        ) {
            position + 1 + PendingMessages.preloadCount()
        } else {
            this.adapter.data.size
        }
        // Tapping the last row leaves nothing after it, so an empty deque is queued instead of
        // calling subList.
        val lastMsgList = this.adapter.data.takeIf { position < it.size - 1 }
            ?.subList(position + 1, realEndPosition)?.let { ConversationUtils.toAuchorQueue(it) }
            ?: ArrayDeque()

        PendingMessages.setChatQueue(lastMsgList)
        ImChatActivity.start(requireActivity(), ConversationUtils.toAuchorBean(info), "conversation")
        Analytics.trackEvent("A_News_message_record_IM_list", "位置" to "消息记录-私信列表", "事件类型" to "click")
    }

    private fun updateList(list: List<AnchorItem>?) {
        // A null or empty list is ignored, leaving the current rows on screen rather than clearing
        // them.
        if (list.isNullOrEmpty()) {
            return
        }
        adapter.setList(list)
    }

    private fun onTimeRankResult(result: Resource<List<AnchorItem>>) {
        // Results for a rank type that is no longer selected are dropped, so a late response
        // cannot overwrite the other ranking.
        if (viewModel.currentRankType() != Constant.MsgRankType.TIME_RANK_TYPE) {
            return
        }
        when (result.status) {
            Status.SUCCESS -> {
                adapter.setList(result.data)
                binding.setIsEmpty(result.data.isNullOrEmpty())
                hideRefreshLoading()
                scheduleVisibleCheck(view?.findViewById<RecyclerView>(R.id.swipe_target)!!)
                // Removing before posting debounces the visible-range report: several successes
                // within 500 ms lead to a single report.
                HandlerUtils.removeCallbacks(visibleItemsRunnable)
                HandlerUtils.postDelayed(visibleItemsRunnable, 500)
            }
            Status.LOADING -> showRefreshLoading()
            else -> hideRefreshLoading()
        }
    }

    private fun onOnlineRankResult(result: Resource<List<AnchorItem>>) {
        if (viewModel.currentRankType() != Constant.MsgRankType.ONLINE_RANK_TYPE) {
            return
        }
        when (result.status) {
            Status.SUCCESS -> {
                adapter.setList(result.data)
                binding.setIsEmpty(result.data.isNullOrEmpty())
                hideRefreshLoading()
                scheduleVisibleCheck(view?.findViewById<RecyclerView>(R.id.swipe_target)!!)
                // Online results stop the swipe-refresh spinner at once, unlike the time rank,
                // whose swipe only schedules a delayed stop.
                stopRefreshRunnable.run()
            }
            Status.LOADING -> showRefreshLoading()
            else -> {
                stopRefreshRunnable.run()
                hideRefreshLoading()
            }
        }
    }

    /**
     * Kept as fields so the same instances can be removed from HandlerUtils before being posted
     * again or when the fragment is destroyed.
     */
    private val visibleItemsRunnable = Runnable { runCheckVisibleItems() }
    private val stopRefreshRunnable = Runnable { stopRefreshing() }
    private fun runCheckVisibleItems() {
        // A delayed post can fire after the fragment is detached; with no host the binding is not
        // touched.
        if (host == null) {
            return
        }
        checkVisibleItems(binding.swipeTarget)
    }

    private val tabSelectRunnable = Runnable { selectTab() }

    private fun selectTab() {
        if (host == null) {
            return
        }
        view?.findViewById<TextView>(R.id.tv_chat_list)!!.isSelected = true
    }

    private fun stopRefreshing() {
        if (host == null) {
            return
        }
        view?.findViewById<SwipeToLoadLayout>(R.id.swipeToLoad)?.isRefreshing = false
    }

    private fun checkVisibleItems(mRecyclerView: RecyclerView?) {
        if (mRecyclerView == null) {
            return
        }
        val layoutManager = mRecyclerView.layoutManager as? LinearLayoutManager ?: return
        // With one header and layout positions 0 to 6 visible, the first becomes -1 and is raised
        // to 0 while the last becomes 5; only the first index is clamped.
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        // Both positions are shifted by the header count.
        viewModel.onVisibleRangeChanged((firstVisible - adapter.headerLayoutCount).coerceAtLeast(0), (lastVisible - adapter.headerLayoutCount), adapter.data as List<ConversationMsgInfo>)
    }

    private fun scheduleVisibleCheck(mRecyclerView: RecyclerView) {
        val layoutManager = mRecyclerView.layoutManager as? LinearLayoutManager ?: return
        // Posted so the shadow check reads positions after the pending layout pass has placed the
        // new rows.
        mRecyclerView.post { updateShadowVisibility(layoutManager) }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(this)
        binding.setIsEmpty(false)
        return view ?: binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        HandlerUtils.removeCallbacks(tabSelectRunnable)
        HandlerUtils.removeCallbacks(stopRefreshRunnable)
    }

    override fun onPause() {
        super.onPause()
        // Deselects the chat-list label on pause; onResume selects it again 1200 ms later through
        // tabSelectRunnable.
        view?.findViewById<TextView>(R.id.tv_chat_list)!!.isSelected = false
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
        HandlerUtils.postDelayed(tabSelectRunnable, 1200)
    }

    override fun onAction() {
    }

    private fun postHideRefresh() {
        HandlerUtils.removeCallbacks(stopRefreshRunnable)
        HandlerUtils.postDelayed(stopRefreshRunnable, 1000)
    }

    private fun onRefresh() {
        // On swipe, only the online rank reloads, and only when LoginUtils.checkLogin passes;
        // otherwise the spinner stops at once. Any other rank just hides the spinner after 1000 ms
        // without reloading.
        if (viewModel.currentRankType() == Constant.MsgRankType.ONLINE_RANK_TYPE) {
            if (!LoginUtils.checkLogin()) {
                stopRefreshRunnable.run()
                return
            }
            viewModel.refresh()
        } else {
            postHideRefresh()
        }
    }


    private fun initRecycler() {
        val recyclerView = view!!.findViewById<RecyclerView>(R.id.swipe_target)
        val linearLayoutManager = LinearLayoutManager(requireContext())
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = adapter
        recyclerView.itemAnimator = null
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Whether the most recent onScrolled call moved vertically; a purely horizontal move
            // resets it to false.
            private var scrolledVertically = false
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                scheduleVisibleCheck(recyclerView)

                val isScrollStopped = newState == RecyclerView.SCROLL_STATE_IDLE
                // Only a vertical scroll that has come to rest reports the visible range,
                // cancelling any delayed report so the check runs once, now.
                if (scrolledVertically && isScrollStopped) {
                    HandlerUtils.removeCallbacks(visibleItemsRunnable)
                    checkVisibleItems(recyclerView)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrolledVertically = dy != 0
            }
        })
    }

    private fun updateShadowVisibility(layoutManager: LinearLayoutManager) {
        val shadowLayout = view?.findViewById<ShadowLayout>(R.id.top_shadow) ?: return
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        // The shadow appears once the first row has scrolled off, that is once the first visible
        // position is past 0.
        if (firstVisiblePosition > 0) {
            shadowLayout.visibility = View.VISIBLE
        } else {
            shadowLayout.visibility = View.GONE
        }
    }

    /**
     * Tapping the shadow jumps to the top and hides the shadow right away instead of waiting for
     * the next scroll check.
     */
    private fun onShadowClick(v: View) {
        val recyclerView = view?.findViewById<RecyclerView>(R.id.swipe_target)
        val layoutManager = recyclerView?.layoutManager
        layoutManager?.scrollToPosition(0)
        view?.findViewById<ShadowLayout>(R.id.top_shadow)?.visibility = View.GONE
    }

    override fun onClick(v: View) {
        // Picking the online rank while LoginUtils.checkLogin fails leaves the current rank
        // unchanged; other choices select the rank by its popup position.
        DialogHelper.showRankPopup(v, viewModel.rankOptions()) { position, type ->
            if (type.rankType == Constant.MsgRankType.ONLINE_RANK_TYPE &&
                !LoginUtils.checkLogin()
            ) {
                return@showRankPopup
            }
            viewModel.selectRank(position)
        }
    }
}

/*
 * Shows a conversation list in a RecyclerView inside a pull-to-refresh layout, switching between
 * the list and an empty state. initView wires the list, the refresh and shadow listeners, then
 * observes four LiveData streams from the view model before calling loadData, and each handler
 * fills the one shared adapter. Item clicks queue the conversations after the clicked row in
 * ChatQueueManager and open ImChatActivity, while long clicks pass through two dialogs before
 * deleting. When UserSession.isFeatureEnabled() holds, the visible range is sent to the view model
 * on resume and after a vertical scroll settles.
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
import tv.fenlenia.jiaoyou.main.adapter.ConversationAdapter
import tv.fenlenia.jiaoyou.im.ConversationUtils
import app.chat.model.ConversationMsgInfo
import app.viewmodel.AppViewModelFactory
import app.viewmodel.StringResIds
import app.chat2.DialogHelper
import app.common.data.Resource
import app.event.EventBus
import common.base.chat.cache.queue.MessageCacheManager as ChatQueueManager
import app.media.save.HandlerUtils
import app.media.save.IdRegistry
import app.base.BaseFragment2
import app.user.UserSession
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout
import com.altaza.contacts.views.ShadowLayout
import com.altaza.kotlin.Status
import com.altaza.ui.ImChatActivity
import com.altaza.views.common.ViewEmpty
import java.util.ArrayDeque
import app.analytics.Analytics
import tv.fenlenia.jiaoyou.R

/**
 * onAction, from ActionListener, jumps to the first unread row, and onClick, from
 * ViewClickListener, opens the sort popup.
 */
class ZenraRioMsgFragment : BaseFragment2(), ActionListener, ViewClickListener {
    private val viewModel: StringResIds by viewModels { AppViewModelFactory }
    /**
     * All four LiveData handlers write into this one adapter, so whichever stream emits last
     * decides the rows shown.
     */
    private val adapter = ConversationAdapter()

    // 延迟结束下拉刷新动画
    private val stopRefreshRunnable = Runnable { stopRefreshing() }

    /**
     * Only non-empty SUCCESS data replaces the adapter list; empty SUCCESS data and any status
     * other than SUCCESS or LOADING both end in the empty state. The isUiGone() check returns
     * before any requireView() call.
     */
    private fun handleChatState(resource: Resource<Collection<ConversationMsgInfo>>) {
        if (isUiGone()) return
        when (resource.status) {
            Status.SUCCESS -> {
                hideLoading()
                if (resource.data.isNullOrEmpty()) showEmptyState()
                else {
                    showShadowWhenScrolled(requireView().findViewById(R.id.swipe_target))
                    showList(); adapter.setList(resource.data)
                }
            }

            Status.LOADING -> showLoading()
            else -> {
                hideLoading()
                showEmptyState()
            }
        }
    }

    /**
     * Same branching as handleChatState, applied to the friend-state stream.
     */
    private fun handleFriendState(resource: Resource<Collection<ConversationMsgInfo>>) {
        if (isUiGone()) return
        when (resource.status) {
            Status.SUCCESS -> {
                hideLoading()
                if (resource.data.isNullOrEmpty()) showEmptyState()
                else {
                    showShadowWhenScrolled(requireView().findViewById(R.id.swipe_target))
                    showList(); adapter.setList(resource.data)
                }
            }

            Status.LOADING -> showLoading()
            else -> {
                hideLoading()
                showEmptyState()
            }
        }
    }

    /**
     * Unlike the state handlers, a null or empty list leaves the current rows and visibility as
     * they are, and hideLoading runs in both cases.
     */
    private fun handleFriendsList(list: List<ConversationMsgInfo>?) {
        if (isUiGone()) return
        if (!list.isNullOrEmpty()) {
            showShadowWhenScrolled(requireView().findViewById(R.id.swipe_target))
            showList()
            adapter.setList(list)
        }
        hideLoading()
    }

    /**
     * The shadow shows only once row 0 has scrolled off: a first visible position of 3 gives
     * VISIBLE and 0 gives GONE. An empty list yields -1 (RecyclerView.NO_POSITION), which also
     * hides it.
     */
    private fun updateShadowVisibility(layoutManager: LinearLayoutManager) {
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        val shadowLayout = view?.findViewById<ShadowLayout>(R.id.shadowLayout)
        if (firstVisiblePosition > 0) {
            shadowLayout?.visibility = View.VISIBLE
        } else {
            shadowLayout?.visibility = View.GONE
        }
    }

    /**
     * Posts the jumpTarget key with two null arguments on the shared EventBus; the clicked view is
     * not used.
     */
    private fun onJumpClick(view: View?) {
        EventBus.getInstance().post(
            IdRegistry.AppConfigFlags.jumpTarget(),
            null,
            null
        )


    }

    /**
     * The delete runs only in the innermost callback, so both dialogs must be accepted first. The
     * feature flag chooses between deleting by the whole item and deleting by its userId.
     * Returning true marks the long press as handled.
     */
    private fun onItemLongClick(position: Int): Boolean {
        val info = adapter.getItem(position)
        DialogHelper.showWarning(requireContext()) {
            DialogHelper.showConfirm(requireContext()) {
                if(UserSession.isFeatureEnabled()) viewModel.deleteConversation(info)
                else viewModel.deleteConversationById(info.userId)
            }
        }
        return true
    }

    private fun onItemClick(position: Int) {
        val info = adapter.getItem(position)
        val user = ConversationUtils.toAuchorBean(info)
        val oldCount = adapter.data.size
        // delta counts the rows up to and including the clicked one.
        val delta = position + 1
        // Caps the queue at ChatQueueManager.preloadCount() items after the clicked row. Example: 50
        // items, position 9, limit 20: 50 - 10 = 40 > 20, so end = 30 and items 10..29 are queued.
        // Otherwise end is the list size and everything after the click is taken.
        val end = if (oldCount - delta > ChatQueueManager.preloadCount()) position + 1 + ChatQueueManager.preloadCount() else adapter.data.size
        // When the last row is clicked nothing follows it, so sublist is null and an empty
        // ArrayDeque is passed to setChatQueue instead.
        val sublist =
            if (position < adapter.data.size - 1) adapter.data.subList(position + 1, end) else null
        val deque = sublist?.let { ConversationUtils.toAuchorQueue(it) }
        ChatQueueManager.setChatQueue(deque ?: ArrayDeque())
        ImChatActivity.start(requireActivity(),user, "conversation" )
        // Fixed location and event-type parameters sent with the conversation-click analytics
        // event.
        val eventParams = arrayOf(
            Pair<String, Any>("位置", "消息记录-密友列表"),
            Pair<String, Any>("事件类型", "click")
        )
        Analytics.trackEvent(
            "A_News_message_record_IM_list",
            *eventParams
        )

    }

    /**
     * Pulling to refresh does not reload any data; it only schedules the spinner to stop.
     */
    private fun onRefresh() = refreshRecent()

    private fun onShadowClick(v: View?) {
        requireView().findViewById<RecyclerView>(R.id.swipe_target).layoutManager?.scrollToPosition(0)
            .also { requireView().findViewById<ShadowLayout>(R.id.shadowLayout).visibility = View.GONE }
    }

    private fun handleListUpdate(list: List<ConversationMsgInfo>?) {
        if (isUiGone()) return
        if (!list.isNullOrEmpty()) adapter.setList(list)
    }

    private fun refreshRecent() {
        // Removing before posting keeps at most one pending stop: two pulls 500 ms apart end the
        // spinner 1000 ms after the second pull.
        HandlerUtils.removeCallbacks(stopRefreshRunnable)
        HandlerUtils.postDelayed(stopRefreshRunnable, 1000L)
    }

    private fun stopRefreshing() {
        if (isUiGone()) return
        view?.findViewById<SwipeToLoadLayout>(R.id.swipeToLoad)?.isRefreshing =
            false
    }

    private fun setupRecyclerView() {
        val rv = requireView().findViewById<RecyclerView>(R.id.swipe_target)
        rv.layoutManager = LinearLayoutManager(requireContext())
        rv.adapter = adapter
        // With no item animator, rows replaced by setList appear without change animations.
        rv.itemAnimator = null

        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var scrolledVertically = false
            // The shadow is rechecked on every scroll-state change, not only when the list goes
            // idle.
            override fun onScrollStateChanged(recyclerView: RecyclerView, state: Int) {
                showShadowWhenScrolled(recyclerView)
                // The flag is true only when the last onScrolled moved vertically. An idle state with
                // no real scroll therefore does not trigger a visible-range load.
                if (UserSession.isFeatureEnabled() && scrolledVertically) {
                    if (state == RecyclerView.SCROLL_STATE_IDLE) {
                        loadVisibleItems(recyclerView)
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A purely horizontal scroll (dy 0) resets the flag to false.
                scrolledVertically = dy != 0
            }
        })

        // long press
        adapter.setOnItemLongClickListener { _, _, position ->
            onItemLongClick(
                position
            )
        }
        // click
        adapter.setOnItemClickListener { _, _, position ->
            onItemClick(
                position
            )
        }
    }

    /**
     * Posting defers the check to a later message on the view's queue, giving the list just set by
     * the adapter a chance to lay out before the first visible position is read.
     */
    private fun showShadowWhenScrolled(recyclerView: RecyclerView) {
        if (isUiGone()) return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        recyclerView.post {
            updateShadowVisibility(layoutManager)
        }
    }

    /**
     * Shows the list and jumpText and hides the empty view; showEmptyState does the reverse.
     */
    private fun showList() {
        requireView().findViewById<SwipeToLoadLayout>(R.id.swipeToLoad).visibility = View.VISIBLE
        requireView().findViewById<ViewEmpty>(R.id.emptyView).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.jumpText).visibility =
            View.VISIBLE
    }

    /**
     * Each call sets the empty text, the button text and the jump listener again, and also hides
     * the list and jumpText.
     */
    private fun showEmptyState() {
        requireView().findViewById<ViewEmpty>(R.id.emptyView).apply {
            visibility = View.VISIBLE
            requireView().findViewById<SwipeToLoadLayout>(R.id.swipeToLoad).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.jumpText).visibility = View.GONE
            setEmptyText("您还没有亲密度高于1℃的异性好友")
            setJumpBtnText("去聊天")
            jumpView.visibility = View.VISIBLE
            setJumpListener { v: View? -> onJumpClick(v) }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setupRecyclerView()
        // Looked up in the host activity's views, not in this fragment's layout.
        sortSelectIcon = requireActivity().findViewById<View>(R.id.iv_sort_select)
        requireView().findViewById<SwipeToLoadLayout>(R.id.swipeToLoad).setOnRefreshListener { onRefresh() }
        requireView().findViewById<ShadowLayout>(R.id.shadowLayout).setOnClickListener { v: View? ->
            onShadowClick(
                v
            )
        }
        // Observers are attached before loadData, so the handlers are in place for the first
        // emissions.
        observeViewModel()
        viewModel.loadData()
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_close_friend_msg, container, false)
    }

    override fun onDestroyView() {
        // Scroll listeners and any pending stop-refresh runnable are removed before the view is
        // released, so neither one reaches the destroyed view.
        view?.findViewById<RecyclerView>(R.id.swipe_target)?.clearOnScrollListeners()
        HandlerUtils.removeCallbacks(stopRefreshRunnable)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Uses view?, so the call is skipped through a null RecyclerView when the view is absent.
        if (UserSession.isFeatureEnabled()) loadVisibleItems(view?.findViewById(R.id.swipe_target))
    }

    private fun loadVisibleItems(recyclerView: RecyclerView?) {
        recyclerView ?: return
        if (isUiGone()) return
        val lm = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = lm.findFirstVisibleItemPosition()
        val last  = lm.findLastVisibleItemPosition()
        // Only the last position is shifted by headerLayoutCount. With one header and rows 0..7
        // visible, the range passed is 0..6. With no rows, first is -1 and last becomes -1 minus
        // the header count.
        viewModel.loadVisibleRange(first, last - adapter.headerLayoutCount , adapter.data)
    }

    override fun onClick(view: View) {
        // The index picked in the popup goes straight to selectSort.
        DialogHelper.showSortPopup(
            view,
            viewModel.sortOptions()
        ) { pos, _ -> viewModel.selectSort(pos) }
    }

    private fun observeViewModel() {

        // Bound to viewLifecycleOwner, so the observers stop when the view is destroyed and are
        // attached again on the next initView.
        viewModel.chatStateLiveData().observe(viewLifecycleOwner) { this.handleChatState(it) }

        viewModel.friendStateLiveData().observe(viewLifecycleOwner) { this.handleFriendState(it) }


        viewModel.friendsListLiveData().observe(viewLifecycleOwner) { this.handleFriendsList(it)}

        viewModel.listUpdateLiveData().observe(viewLifecycleOwner) { this.handleListUpdate(it)
        }
    }

    companion object {
        fun createFragment(): ZenraRioMsgFragment {
            return ZenraRioMsgFragment()
        }
    }


    /**
     * Assigned in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var sortSelectIcon: View

    override fun onAction() {
        if (isUiGone()) return
        // Returns -1 when no row has unread messages, and the scroll is then skipped.
        val index = adapter.data.indexOfFirst { it -> it.unreadCount > 0 }
        if (index != -1) {
            // Adapter positions count header rows. With one header and the first unread at data
            // index 4, the list scrolls to position 5 with its top at offset 0.
            val position = index + adapter.headerLayoutCount
            val linearLayoutManager =
                view?.findViewById<RecyclerView>(R.id.swipe_target)?.layoutManager as LinearLayoutManager
            linearLayoutManager.scrollToPositionWithOffset(position, 0)
        }
    }


}

/*
 * Shows the user's conversations in a RecyclerView, with an optional header row for the official
 * message, and routes taps, long presses, pull-to-refresh and the sort menu to
 * ConversationViewModel or to other screens. onViewCreated attaches the adapter, registers the
 * listeners and LiveData observers in bindListeners, and only then asks the view model to load.
 * Conversation updates replace the adapter list and pick the list or empty page. Official-message
 * updates add the header once and rebind it. Opening a chat first stores a queue of the
 * conversations that follow the tapped row in MessageCacheManager.
 */
package app.zenrario.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.abc.imchatui.Constant
import com.chad.library.adapter.base.BaseQuickAdapter
import com.facebook.drawee.view.SimpleDraweeView
import com.altaza.FragmentType
import com.altaza.bean.AuchorBean
import com.altaza.contacts.views.ShadowLayout
import com.altaza.kotlin.FragmentViewBinding
import com.altaza.ui.ImChatActivity
import common.base.chat.cache.queue.MessageCacheManager
import app.common.data.Resource
import app.dialog.DialogClickAdapter
import common.base.dialog.builder.AlertDialogBuilder
import app.common.ui.BaseFragment
import common.base.ui.DraweeUtils
import app.user.UserSession
import app.media.save.DateUtils
import app.media.save.HandlerUtils
import app.media.save.ToastUtils
import app.image.ImageLoader
import app.chat2.DialogHelper
import app.analytics.Analytics
import tv.fenlenia.jiaoyou.R
import app.home.ViewIds
import tv.fenlenia.jiaoyou.databinding.FragmentConversationListBinding
import tv.fenlenia.jiaoyou.im.ConversationUtils
import app.chat.model.ConversationMsgInfo
import app.chat.model.OfficialCover
import tv.fenlenia.jiaoyou.main.adapter.ConversationAdapter
import tv.fenlenia.jiaoyou.ui.activity.NaviHostActivity
import app.viewmodel.AppViewModelFactory
import tv.fenlenia.jiaoyou.viewmodel.ConversationViewModel
import java.util.ArrayDeque

class ConversationListFragment : BaseFragment(), ViewClickListener,
    ActionListener {

    private val binding by FragmentViewBinding(FragmentConversationListBinding::class.java, -1, false, this)
    /**
     * Holds the conversation rows plus, once added, the official header; data indices exclude the
     * header, which is why onAction adds headerLayoutCount.
     */
    private var adapter = ConversationAdapter()
    private val viewModel: ConversationViewModel by viewModels { AppViewModelFactory }

    /**
     * Inflated once on first use and then reused for every official-message update. The list is
     * passed only for layout params, with attachToRoot false. Gray mode is decided from the VIP
     * state at that first access and is not recomputed later. The click handler reads the nickname
     * when it is clicked, falling back to an empty string.
     */
    private val officialView: View by lazy {
        val itemView = layoutInflater.inflate(
            R.layout.stream_covermsg_cell_item,
            view?.findViewById<ViewGroup>(ViewIds.conversationList),
            false
        )
        DraweeUtils.setGrayMode(
            itemView.findViewById<SimpleDraweeView>(R.id.conversation_icon),
            !UserSession.isVip()
        )
        itemView.setOnClickListener {
            NaviHostActivity.start(
                requireContext(), FragmentType.OFFICIAL_MESSAGE_PAGE_TYPE,
                Bundle().apply {
                    putString(
                        "nickName",
                        viewModel.officialMessage().value?.nickName() ?: ""
                    )
                }
            )

        }
        itemView
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Routes the sort button's clicks to this fragment's onClick.
        binding.setListener(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(ViewIds.conversationList).adapter = adapter
        bindListeners()
        // Loading starts after bindListeners has registered the observers, so the first result
        // reaches onConversationsChanged.
        viewModel.loadConversations()
    }

    override fun onDestroyView() {
        // Drops the scroll listener added in bindListeners, which keeps a reference to the
        // fragment.
        view?.findViewById<RecyclerView>(ViewIds.conversationList)?.clearOnScrollListeners()
        super.onDestroyView()
    }

    /**
     * Scrolls the first conversation with unread messages to the top. For example, with the
     * official header present and the first unread row at data index 3, the list scrolls to
     * position 4 with offset 0. If no row is unread, nothing happens.
     */
    override fun onAction() {
        if (isViewDestroyed()) {
            return
        }
        val position =
            adapter.data.indexOfFirst { it.unreadCount > 0 }
        if (position != -1) {
            val fixPosition = position + adapter.headerLayoutCount
            val layoutManager =
                view?.findViewById<RecyclerView>(ViewIds.conversationList)?.layoutManager as? LinearLayoutManager
            layoutManager?.scrollToPositionWithOffset(fixPosition, 0)
        }
    }

    override fun onClick(v: View) {
        // Two menu types open a confirmation dialog and leave the popup for the dialog to handle;
        // any other choice closes the popup and changes the sort by its menu position.
        DialogHelper.showRankPopup(v, viewModel.rankMenuItems()) { position, item ->
            if (Constant.MsgRankType.ALL_READER_TYPE == item.type()) {
                showMarkAllReadDialog()
            } else if (Constant.MsgRankType.EXCEED_SEVEN_DAY_DELETE_MSG_TYPE == item.type()) {
                showClearSevenDayDialog()
            } else {
                DialogHelper.dismiss()
                viewModel.changeRankType(position)
            }
        }
    }

    private fun showClearSevenDayDialog() {
        DialogHelper.showConfirm(
            requireContext(),
            "确认要清理7天内没有联系过的异性消息吗？"
        ) {
            // Runs only when the user confirms; the toast follows the clear request.
            viewModel.clearSevenDayMessages()
            ToastUtils.show("已清理7天未联系的消息")
        }
    }

    private fun scheduleRefresh() {
        // Removing first leaves at most one pending stop, so repeated pulls restart the one-second
        // timer and the spinner stops one second after the last pull.
        HandlerUtils.removeCallbacks(refreshRunnable)
        HandlerUtils.postDelayed(
            refreshRunnable,
            1000
        )
    }

    private val refreshRunnable = Runnable {
        onRefreshDone(this@ConversationListFragment)
    }

    private fun onRefreshDone(fragment: ConversationListFragment) {
        // The runnable can fire after the view is gone, when the binding must not be touched.
        if (fragment.isViewDestroyed()) {
            return
        }
        fragment.binding.refreshLayout.isRefreshing = false
    }


    private fun bindListeners() {
        binding.refreshLayout.setOnRefreshListener { onRefresh(this) }
        // bindListeners is called only from onViewCreated, where the view exists.
        view!!.findViewById<ShadowLayout>(ViewIds.scrollTopLayout).setOnClickListener { onShadowClick(this, it) }
        adapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            onItemClick(
                this,
                adapter,
                view,
                position
            )
        }
        adapter.setOnItemLongClickListener { adapter, view, position ->
            onItemLongClick(
                this,
                adapter,
                view,
                position
            )
        }
        view?.findViewById<RecyclerView>(ViewIds.conversationList)?.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            var scrolling: Boolean = false

            // Updated only when the scroll state changes. Position 0 is the header when one is
            // present, otherwise the first conversation.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

                val layoutManager = recyclerView.layoutManager ?: return
                if (layoutManager !is LinearLayoutManager) return
                val firstItem = layoutManager.findFirstVisibleItemPosition()
                if (firstItem == 0) {
                    view?.findViewById<ShadowLayout>(ViewIds.scrollTopLayout)?.visibility = View.GONE
                } else {
                    view?.findViewById<ShadowLayout>(ViewIds.scrollTopLayout)?.visibility = View.VISIBLE
                }

            }


            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                this.scrolling = dy != 0
            }
        })
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again for a new view.
        viewModel.conversations().observe(viewLifecycleOwner) {
            onConversationsChanged(
                this,
                it
            )
        }
        viewModel.officialMessage().observe(viewLifecycleOwner) { onOfficialChanged(this, it) }
    }

    private fun onRefresh(conversationListFragment: ConversationListFragment) {
        // A pull only schedules the spinner to stop; no reload is requested here.
        scheduleRefresh()
    }


    private fun onShadowClick(
        conversationListFragment: ConversationListFragment,
        v: View
    ) {
        // The button is hidden directly here rather than being left to the scroll listener.
        view?.findViewById<RecyclerView>(ViewIds.conversationList)?.layoutManager?.scrollToPosition(0)
        view?.findViewById<ShadowLayout>(ViewIds.scrollTopLayout)?.visibility = View.GONE
    }

    private fun onItemClick(
        conversationListFragment: ConversationListFragment,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {

        val itemData =
            conversationListFragment.adapter.getItem(position)
        // type 101 is the browse record entry
        if (itemData.type == 101) {
            NaviHostActivity.start(
                conversationListFragment.requireContext(),
                FragmentType.BROWSE_RECORD_TYPE,
                null
            )
            return
        }

        val messageCacheManager = MessageCacheManager
        // The window after the tapped row holds at most preloadCount rows. For example, with 10
        // rows, position 2 and a preload count of 5, 7 rows remain, which is more than 5, so
        // endIndex is 8 and rows 3 to 7 are taken; with 5 or fewer remaining, it runs to the end
        // of the list.
        val endIndex = if (conversationListFragment.adapter.data.size - (position + 1) > messageCacheManager.preloadCount()) {
            messageCacheManager.preloadCount() + position + 1
        } else {
            conversationListFragment.adapter.data.size
        }
        // the following conversations are queued for the chat screen, without the browse record entry
        val searchList = conversationListFragment.adapter.data
            .takeIf { position < it.size - 1 }
            ?.subList(position + 1, endIndex)
            ?.toMutableList()
        if (searchList != null) {
            val index = searchList.indexOfFirst {
                it.type == 101
            }
            // Only the first type-101 entry in the window is removed.
            if (index != -1) {
                searchList.removeAt(index)
            }
        }
        val queue = searchList?.let {
            ConversationUtils.toAuchorQueue(it)
        } ?: ArrayDeque<AuchorBean>()
        // The queue is stored before the chat screen starts, so it is in place when that screen
        // opens.
        messageCacheManager.setChatQueue(queue)

        ImChatActivity.start(
            conversationListFragment.requireActivity(),
            ConversationUtils.toAuchorBean(itemData),
            "conversation"
        )

        Analytics.track(
            "A_News_message_record_IM_list",
            "位置" to "消息记录-私信列表",
            "事件类型" to "click"
        )
    }

    private fun onItemLongClick(
        conversationListFragment: ConversationListFragment,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ): Boolean {

        // The row is captured now, so the later delete targets this conversation even if the list
        // changes while the dialogs are open.
        val itemData = conversationListFragment.adapter.getItem(position)
        DialogHelper.showLongPressMenu(conversationListFragment.requireContext()) {
            DialogHelper.showDeleteConfirm(conversationListFragment.requireContext()) {
                conversationListFragment.viewModel.deleteConversation(itemData.userId, itemData.intimacy)
            }
        }
        // Returning true consumes the long press, so the item click does not also fire.
        return true
    }

    @Suppress("UNCHECKED_CAST")
    private fun onConversationsChanged(
        fragment: ConversationListFragment,
        resource: Resource<*>
    ) {
        // A null or empty collection both take the else branch.
        if (!(resource.data as Collection<*>?).isNullOrEmpty()) {
            // page state 1: list content
            fragment.binding.setPageState(
                1
            )
            // Assumes every element is a ConversationMsgInfo; the cast is unchecked.
            fragment.adapter.setList(resource.data as Collection<ConversationMsgInfo>)

        } else {

            // Clearing the rows keeps the header view. The list page stays visible when an
            // official message is present, so that header can still be seen.
            fragment.adapter.setList(mutableListOf())
            if (fragment.viewModel.officialMessage().value == null) {
                // page state 2: empty
                fragment.binding.setPageState(
                    2
                )
            } else {
                fragment.binding.setPageState(
                    1
                )
            }
        }

    }

    private fun onOfficialChanged(conversationListFragment: ConversationListFragment, official: OfficialCover?) {
        if (official != null && !conversationListFragment.isViewDestroyed()) {

            // An attached view already has a parent, so the header is added only once however many
            // updates arrive.
            if (conversationListFragment.officialView.parent == null) {
                conversationListFragment.adapter.addHeaderView(conversationListFragment.officialView)
            }

            conversationListFragment.bindOfficialView(official)
        }
    }

    private fun bindOfficialView(item: OfficialCover) {


        // The official header counts as content, so the list page is shown even when there are no
        // conversations.
        binding.setPageState(
                1
        )
        ImageLoader.getInstance().loadImage(
                officialView.findViewById<SimpleDraweeView>(R.id.conversation_icon),
                item.avatar(),
                "user_avatar"
        )
        officialView.run {
            findViewById<ImageView>(R.id.conversation_offical_small_icon).visibility = View.VISIBLE
            findViewById<TextView>(R.id.conversation_intimacy).visibility = View.GONE
            findViewById<TextView>(R.id.conversation_title).text = item.nickName()
            findViewById<TextView>(R.id.conversation_time).text = DateUtils.formatListTime(item.time())

            findViewById<TextView>(R.id.conversation_last_msg).setTextColor(
                    requireActivity().resources.getColor(
                            R.color.color_gray_999999
                    )
            )

            findViewById<TextView>(R.id.conversation_last_msg).text = item.lastMessage()
            run {
                val unreadCount = item.unreadCount()
                val unreadCountView = findViewById<TextView>(R.id.conversation_unread)

                // For example, 150 shows "99+", 42 shows "42", and 0 hides the badge.
                if (unreadCount > 0L) {
                    unreadCountView.visibility = View.VISIBLE
                    unreadCountView.text = unreadCount.takeIf { it > 99L }?.let {
                        "99+"
                    } ?: unreadCount.toString()
                } else {
                    unreadCountView.visibility = View.GONE
                }
            }
        }
    }


    private fun showMarkAllReadDialog() {
        // If there is no host context, no dialog is shown.
        val context = hostContext ?: return
        AlertDialogBuilder.with(context)
                .title("是否一键已读")
                .cancelText("再想想")
                .cancelable(false)
                .confirmText("是")
                .listener(
                        object : DialogClickAdapter() {
                            override fun onConfirm(dialog: Dialog) {
                                super.onConfirm(dialog)
                                // Marks everything read and then closes the sort popup that led
                                // here.
                                viewModel.markAllRead()
                                DialogHelper.dismiss()
                            }
                        }).show()
    }


    /** The sort button opens the sort menu through [listener]. */
    private fun FragmentConversationListBinding.setListener(listener: ViewClickListener) =
        ivSortSelect.setOnClickListener { listener.onClick(it) }

    /** Page state 1 shows the list, 2 the empty page. */
    private fun FragmentConversationListBinding.setPageState(state: Int) {
        // Any state other than 2 shows the list.
        refreshLayout.visibility = if (state == 2) View.GONE else View.VISIBLE
        emptyView.visibility = if (state == 2) View.VISIBLE else View.GONE
    }

    companion object {
        fun createFragment(): ConversationListFragment {
            return ConversationListFragment()
        }
    }
}

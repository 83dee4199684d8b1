/*
 * Shows the list of official messages for one conversation, titled with the nickname passed in the
 * navigation arguments. Unread state is cleared once when the fragment is created and again after
 * each received message. Every page resume reloads the full list, which replaces the adapter
 * contents and jumps to the end. Pull-to-refresh asks the view model for older history, which is
 * prepended at the top. New-message events from EventCenter are moved to the main thread,
 * appended, and followed with a smooth scroll only when the user is already near the end.
 */
package com.evnerix.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.common.event.EventCenter
import app.common.ui.BaseFragment
import app.media.save.HandlerUtils
import app.home.ViewIds
import app.home.model.OfficialMessage
import app.home.ui.OfficialMessageAdapter
import app.zenrario.fragment.OfficialMessageFragmentArgs
import app.home.ui.OfficialMessageViewModel
import app.im.event.EventTypes
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout
import com.altaza.kotlin.FragmentViewBinding
import com.altaza.views.TopBarView
import tv.fenlenia.jiaoyou.databinding.FragmentOfficialMessageBinding

class OfficialMessageFragment : BaseFragment(), EventCenter.Listener<Any?, Any?> {
    private val args: OfficialMessageFragmentArgs by navArgs()
    private val binding: FragmentOfficialMessageBinding by FragmentViewBinding(
        FragmentOfficialMessageBinding::class.java, -1, false, this
    )
    private val viewModel: OfficialMessageViewModel by viewModels()
    private val adapter: OfficialMessageAdapter = OfficialMessageAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.clearUnread()
    }

    override fun onPageResume() {
        super.onPageResume()
        // Runs on every resume, so returning to the page always rebuilds the list from the view
        // model rather than keeping what was shown.
        viewModel.loadMessages()
    }

    override fun onCreatePageView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        super.onPageViewCreated(savedInstanceState)
        (view?.findViewById<View>(ViewIds.topBar) as TopBarView).setTitle(args.nickName)
        (view?.findViewById<View>(ViewIds.topBar) as TopBarView).setBackClickListener(::onBackClick)
        (view?.findViewById<View>(ViewIds.refreshLayout) as SwipeToLoadLayout).setOnRefreshListener(::onRefresh)
        viewModel.getMessages().observe(viewLifecycleOwner) { messages ->
            onMessagesLoaded(messages)
        }
        viewModel.getHistoryMessages().observe(viewLifecycleOwner) {
            onHistoryLoaded(it)
        }
        (view?.findViewById<View>(ViewIds.recyclerView) as RecyclerView).adapter = adapter
        // Registered with each view and removed in onDestroyView.
        EventCenter.getInstance().register(EventTypes.newMessage(), this)
    }

    private fun onHistoryLoaded(list: List<Any?>?) {
        (view?.findViewById<View>(ViewIds.refreshLayout) as SwipeToLoadLayout).setRefreshing(false)
        if (!list.isNullOrEmpty()) {
            // Inserting at index 0 keeps older history above the messages already shown.
            adapter.addData(0, list.toMutableList())
        }
    }

    private fun onRefresh() {
        viewModel.loadHistory()
    }

    private fun onMessagesLoaded(list: List<Any?>) {
        adapter.setList(list.toMutableList())
        scrollToBottom()
    }

    private fun scrollToBottom(smooth: Boolean = false) {
        val recyclerView = view?.findViewById<RecyclerView>(ViewIds.recyclerView)
        // Posting defers the scroll until after the current main-thread work, so it targets the
        // list as set by setList or addItem.
        recyclerView?.post {
            scrollToLastItem(smooth)
        }
    }

    private fun scrollToLastItem(smooth: Boolean) {
        val recyclerView = view?.findViewById<RecyclerView>(ViewIds.recyclerView)
        if (smooth) {
            // coerceAtLeast(0) turns an empty list's index -1 into position 0.
            recyclerView?.smoothScrollToPosition((adapter.getData().size - 1).coerceAtLeast(0))
        } else {
            recyclerView?.scrollToPosition((adapter.getData().size - 1).coerceAtLeast(0))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventCenter.getInstance().unregister(EventTypes.newMessage(), this)
    }

    override fun onEvent(messageType: Int, data1: Any?, data2: Any?) {
        if (messageType == EventTypes.newMessage()) {
            // Adapter and view changes are posted to the main thread, whatever thread delivered
            // the event.
            HandlerUtils.postToMain {
                onMessageReceived(data1)
            }
        }
    }

    private fun onMessageReceived(data1: Any?) {
        // host is null once the fragment is detached, which can happen between posting and running
        // this block.
        if (host == null) return
        if (data1 is OfficialMessage) {
            adapter.addItem(data1)
            // Follow the new message only when the list is already showing its end
            val lastContentItemPosition = findLastVisiblePosition(view?.findViewById(ViewIds.recyclerView))
            // Example: after adding, the size is 10 and the threshold is 8, so the list follows
            // only if the previous last item (index 8) was visible. With one item the threshold is
            // -1, so even a missing layout manager (-1) scrolls.
            if (lastContentItemPosition >= adapter.getData().size - 2) {
                scrollToBottom(true)
            }
            viewModel.clearUnread()
        }
    }

    fun onBackClick(view: View) {
        // navigateUp returns false when there is no destination to go back to; the whole activity
        // is then closed.
        if (!findNavController().navigateUp()) {
            requireActivity().finish()
        }
    }

    private fun findLastVisiblePosition(recyclerView: RecyclerView?): Int {
        if (recyclerView == null) {
            return -1
        }
        val layoutManager = recyclerView.layoutManager ?: return -1
        // Only LinearLayoutManager and its subclasses report a position; any other manager yields
        // -1.
        return when (layoutManager) {
            is LinearLayoutManager -> layoutManager.findLastVisibleItemPosition()
            else -> -1
        }
    }
}

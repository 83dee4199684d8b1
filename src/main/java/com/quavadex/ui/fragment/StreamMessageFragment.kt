/*
 * Builds a three-page message pager with sliding tabs and routes the sort button to whichever page
 * is showing. A jump-target event on the bus sends the pager back to its first page. Pages are
 * found again through the child fragment manager by the tag that FragmentPagerAdapter gives them,
 * so currentPage and onTabDoubleTap only reach a page once it has been added. The bus listener is
 * registered in initView and removed in onDestroyView, so it lives only as long as the view.
 */
package com.quavadex.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.common.ui.BaseFragment
import app.event.EventBus
import app.media.save.IdRegistry
import app.zenrario.fragment.ActionListener
import app.zenrario.fragment.MessageListFragment
import app.zenrario.fragment.NoReplyStreamFragment
import app.zenrario.fragment.ViewClickListener
import app.zenrario.fragment.ZenraRioMsgFragment
import com.flyco.tablayout.SlidingScaleTabLayout
import tv.fenlenia.jiaoyou.R

/**
 * The anchor's message tab: a pager of her conversations, those waiting for her reply and her close
 * friends. The sort button acts on the page on show; a double tap on the tab button takes that page
 * to its next unread conversation.
 */
class StreamMessageFragment : BaseFragment() {
    /**
     * The tab titles. Their count is the page count, and their order is the order of the pages in
     * getItem.
     */
    private val titles = intArrayOf(R.string.message_tab_chats, R.string.message_tab_no_reply, R.string.message_tab_friends)
    /**
     * Kept in a field so that the same instance can be unregistered. It looks the pager up on each
     * event and does nothing once the view is gone.
     */
    private val toChats = EventBus.MessageListener<Any?, Any?> { _, _, _ -> view?.findViewById<ViewPager>(R.id.message_pager)?.currentItem = 0 }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.stream_fragment_message, container, false)

    override fun initView(savedInstanceState: Bundle?) {
        val pager = requireView().findViewById<ViewPager>(R.id.message_pager)
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on show is resumed; the other
        // pages stay started.
        pager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = titles.size

            // Any position from 2 up gives the friends page.
            override fun getItem(position: Int): Fragment = when (position) {
                0 -> MessageListFragment()
                1 -> NoReplyStreamFragment()
                else -> ZenraRioMsgFragment.createFragment()
            }

            override fun getPageTitle(position: Int): CharSequence = getString(titles[position])
        }
        requireView().findViewById<SlidingScaleTabLayout>(R.id.message_tab_view).setViewPager(pager)
        // Pages that don't implement ViewClickListener ignore the sort button, as does a pager
        // with no page shown yet.
        requireView().findViewById<View>(R.id.iv_sort_select).setOnClickListener { (currentPage() as? ViewClickListener)?.onClick(it) }
        // The bus key comes from IdRegistry, and the same key and listener must be passed to
        // unregister.
        EventBus.getInstance().register(IdRegistry.AppConfigFlags.jumpTarget(), toChats)
    }

    override fun onDestroyView() {
        // Removed here, matching the registration in initView, so the listener does not outlive
        // the view.
        EventBus.getInstance().unregister(IdRegistry.AppConfigFlags.jumpTarget(), toChats)
        super.onDestroyView()
    }

    /** The page on show (the pager's adapter tags its pages by the pager's id and position). */
    fun currentPage(): Fragment? {
        val pager = view?.findViewById<ViewPager>(R.id.message_pager) ?: return null
        // This is the tag FragmentPagerAdapter gives its pages. With pager id 42 on page 1 it
        // looks up "android:switcher:42:1", and it gives null if that page has not been made yet.
        return childFragmentManager.findFragmentByTag("android:switcher:${pager.id}:${pager.currentItem}")
    }

    /**
     * Does nothing when no page is shown or when the page isn't an ActionListener.
     */
    fun onTabDoubleTap() {
        (currentPage() as? ActionListener)?.onAction()
    }
}

/*
 * Shows the recommend feed as a vertical list in the nearby list's row adapter. Its view model
 * comes from AppViewModelFactory, scoped to this fragment. The adapter's event callbacks all do
 * nothing here.
 */
package app.zenrario.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.model.StreamMsg
import app.client.main.home.adapter.NearbyAdapter
import app.client.main.home.nearby.NearbyEventListener
import app.client.main.home.nearby.NearbyFragment
import app.client.main.viewmodel.RecommendViewModel
import app.feed.page.PageListFragment
import app.viewmodel.AppViewModelFactory

/** The home tab's recommend page: the people the feed recommends, in the nearby list's rows. */
class StreamRecommendFragment : PageListFragment<StreamMsg, NearbyAdapter, LinearLayoutManager, RecommendViewModel>(), NearbyFragment {
    override fun createViewModel(): RecommendViewModel = AppViewModelFactory.create(this)

    override fun createAdapter() = NearbyAdapter(listWrapper, requireContext(), object : NearbyEventListener {
        override fun onPageChanged(changed: Int) {}
        override fun onVisibilityChanged(visible: Boolean) {}
        override fun onBannerClick(v: View, msg: StreamMsg.StreamSubBannerMsgItem?) {}
        override fun onRefreshEvent() {}
    })

    override fun createLayoutManager() = LinearLayoutManager(context)

    /**
     * Returns while detached (no host), before touching the list. Otherwise it jumps to the first
     * row and starts the list's automatic refresh, so a tab tap shows fresh items from the top.
     */
    override fun onScrollToTop(clickTab: Boolean) {
        if (host == null) return
        layoutManager.scrollToPositionWithOffset(0, 0)
        listWrapper.autoRefresh()
    }

    companion object {
        fun create() = StreamRecommendFragment()
    }
}

/*
 * Paged list of browse records, with a tip that appears when EventBus reports WHO_FRESH_NEWS. The
 * fragment registers for every id in EventIds.eventIds in onCreate and unregisters the same ids in
 * onDestroy. onMessage reveals the tip, and tapping the tip hides it, scrolls to the first row and
 * refreshes the list. The view model, adapter, layout manager and item decoration come from the
 * factory overrides below.
 */
package app.zenrario.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.model.BrowseRecordInfo
import app.zenrario.adapter.WhoHasSeenMeAdapter
import app.zenrario.presenter.BrowseRecordPresenter
import app.event.EventBus
import app.feed.page.PageListFragment
import app.media.save.IdRegistry
import app.ui.decoration.ListItemDecoration
import app.viewmodel.UserLinkRoomComponents
import app.viewmodel.WhoHasSeenMeViewModel
import tv.fenlenia.jiaoyou.R

class WhoHasSeenMeFragment :
  PageListFragment<BrowseRecordInfo, WhoHasSeenMeAdapter, LinearLayoutManager, WhoHasSeenMeViewModel>(),
  EventBus.MessageListener<Any?, Any?> {

  /**
   * Handed to WhoHasSeenMeAdapter in createAdapter.
   */
  private val listAdapter = BrowseRecordPresenter()

  override fun createItemDecoration(): RecyclerView.ItemDecoration {
    return ListItemDecoration()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Each id registered here is unregistered in onDestroy from the same array, so the two stay
    // paired.
    EventIds.eventIds.forEach {
      EventBus.getInstance()
          .register(it, this)
    }
  }

  override fun onDestroy() {
    EventIds.eventIds.forEach {
      EventBus.getInstance()
          .unregister(it, this)
    }
    super.onDestroy()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    listWrapper.swipeToLoadLayout.background = null

    // The tip hides itself before refreshing, and it stays hidden until the next WHO_FRESH_NEWS
    // message.
    requireView().findViewById<TextView>(R.id.new_browse_tips).setOnClickListener {
      it.visibility = View.GONE
      scrollToTopAndRefresh()
    }
  }

  private fun scrollToTopAndRefresh() {
    if (isPageDestroyed()) return
    // An offset of 0 puts the first row flush with the top before the refresh starts.
    layoutManager.scrollToPositionWithOffset(0, 0)
    listWrapper.refresh()
  }

  /**
   * Returns early if the page is destroyed, and ignores any id other than WHO_FRESH_NEWS.
   */
  override fun onMessage(receiveType: Int, value1: Any?, value2: Any?) {
    if (isPageDestroyed()) {
      return
    }
    if (receiveType == IdRegistry.WHO_FRESH_NEWS) {
      // The safe calls skip the update when no view exists yet or the tip is not in it.
      view?.findViewById<View>(R.id.new_browse_tips)?.visibility = View.VISIBLE
    }
  }

  companion object {
    fun newInstance(): WhoHasSeenMeFragment {
      return WhoHasSeenMeFragment()
    }
    val TAG: String = "WhoHasSeenMeFragment"
  }

  override fun createViewModel(): WhoHasSeenMeViewModel {
    return UserLinkRoomComponents.instance.whoHasSeenMeViewModel(this)
  }

  override fun createAdapter(): WhoHasSeenMeAdapter {
    return WhoHasSeenMeAdapter(listWrapper, requireContext(), listAdapter)
  }

  override fun createLayoutManager(): LinearLayoutManager {
    return LinearLayoutManager(context)
  }

  override fun getLayoutResId(): Int {
    return R.layout.fragment_who_has_seen_me
  }
}

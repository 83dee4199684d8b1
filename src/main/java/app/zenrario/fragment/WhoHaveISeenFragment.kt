/*
 * Paged list of browse records with no event handling, built through the same factory overrides as
 * its sibling list. The view model is initialised when the fragment is created, and later resumes
 * request data again only when rows are already shown.
 */
package app.zenrario.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.model.BrowseRecordInfo
import app.zenrario.adapter.WhoHaveISeenAdapter
import app.zenrario.presenter.BrowseRecordPresenter
import app.feed.page.PageListFragment
import app.ui.decoration.ListItemDecoration
import app.viewmodel.UserLinkRoomComponents
import app.viewmodel.WhoHaveISeenViewModel
import tv.fenlenia.jiaoyou.R

class WhoHaveISeenFragment :
    PageListFragment<BrowseRecordInfo, WhoHaveISeenAdapter, LinearLayoutManager, WhoHaveISeenViewModel>() {

  private val listAdapter = BrowseRecordPresenter()

  override fun createItemDecoration(): RecyclerView.ItemDecoration {
    return ListItemDecoration()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Called once per fragment creation, before any view is built.
    viewModel.initData()
  }

  override fun onResume() {
    super.onResume()
    // With zero rows nothing is requested here on resume.
    if (adapter.getDataCount() != 0) {
      //列表不为空的话 ，每次重新显示用户都会请求数据
      listWrapper.requestData(false, false, true)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Clearing the background of the swipe layout.
    listWrapper.swipeToLoadLayout.background = null
  }

  companion object {
    fun newInstance(): WhoHaveISeenFragment {
      return WhoHaveISeenFragment()
    }
  }

  override fun createViewModel(): WhoHaveISeenViewModel {
    return UserLinkRoomComponents.instance.whoHaveISeenViewModel(this)
  }

  override fun createAdapter(): WhoHaveISeenAdapter {
    return WhoHaveISeenAdapter(listWrapper, requireContext(), listAdapter)
  }

  override fun createLayoutManager(): LinearLayoutManager {
    return LinearLayoutManager(context)
  }

  override fun getLayoutResId(): Int {
    return R.layout.fragment_who_have_i_seen
  }
}

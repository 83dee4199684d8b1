/*
 * Shows the users reported as just online, or a placeholder when there are none. Once the view is
 * ready, the fragment observes the view model's notice list. Every resume asks the view model for
 * notices again, and the results come back through that observer into onNoticeListChanged. That
 * method switches between the list container and the lazily inflated empty view, then rebuilds one
 * row per notice.
 */
package app.zenrario.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.account.CommonUserLogic
import app.base.BaseFragment2
import app.chat.model.GoOnlineNoticeInfo
import app.viewmodel.AppViewModelFactory
import app.viewmodel.GoOnlineViewModel
import com.altaza.kotlin.FragmentViewBinding
import tv.fenlenia.jiaoyou.databinding.FragmentOldGoOnlineNoticeBinding
import tv.fenlenia.jiaoyou.ui.view.ItemGoOnlineView

class GoOnlineNoticeFragment : BaseFragment2() {

  private val binding: FragmentOldGoOnlineNoticeBinding by FragmentViewBinding(FragmentOldGoOnlineNoticeBinding::class.java, -1, false, this)
  /**
   * The empty view after emptyStub has been inflated; null means the stub has not been inflated
   * yet.
   */
  private var inflatedView: View? = null

  private val viewModel: GoOnlineViewModel by viewModels { AppViewModelFactory.instance }

  private fun onNoticeListChanged(newList: MutableList<GoOnlineNoticeInfo>?) {
    if (isDestroyed()) {//不显示空view
      return
    }
    // A null list and an empty list both show the placeholder, and the old rows are left in the
    // hidden container.
    if (newList.isNullOrEmpty()) {
      showEmptyView()
      return
    }
    showNoticeList()
    addNoticeItems(newList)
  }

  override fun onViewReady(savedInstanceState: Bundle?) {
    super.onViewReady(savedInstanceState)
    // Because the observer is bound to viewLifecycleOwner, a recreated view gets its own observer
    // instead of stacking duplicates.
    viewModel.noticeList()
        .observe(viewLifecycleOwner) { onNoticeListChanged(it) }
  }

  override fun onCreateContentView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return binding.root
  }
  
  override fun onResume() {
    super.onResume()
    viewModel.requestNotices()
  }

  private fun showNoticeList() {
    inflatedView?.visibility = View.GONE
    binding.noticeContainer.visibility = View.VISIBLE
  }


  private fun showEmptyView() {
    // A ViewStub can be inflated only once, so later calls just make the inflated view visible
    // again.
    if (inflatedView != null) {
      inflatedView!!.visibility = View.VISIBLE
    } else {
      inflatedView = binding.emptyStub.inflate()
    }
    binding.noticeContainer.visibility = View.GONE
  }


  private fun addNoticeItems(goOnlineNoticeInfo: MutableList<GoOnlineNoticeInfo>) {
    val ctx = context ?: return
    // Clearing first means repeated updates do not append rows: two emissions of three notices
    // still show three rows.
    binding.noticeContainer.removeAllViews()
    val dispatchTtlNotice = CommonUserLogic.dispatchTtlNotice
    // Every row gets the same tip, taken from CommonUserLogic.dispatchTtlNotice when it is set and
    // from the fixed fallback text otherwise.
    val tips = if (dispatchTtlNotice == null) "他们刚刚上线了，快去打招呼吧！" else dispatchTtlNotice.tips
    for (entity: GoOnlineNoticeInfo in goOnlineNoticeInfo) {
      val view = ItemGoOnlineView(ctx)
      view.setMemberInfo(entity)
      view.setTime(entity.time)
      view.setTips(tips)
      binding.noticeContainer.addView(view)
    }
  }

  companion object {
    fun newInstance(): GoOnlineNoticeFragment {
      return GoOnlineNoticeFragment()
    }
  }
}

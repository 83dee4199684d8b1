/*
 * Shows the list of users who just came online, or an empty view when there are none. onViewReady
 * subscribes to the view model's goOnlineList, and onResume asks the view model to refresh, so
 * each return to the page reloads the data. Every list change either shows the empty view or
 * rebuilds the notice container. The two views are toggled by visibility: the container on one
 * side, and the stub inflated on first use on the other.
 */
package app.zenrario.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.account.CommonUserLogic
import app.chat.model.GoOnlineNoticeInfo
import app.databinding.GoOnlineNoticeBinding
import app.viewmodel.AppViewModelFactory
import app.viewmodel.GoOnlineNoticeViewModel
import com.altaza.kotlin.FragmentViewBinding
import app.base.BaseFragment2
import tv.fenlenia.jiaoyou.ui.view.ItemGoOnlineView

class GoOnlineNoticeFragment2: BaseFragment2() {
    companion object Factory {
        fun newInstance() = GoOnlineNoticeFragment2()
    }

    private val viewModel by viewModels<GoOnlineNoticeViewModel> { AppViewModelFactory }
    private val binding by FragmentViewBinding<GoOnlineNoticeBinding>(GoOnlineNoticeBinding::class.java, -1, false, this)
    /**
     * View inflated from emptyStub; stays null until the first empty list, and is then reused by
     * toggling its visibility so the stub is never inflated twice.
     */
    private var inflatedView: View? = null

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)
        // Bound to viewLifecycleOwner, so updates stop once the fragment's view is destroyed.
        viewModel.goOnlineList.observe(viewLifecycleOwner) { onGoOnlineListChanged(it) }
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    private fun onGoOnlineListChanged(goOnlineNoticeInfo: List<GoOnlineNoticeInfo>?) {
        // Guards against an update arriving after the fragment is gone.
        if (isFragmentDestroyed) return
        // A null list and an empty list both lead to the empty view, for example when refresh
        // yields nothing.
        if (goOnlineNoticeInfo == null || goOnlineNoticeInfo.isEmpty()) {
            showEmptyView()
            return
        }
        showNoticeList()
        fillNoticeList(goOnlineNoticeInfo)
    }

    private fun showNoticeList() {
        if (inflatedView != null) {
            inflatedView?.visibility = View.GONE
        }
        binding.noticeContainer.visibility = View.VISIBLE
    }

    /**
     * The first call inflates the stub and later calls only make it visible; in both cases the
     * list container is hidden.
     */
    private fun showEmptyView() {
        if (inflatedView != null) {
            inflatedView?.visibility = View.VISIBLE
        } else {
            inflatedView = binding.emptyStub.inflate()
        }

        binding.noticeContainer.visibility = View.GONE
    }

    private fun fillNoticeList(goOnlineNoticeInfo: List<GoOnlineNoticeInfo>) {
        // Builds nothing when the fragment is detached and has no context.
        val context = context ?: return
        // Clears old rows first so the list is rebuilt rather than appended: 3 rows followed by a
        // 2-item list leaves 2 rows.
        binding.noticeContainer.removeAllViews()
        val dispatchTtlNotice = CommonUserLogic.dispatchTtlNotice
        // The same tips text goes on every row: the server-provided one when present, otherwise a
        // fixed fallback.
        val tips = dispatchTtlNotice?.tips ?: "他们刚刚上线了，快去打招呼吧！"
        for (item in goOnlineNoticeInfo) {
            val noticeItem = ItemGoOnlineView(context)
            noticeItem.setMemberInfo(item)
            noticeItem.setTime(item.time)
            noticeItem.setTips(tips)
            binding.noticeContainer.addView(noticeItem)
        }
    }
}

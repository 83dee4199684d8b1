/*
 * Drives the PageListFragment base with a small list of names. The view model answers every
 * request at once by setting pageLiveData or failureLiveData. The fragment puts those pages into
 * the adapter through its list wrapper. The adapter's last row is the loading view, and the test
 * lays the list out and reads that row to check its state.
 */
package app.feed.page

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.data.LoadFailure
import app.feed.list.ListAdapter
import com.altaza.main.feed.AdapterLoadingView
import com.altaza.main.feed.rlw.PageListType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The paged-list base: a refresh shows the first page, further pages are added, a failed page is retried. */
@RunWith(RobolectricTestRunner::class)
class PagedListLoadingTest {

    /**
     * Serves 25 names in pages of up to 10. failNext makes exactly one request fail and then
     * clears itself.
     */
    class NamesViewModel : PageViewModel<String>() {
        val all = (1..25).map { "name $it" }
        var failNext = false
        override fun refresh() = answer(0, PageListType.REFRESH)
        /**
         * The next page starts at the number of names already held, so pages follow on without
         * gaps.
         */
        override fun loadMore(isRetry: Boolean) = answer(items.size, PageListType.APPEND)
        private fun answer(from: Int, type: PageListType) {
            if (failNext) {
                failNext = false
                // The failure carries its page type, so the fragment knows which kind of load to
                // retry.
                failureLiveData.value = PageFailure(type, LoadFailure(14, "unavailable"))
                return
            }
            // The slice is clamped to the end of the list. For example, from 20 it covers names 21
            // to 25, after which items.size is 25 and hasMore turns false.
            val page = all.subList(from, minOf(from + 10, all.size))
            items = if (type == PageListType.REFRESH) page else items + page
            pageLiveData.value = PageList(page, items.size < all.size, type)
        }
    }

    class NamesAdapter(listener: AdapterLoadingView.LoadingClickListener, activity: FragmentActivity) :
        ListAdapter<String>(listener, activity) {
        override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = items[position]
        }
    }

    class NamesFragment : PageListFragment<String, NamesAdapter, LinearLayoutManager, NamesViewModel>() {
        override fun createViewModel() = NamesViewModel()
        /**
         * The list wrapper is the adapter's loading-click listener, so a tap on the loading row
         * goes back to it.
         */
        override fun createAdapter() = NamesAdapter(listWrapper, requireActivity())
        override fun createLayoutManager() = LinearLayoutManager(context)
    }

    private fun footer(fragment: NamesFragment): AdapterLoadingView {
        val list = fragment.listWrapper.recyclerView
        // A layout 100000 pixels tall puts every row on screen, so the last adapter position, the
        // loading row, has a view holder.
        list.measure(0, 0); list.layout(0, 0, 480, 100000)
        return list.findViewHolderForAdapterPosition(fragment.adapter.itemCount - 1)!!.itemView as AdapterLoadingView
    }

    @Test
    fun pagesAreShownAddedAndRetried() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = NamesFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // The first load has already run, so the failure hits the next page request.
        fragment.viewModel.failNext = true
        // The list shows as many pages as fit; a failed page leaves a row that retries on a tap.
        fragment.listWrapper.onLoadingClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Records how many names were shown before the retry.
        val shown = fragment.adapter.items.size
        assertEquals(AdapterLoadingView.State.FAILED, footer(fragment).state)
        // Tapping the failed row retries the load.
        footer(fragment).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Each onLoadingClick loads one page synchronously, because the view model answers at
        // once.
        while (fragment.listWrapper.hasMore) fragment.listWrapper.onLoadingClick()
        assertEquals(fragment.viewModel.all, fragment.adapter.items)
        // How many pages load at first depends on how many rows fit on screen, so one or two pages
        // are accepted.
        org.junit.Assert.assertTrue(shown in 10..20)
        assertEquals(AdapterLoadingView.State.NO_MORE, footer(fragment).state)
        assertEquals("没有更多了", footer(fragment).text.toString())
    }
}

/*
 * Connects a list page to a PageViewModel. The wrapper's refresh and load-more requests call the
 * view model, and the view model's page and failure LiveData feed results back into the wrapper.
 * The view model is created and observed in onCreate, before onViewCreated builds the data loader,
 * so the loader can use it from the first request.
 */
package app.feed.page

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.altaza.main.feed.RecyclerListViewWrapper
import com.altaza.main.feed.rlw.PageListType

/**
 * 使用 PageViewModel 请求服务器数据的列表 Fragment
 */
abstract class PageListFragment<T, A : RecyclerListViewWrapper.Adapter<List<T>, List<T>>, L : RecyclerView.LayoutManager, V : PageViewModel<T>>
    : ListFragment<T, A, RecyclerListViewWrapper.DataLoader<List<T>, List<T>>, L>() {

    lateinit var viewModel: V

    override fun createDataLoader(): RecyclerListViewWrapper.DataLoader<List<T>, List<T>> {
        return object : RecyclerListViewWrapper.DataLoader<List<T>, List<T>>() {
            override fun onRefresh(request: RecyclerListViewWrapper.LoadRequest?) {
                onRefreshStarted()
                viewModel.refresh()
            }

            override fun onLoadMore(request: RecyclerListViewWrapper.LoadRequest?, isRetry: Boolean) {
                onLoadMoreStarted()
                viewModel.loadMore(isRetry)
            }
        }
    }

    open fun onRefreshStarted() {

    }

    open fun onLoadMoreStarted() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = createViewModel()
        // Observers use the fragment as lifecycle owner, so they stop receiving once it is
        // destroyed and receive the latest value when it becomes active.
        viewModel.pageLiveData.observe(this) {
            onPageList(it)
        }
        viewModel.failureLiveData.observe(this) {
            onPageFailure(it)
        }
    }

    abstract fun createViewModel(): V

    fun onPageList(pageList: PageList<T>?) {
        if (null == pageList) return
        val list = pageList.list
        val more = pageList.more
        // REFRESH replaces the list, APPEND adds to it and DIFF goes to an overridable hook; any
        // other type is ignored.
        when (pageList.type) {
            PageListType.REFRESH -> {
                rlw.onRefreshComplete(list, true, more)
            }
            PageListType.APPEND -> {
                rlw.onLoadMoreComplete(list, true, more)
            }
            PageListType.DIFF -> {
                onPageListDiff(pageList)
            }
            else -> {
            }
        }
    }

    open fun onPageListDiff(pageList: PageList<T>) {
        val list = pageList.list
        val more = pageList.more
        // By default a diff is shown as a full refresh with the new list, and oldList is not used.
        rlw.onRefreshComplete(list, true, more)
    }

    open fun onPageFailure(pageFailure: PageFailure?) {
        if (null == pageFailure) return
        when (pageFailure.type) {
            PageListType.REFRESH -> {
                // A failure ends the pending refresh or load-more as unsuccessful, with no data
                // and no further pages.
                rlw.onRefreshComplete(null, false, false)
            }
            PageListType.APPEND -> {
                rlw.onLoadMoreComplete(null, false, false)
            }
            else -> {
            }
        }
    }


}

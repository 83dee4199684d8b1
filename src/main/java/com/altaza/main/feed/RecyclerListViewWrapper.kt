/*
 * Coordinates loader and adapter through two flags, isLoading and hasMore. A load starts only
 * after setup has given a loader; it sets isLoading and waits for the loader to answer through
 * onRefreshComplete or onLoadMoreComplete, which clear the flag, record whether more pages exist
 * and set the last row's state. Scrolling to the last row or tapping a failed row starts a
 * further-page load, while refresh starts again from the first page.
 */
package com.altaza.main.feed

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A paged list: a RecyclerView in a refresh layout, an [Adapter] that keeps the items and shows a
 * loading row at the end, and a [DataLoader] that is asked for the first page (refresh) and for
 * the next one when the list is scrolled to its end. T is a refresh's data, R a further page's.
 */
class RecyclerListViewWrapper<T, R> @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null,
) : FrameLayout(context!!, attrs), AdapterLoadingView.LoadingClickListener {

    val swipeToLoadLayout: FrameLayout = FrameLayout(getContext())
    val recyclerView: RecyclerView = RecyclerView(getContext())
    private var adapter: Adapter<T, R>? = null
    private var dataLoader: DataLoader<T, R>? = null

    /** A load is running; a second one is not started. */
    var isLoading = false
        private set
    var hasMore = false
        private set

    init {
        // Both layers fill their parent, so the RecyclerView takes the whole view.
        swipeToLoadLayout.addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(swipeToLoadLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only a LinearLayoutManager or a subclass such as GridLayoutManager can trigger
                // paging; any other manager returns here.
                val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val total = adapter?.itemCount ?: return
                // itemCount includes the loading row, so total - 1 is that row: with 20 items,
                // total is 21, and the load starts once position 20 is visible.
                if (total > 0 && manager.findLastVisibleItemPosition() >= total - 1) loadMore(false)
            }
        })
    }

    /**
     * Must run before any load: until it sets dataLoader, refresh and loadMore return at once.
     */
    fun setup(
        layoutManager: RecyclerView.LayoutManager, adapter: Adapter<T, R>,
        dataLoader: DataLoader<T, R>, itemDecoration: RecyclerView.ItemDecoration?,
    ) {
        this.adapter = adapter
        this.dataLoader = dataLoader
        recyclerView.layoutManager = layoutManager
        itemDecoration?.let { recyclerView.addItemDecoration(it) }
        recyclerView.adapter = adapter
    }

    fun getAdapter(): Adapter<T, R>? = adapter

    /**
     * refresh and autoRefresh make the same forced call, and reload forces too; only requestData
     * can ask for a non-forced refresh.
     */
    fun refresh() = refresh(true, false, true)

    fun autoRefresh() = refresh(true, false, true)

    fun reload(showLoading: Boolean, isRetry: Boolean) = refresh(showLoading, isRetry, true)

    fun requestData(showLoading: Boolean, isRetry: Boolean, force: Boolean) = refresh(showLoading, isRetry, force)

    /** Asks the loader for the first page, unless a load runs and [force] is false. */
    fun refresh(showLoading: Boolean, isRetry: Boolean, force: Boolean) {
        val loader = dataLoader ?: return
        // A forced refresh starts even while a further-page load runs; both answers then arrive,
        // and each one clears isLoading.
        if (isLoading && !force) return
        isLoading = true
        loader.onRefresh(LoadRequest(LoadRequest.Kind.REFRESH, showLoading, isRetry))
    }

    private fun loadMore(isRetry: Boolean) {
        val loader = dataLoader ?: return
        // A false hasMore, after a failure or after the last page, stops the scroll trigger until
        // a retry tap sets it again.
        if (isLoading || !hasMore) return
        isLoading = true
        // The row shows loading before the loader is asked, so an answer that comes back at once
        // still ends on its own final state.
        adapter?.setLoadingState(AdapterLoadingView.State.LOADING)
        loader.onLoadMore(LoadRequest(LoadRequest.Kind.LOAD_MORE, false, isRetry), isRetry)
    }

    /** The first page came (or not): on success its items replace the shown ones. */
    fun onRefreshComplete(data: T?, success: Boolean, more: Boolean) {
        isLoading = false
        // A failure clears hasMore even when more was true, so scrolling alone will not retry; the
        // shown items stay as they were.
        hasMore = success && more
        if (success) adapter?.replaceItems(data)
        adapter?.setLoadingState(endState(success, more))
    }

    /** A further page came (or not): on success its items are added below. */
    fun onLoadMoreComplete(data: R?, success: Boolean, more: Boolean) {
        isLoading = false
        hasMore = success && more
        if (success) adapter?.addItems(data)
        adapter?.setLoadingState(endState(success, more))
    }

    /**
     * Success with more gives LOADING, because the next page is fetched when that row is reached;
     * success without more gives NO_MORE; any failure gives FAILED.
     */
    private fun endState(success: Boolean, more: Boolean) = when {
        !success -> AdapterLoadingView.State.FAILED
        more -> AdapterLoadingView.State.LOADING
        else -> AdapterLoadingView.State.NO_MORE
    }

    override fun onLoadingClick() {
        // Sets hasMore first, because a failure cleared it and loadMore would otherwise refuse the
        // retry.
        hasMore = true
        loadMore(true)
    }

    class LoadRequest(val kind: Kind, val showLoading: Boolean, val isRetry: Boolean) {
        enum class Kind { REFRESH, LOAD_MORE }
    }

    /** Fetches pages; the wrapper calls it, and the answer comes back through onRefreshComplete / onLoadMoreComplete. */
    abstract class DataLoader<T, R> {
        /**
         * Every call has to end in the matching complete method; until then isLoading stays true
         * and no further-page load starts.
         */
        abstract fun onRefresh(request: LoadRequest?)
        abstract fun onLoadMore(request: LoadRequest?, isRetry: Boolean)
    }

    /**
     * Holds the items; its rows are the items (made by [onCreateItemViewHolder] /
     * [onBindItemViewHolder]) and a last loading row.
     */
    abstract class Adapter<T, R>(
        private val loadingClickListener: AdapterLoadingView.LoadingClickListener,
        protected val context: Context,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private var loadingState = AdapterLoadingView.State.HIDDEN
        private var noMoreText: CharSequence? = null

        abstract fun getDataSize(): Int
        fun getDataCount(): Int = getDataSize()
        abstract fun addItems(t: R?)
        abstract fun replaceItems(t: T?)
        abstract fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
        abstract fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int)
        open fun getItemType(position: Int): Int = 0

        fun setNoMoreDataText(text: CharSequence) {
            noMoreText = text
            if (getDataSize() > 0) notifyItemChanged(getDataSize())
        }

        fun setLoadingState(state: AdapterLoadingView.State) {
            loadingState = state
            if (getDataSize() > 0) notifyItemChanged(getDataSize())
        }

        /**
         * One more than the number of items, for the loading row, so the count is never below 1.
         */
        override fun getItemCount(): Int = getDataSize() + 1

        /**
         * Item positions equal data indices because the loading row comes after all the items.
         */
        override fun getItemViewType(position: Int): Int =
            if (position == getDataSize()) TYPE_LOADING else getItemType(position)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Values from getItemType must differ from TYPE_LOADING, or items would be built as
            // loading rows.
            if (viewType != TYPE_LOADING) return onCreateItemViewHolder(parent, viewType)
            val view = AdapterLoadingView(parent.context, loadingClickListener)
            view.layoutParams = RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            // ViewHolder is abstract, so an empty anonymous subclass wraps the view.
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView
            // Rows are told apart by their view class rather than by position.
            if (view is AdapterLoadingView) {
                noMoreText?.let { view.noMoreText = it }
                view.setState(loadingState)
            } else {
                onBindItemViewHolder(holder, position)
            }
        }

        companion object {
            const val TYPE_LOADING = -100
        }
    }
}

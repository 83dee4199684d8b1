package app.ui.loadmore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import tv.fenlenia.jiaoyou.R

class LoadMoreFooterView : TrailingLoadStateAdapter<QuickViewHolder>() {

    fun f(parent: ViewGroup): View {
        // Inflates the footer layout that holds all four state views.
        return LayoutInflater.from(parent.context).inflate(R.layout.streamcustomer_view_load_more, parent, false)
    }

    fun b(holder: QuickViewHolder): View {
        return holder.getView<View>(R.id.load_more_load_complete_view)
    }

    fun c(holder: QuickViewHolder): View {
        return holder.getView<View>(R.id.load_more_load_end_view)
    }

    fun d(holder: QuickViewHolder): View {
        return holder.getView<View>(R.id.load_more_load_fail_view)
    }

    fun e(holder: QuickViewHolder): View {
        return holder.getView<View>(R.id.load_more_loading_view)
    }

    // The footer of the served adapter library (4): a tap on the failed state asks again, one on
    // the complete state loads the next page.
    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState) = QuickViewHolder(f(parent)).also {
        d(it).setOnClickListener { invokeFailRetry() }
        b(it).setOnClickListener { invokeLoadMore() }
    }

    // One state view shows at a time: loading, complete (more to come), end (no more) or failed.
    override fun onBindViewHolder(holder: QuickViewHolder, loadState: LoadState) {
        e(holder).visibility = if (loadState is LoadState.Loading) View.VISIBLE else View.GONE
        b(holder).visibility = if (loadState is LoadState.NotLoading && !loadState.endOfPaginationReached) View.VISIBLE else View.GONE
        c(holder).visibility = if (loadState is LoadState.NotLoading && loadState.endOfPaginationReached) View.VISIBLE else View.GONE
        d(holder).visibility = if (loadState is LoadState.Error) View.VISIBLE else View.GONE
    }
}

/*
 * Supplies a custom load-more footer for a BaseQuickAdapter list. One inflated layout holds a
 * child view for each state: loading, complete, end and fail. The base class shows the child that
 * matches the current load state and hides the others.
 */
package app.ui.loadmore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import tv.fenlenia.jiaoyou.R

class LoadMoreFooterView : BaseLoadMoreView() {

    override fun getRootView(parent: ViewGroup): View {
        // Inflated with attachToRoot false because the adapter adds the view to the parent itself.
        return LayoutInflater.from(parent.context).inflate(R.layout.streamcustomer_view_load_more, parent, false)
    }

    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView<View>(R.id.load_more_load_complete_view)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView<View>(R.id.load_more_load_end_view)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView<View>(R.id.load_more_load_fail_view)
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView<View>(R.id.load_more_loading_view)
    }
}

package app.ui.loadmore

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import h.t.a.c.a.g.b_2
import h.t.a.c.a.j.a
import tv.fenlenia.jiaoyou.R

class LoadMoreFooterView : b_2() {

    override fun f(parent: ViewGroup): View {
        // Inflates the footer layout that holds all four state views.
        return a.a(parent, R.layout.streamcustomer_view_load_more)
    }

    override fun b(holder: BaseViewHolder): View {
        return holder.getView<View>(R.id.load_more_load_complete_view)
    }

    override fun c(holder: BaseViewHolder): View {
        return holder.getView<View>(R.id.load_more_load_end_view)
    }

    override fun d(holder: BaseViewHolder): View {
        return holder.getView<View>(R.id.load_more_load_fail_view)
    }

    override fun e(holder: BaseViewHolder): View {
        return holder.getView<View>(R.id.load_more_loading_view)
    }
}

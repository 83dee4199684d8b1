/*
 * Builds a list screen around a RecyclerListViewWrapper. The view comes from an optional layout or
 * a bare wrapper, then onViewCreated asks subclasses for the adapter, loader, layout manager and
 * decoration and hands them to the wrapper. onResume reads the adapter and wrapper, so those
 * lateinit fields must already be set by onViewCreated.
 */
package app.feed.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.ui.BaseFragment
import tv.fenlenia.jiaoyou.R
import com.altaza.main.feed.RecyclerListViewWrapper

/**
 * 列表 Fragment 基类,使用 RecyclerListViewWrapper 管理列表
 */
abstract class ListFragment<T, A : RecyclerListViewWrapper.Adapter<List<T>, List<T>>, D : RecyclerListViewWrapper.DataLoader<List<T>, List<T>>, L : RecyclerView.LayoutManager>
    : BaseFragment() {

    lateinit var rlw: RecyclerListViewWrapper<List<T>, List<T>>

    lateinit var mAdapter: A
    lateinit var mDataLoader: D
    lateinit var mLayoutManager: L
    var itemDecoration: RecyclerView.ItemDecoration? = null

    lateinit var rl: RecyclerView

    // The names the list pages use for the wrapper, adapter and layout manager.
    val listWrapper get() = rlw
    val adapter get() = mAdapter
    val layoutManager get() = mLayoutManager
    fun isPageDestroyed() = isDestroyed()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        var root: View? = null
        val layoutResId = getLayoutResId()
        // A zero id means no custom layout; a custom layout must contain a view with id rlw for
        // onViewCreated to find it.
        if (0 != layoutResId) {
            root = inflater.inflate(layoutResId, container, false)
        }
        if (null == root) {
            root = RecyclerListViewWrapper<List<T>, List<T>>(context).apply {
                // The id lets onViewCreated find the wrapper the same way whether it was inflated
                // or created here.
                id = R.id.rlw
            }
        }
        return root
    }

    override fun onResume() {
        super.onResume()
        // Only an empty adapter refreshes, so returning to a page that has data keeps it; with 0
        // items and the default shouldLoadOnResume, every resume reloads.
        if (shouldLoadOnResume() && mAdapter.getDataSize() == 0) {
            rlw.refresh(false, false, true)
        }
    }

    open fun getLayoutResId(): Int {
        return 0
    }

    open fun shouldLoadOnResume(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rlw = view.findViewById(R.id.rlw)
        rl = rlw.recyclerView
        mAdapter = createAdapter()
        mDataLoader = createDataLoader()
        mLayoutManager = createLayoutManager()
        itemDecoration = createItemDecoration()
        // Runs before setup, so subclasses can adjust the RecyclerView before the wrapper attaches
        // the adapter, loader and layout manager.
        onSetupRecyclerView(rl)
        rlw.setup(mLayoutManager, mAdapter, mDataLoader, itemDecoration)
    }

    /**
     * 创建 Data Loader
     */
    abstract fun createDataLoader(): D

    /**
     * 创建 Adapter
     */
    abstract fun createAdapter(): A

    /**
     * 创建 LayoutManager
     */
    abstract fun createLayoutManager(): L

    /**
     * 创建 ItemDecoration
     */
    open fun createItemDecoration(): RecyclerView.ItemDecoration? {
        return null
    }

    /**
     * RecyclerView 初始化完成回调
     */
    open fun onSetupRecyclerView(recyclerView: RecyclerView) {
    }
}

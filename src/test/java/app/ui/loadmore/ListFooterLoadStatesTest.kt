package app.ui.loadmore

import android.view.View
import android.widget.FrameLayout
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.fenlenia.jiaoyou.R

/** The list footer shows the view of each load state, and a tap on a failed page asks again. */
@RunWith(RobolectricTestRunner::class)
class ListFooterLoadStatesTest {
    @Test
    fun eachStateShowsItsViewAndAFailedPageIsAskedAgain() {
        val footer = LoadMoreFooterView()
        var retries = 0
        footer.setOnLoadMoreListener(object : TrailingLoadStateAdapter.OnTrailingListener {
            override fun onLoad() {}
            override fun onFailRetry() { retries++ }
        })
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val expected = mapOf(
            LoadState.Loading to R.id.load_more_loading_view,
            LoadState.NotLoading(false) to R.id.load_more_load_complete_view,
            LoadState.NotLoading(true) to R.id.load_more_load_end_view,
            LoadState.Error(RuntimeException("offline")) to R.id.load_more_load_fail_view,
        )
        for ((state, shown) in expected) {
            val holder = footer.onCreateViewHolder(parent, state)
            footer.onBindViewHolder(holder, state)
            val visible = expected.values.filter { holder.getView<View>(it).visibility == View.VISIBLE }
            assertEquals(state.toString(), listOf(shown), visible)
        }
        val failed = footer.onCreateViewHolder(parent, LoadState.Error(RuntimeException("offline")))
        failed.getView<View>(R.id.load_more_load_fail_view).performClick()
        assertEquals(1, retries)
    }
}

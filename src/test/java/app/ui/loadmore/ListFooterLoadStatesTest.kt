/*
 * The load-more footer is inflated into a throwaway parent and bound for each of the four load
 * states in turn. After each bind exactly one of the four state views must be visible, the one
 * mapped to that status. The assertion message is the status name, so a failure shows which state
 * left the wrong views visible.
 */
package app.ui.loadmore

import android.view.View
import android.widget.FrameLayout
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.fenlenia.jiaoyou.R

/** The list footer shows the view of each load state and hides the others. */
@RunWith(RobolectricTestRunner::class)
class ListFooterLoadStatesTest {
    @Test
    fun eachStateShowsItsView() {
        val footer = LoadMoreFooterView()
        val holder = BaseViewHolder(footer.getRootView(FrameLayout(RuntimeEnvironment.getApplication())))
        val expected = mapOf(
            LoadMoreStatus.Loading to R.id.load_more_loading_view,
            LoadMoreStatus.Complete to R.id.load_more_load_complete_view,
            LoadMoreStatus.End to R.id.load_more_load_end_view,
            LoadMoreStatus.Fail to R.id.load_more_load_fail_view,
        )
        for ((status, shown) in expected) {
            footer.convert(holder, 0, status)
            // Collects which of the four state views are visible now; the expected result is a
            // one-element list.
            val visible = expected.values.filter { holder.getView<View>(it).visibility == View.VISIBLE }
            assertEquals(status.name, listOf(shown), visible)
        }
    }
}

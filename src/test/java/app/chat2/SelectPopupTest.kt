/*
 * Shows SelectPopup over a plain View in a bare activity, with two choices (the first one marked)
 * and a callback that records the tapped position and choice. The popup's list is laid out by hand
 * so its rows exist, and each row's label and toggle state are read. The second row is then
 * clicked, and the test checks that the callback got position 1 with the second item and that the
 * popup closed.
 */
package app.chat2

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.abc.imchatui.Constant
import com.altaza.views.SwitchImageButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tv.fenlenia.jiaoyou.R

/** The list-choice popup: the current choice is marked, a tapped choice is handed back and the popup closes. */
@RunWith(RobolectricTestRunner::class)
class SelectPopupTest {

    @Test
    fun aTappedChoiceIsHandedBackAndThePopupCloses() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val anchor = View(activity).also { activity.setContentView(it) }
        val items = listOf(
            SelectPopup.SelectInfo(true, "按时间", Constant.MsgRankType.TIME_RANK_TYPE),
            SelectPopup.SelectInfo(false, "按在线", Constant.MsgRankType.values().last()),
        )
        var picked: Pair<Int, SelectPopup.SelectInfo>? = null
        // setMarginTop and showAtView are chained, and showAtView returns the popup itself, which
        // the assertions use.
        val popup = SelectPopup(activity, items) { position, info -> picked = position to info }.setMarginTop(0).showAtView(anchor)
        assertTrue(popup.isShowing)

        val list = popup.contentView.findViewById<RecyclerView>(R.id.recycler_view)
        // RecyclerView creates its rows only on layout, so the list is measured and laid out by
        // hand first.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1000, 1000)
        assertEquals(listOf("按时间", "按在线"), (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_sort_order).text.toString() })
        // The first SelectInfo field is the marked state, and each row's toggle reflects it.
        assertEquals(listOf(true, false), (0 until list.childCount).map { list.getChildAt(it).findViewById<SwitchImageButton>(R.id.toggle_btn).isChecked })

        list.getChildAt(1).performClick()
        assertEquals(1 to items[1], picked)
        assertFalse(popup.isShowing)
    }
}

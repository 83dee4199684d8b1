/*
 * Adds gapPx below each row except the last, judged against the adapter's item count.
 */
package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spaces the rows of a list: a gap under each row but the last. */
class ListItemDecoration(private val gapPx: Int = 1) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // With no adapter, last is -1 and no row gets a gap; NO_POSITION (-1) also falls outside
        // the range.
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.set(0, 0, 0, if (position in 0 until last) gapPx else 0)
    }
}

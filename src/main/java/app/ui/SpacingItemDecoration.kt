package app.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps of [spacing] pixels between the items of a grid of [spanCount] columns (1 for a list),
 * and around the outside too when [includeEdge].
 */
class SpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean,
) : RecyclerView.ItemDecoration() {

    /** A list with [spacing] between items. */
    constructor(spacing: Int) : this(1, spacing, false)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view being removed or not yet bound has no adapter position and gets no spacing.
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        if (includeEdge) {
            // With edges, each column gives up its share of the gap. For spanCount 3 and spacing
            // 30, the columns get left/right insets of 30/10, 20/20 and 10/30. Every cell loses 40
            // in total, and every gap is 30.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) outRect.top = spacing
            outRect.bottom = spacing
        } else {
            // Without edges, spanCount 3 and spacing 30 give left/right insets of 0/20, 10/10 and
            // 20/0. The outer sides stay flush and the inner gaps are 30, and only rows after the
            // first get a top gap.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) outRect.top = spacing
        }
    }
}

/*
 * Keeps an adapter's rows in a read-only List that is swapped for a new one on each change.
 * Appends build a new list and announce only the inserted range, while replacements redraw every
 * row.
 */
package app.feed.list

import android.content.Context
import com.altaza.main.feed.AdapterLoadingView
import com.altaza.main.feed.RecyclerListViewWrapper

abstract class ListAdapter<T>(loadingClickListener: AdapterLoadingView.LoadingClickListener, context: Context) :
    RecyclerListViewWrapper.Adapter<List<T>, List<T>>(
        loadingClickListener,
        context
    ) {

    var items: List<T> = emptyList()

    override fun getDataSize(): Int {
        return items.size
    }


    override fun getItemCount(): Int {
        // An empty list yields no rows at all; otherwise the base adapter's count is used.
        return if (items.isEmpty()) 0 else super.getItemCount()
    }

    override fun addItems(t: List<T>?) {
        if (null == t) return

        // Captured before appending: with 3 items and 2 new ones, rows 3 and 4 are announced.
        val positionStart = items.size
        items = items + t
        notifyItemRangeInserted(positionStart, t.size)
    }

    override fun replaceItems(t: List<T>?) {
        if (null == t) return
        items = t
        notifyDataSetChanged()
    }
}

/*
 * Holds a grid's RecyclerView, items and callback between attach and release, and passes canSelect
 * on to the callback.
 */
package k.l0.w0.e

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** The selection state of one grid: which callback decides, for the list it shows, whether more may be picked. */
class SelectionManager<T> {
    private var callback: SelectionCallback? = null
    private var list: RecyclerView? = null
    var items: List<T> = emptyList()
        private set

    /**
     * Stores the list, the items and the callback, replacing any from an earlier attach. The items
     * list is kept as given, not copied.
     */
    fun attach(root: ViewGroup, context: Context, recyclerView: RecyclerView, items: List<T>, callback: SelectionCallback) {
        this.list = recyclerView
        this.items = items
        this.callback = callback
    }

    /** False before attach and after release. */
    fun canSelect(limitCount: Int, position: Int): Boolean = callback?.canSelect(limitCount, position) ?: false

    /**
     * Drops all three references and leaves items empty until the next attach.
     */
    fun release() {
        callback = null
        list = null
        items = emptyList()
    }
}

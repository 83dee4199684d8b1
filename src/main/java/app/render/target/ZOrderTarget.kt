package app.render.target

import app.live.widget.LiveWidgetItem
import java.util.TreeSet

/**
 * Base class for coverable targets.
 */
abstract class ZOrderTarget {

    /** Orders widgets by zOrder, then by sub zOrder, then by hash code. */
    val zOrderComparator: Comparator<LiveWidgetItem> = Comparator { w1, w2 ->
        // grow: 0, 1, 2, 3, 4,
        if (w1.zOrder() == w2.zOrder()) {
            // Widgets with equal zOrder and subZOrder fall back to hash code, so two distinct
            // widgets only collide in the TreeSet when their hash codes also match.
            if (w1.subZOrder() == w2.subZOrder()) {
                w1.hashCode().compareTo(w2.hashCode())
            } else {
                w1.subZOrder().compareTo(w2.subZOrder())
            }
        } else {
            w1.zOrder().compareTo(w2.zOrder())
        }
    }

    /**
     * TreeSet relies on the comparator for membership, so changing a widget's zOrder while it is
     * stored leaves it at a stale position until reorderWidget rebuilds the set.
     */
    private val widgets = TreeSet(zOrderComparator)

    fun getWidgets(): TreeSet<LiveWidgetItem> {
        return widgets
    }

    fun containsWidget(widget: LiveWidgetItem): Boolean {
        for (w in widgets) {
            // Compares by hash code with a linear scan instead of TreeSet.contains, which still
            // finds a widget whose z-order changed after insertion.
            if (w.hashCode() == widget.hashCode()) {
                return true
            }
        }
        return false
    }

    /**
     * Rebuilds the sorted set if the given widget is present and reapplies the z-order.
     */
    fun reorderWidget(widget: LiveWidgetItem) {
        if (containsWidget(widget)) {
            // make sorting again
            val sorted = widgets.sortedWith(zOrderComparator)
            widgets.clear()
            widgets.addAll(sorted)
            // apply zOrders from the widgets
            processZorder()
        }
    }

    /**
     * Apply zOrder from the widgets.
     */
    abstract fun processZorder()

}

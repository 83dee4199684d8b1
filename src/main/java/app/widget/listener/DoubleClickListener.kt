/*
 * Receives the tapped tab's view when a tab is double-tapped.
 */
package app.widget.listener

import android.view.View

/** A double tap on a tab of the main screen's tab bar. */
interface DoubleClickListener {
    fun onDoubleClick(view: View)
}

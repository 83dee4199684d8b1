/*
 * Callback for a double tap on a view, which may be null.
 */
package app.ui.loadmore

import android.view.View

interface OnDoubleTapListener {
    fun onDoubleTap(v: View?)
}

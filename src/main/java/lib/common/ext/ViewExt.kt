/*
 * Reads the platform status_bar_height dimension by name and adds it to the view's current top
 * padding.
 */
package lib.common.ext

import android.annotation.SuppressLint
import android.view.View

/** Pads the view's top by the status bar's height, for a page drawn under the status bar. */
@SuppressLint("InternalInsetResource", "DiscouragedApi")
fun View.applyStatusBarPadding() {
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    // A missing resource adds 0, and each call adds the height again.
    val height = if (id > 0) resources.getDimensionPixelSize(id) else 0
    setPadding(paddingLeft, paddingTop + height, paddingRight, paddingBottom)
}

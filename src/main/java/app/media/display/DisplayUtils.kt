/*
 * Multiplies by the system density. For example, 8 dp at density 3 gives 24 px, and the result is
 * not rounded.
 */
package app.media.display

import android.content.res.Resources

/** Display sizes for drawing and animating: density-independent pixels in screen pixels. */
object DisplayUtils {
    @JvmStatic
    fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
}

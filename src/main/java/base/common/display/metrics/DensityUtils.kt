/*
 * Multiplies dp by the system display density, read fresh on every call; the Int forms round to
 * nearest, so 3 dp at density 1.5 gives 5 px.
 */
package base.common.display.metrics

import android.content.res.Resources

/** dp to pixels with the display's density. */
object DensityUtils {
    private val density: Float
        get() = Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun dp(value: Int): Int = Math.round(value * density)

    @JvmStatic
    fun dp(value: Float): Float = value * density

    @JvmStatic
    fun dpToPx(value: Int): Int = dp(value)
}

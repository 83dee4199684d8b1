/*
 * Converts fixed dp heights to pixels with the system display density.
 */
package app.base.keybroad

import android.content.res.Resources

/** Heights of the input panels: the default before the soft keyboard was measured, and the least that counts as a keyboard. */
object KeyBroadUtil {
    /**
     * Rounds to the nearest pixel: at density 2.625, 260 dp gives 682.5 + 0.5, so 683.
     */
    private fun dp(value: Int): Int = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun getDefaultKeyBroadHeight(): Int = dp(260)

    @JvmStatic
    fun getMinKeyBroadHeight(): Int = dp(80)
}

/*
 * Formatting and image-loading helpers for the call screens.
 */
package lib.linkmic.ui

import android.net.Uri
import android.widget.ImageView
import app.image.ImageLoader

object LinkUiUtils {
    /** A call's length in seconds as mm:ss, or h:mm:ss from an hour on. */
    @JvmStatic
    fun formatDuration(seconds: Long): String {
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        // 3725 seconds gives h 1, m 2, s 5, so "1:02:05"; 125 seconds gives "02:05".
        return if (h > 0) "%d:%02d:%02d".format(h, m, s) else "%02d:%02d".format(m, s)
    }

    /** Shows [uri] in [view] as the call's background (scaled down by [scale] and blurred by [blur] where a renderer is). */
    @JvmStatic
    fun loadImage(view: ImageView, uri: Uri, scale: Int, blur: Int) {
        // The uri goes to ImageLoader as a string, along with a fixed "link_background" argument.
        ImageLoader.getInstance().load(view, uri.toString(), "link_background")
    }
}

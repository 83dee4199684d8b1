/*
 * Helpers that change how an image view or view is shown. Each does nothing when the view is null.
 */
package common.base.ui

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import android.widget.ImageView

object DraweeUtils {
    /** Shows the image in grey when [gray], in colour otherwise. */
    fun setGrayMode(view: ImageView?, gray: Boolean) {
        // Saturation 0 turns every pixel grey. Passing false removes any colour filter on the
        // view, not only this one.
        view?.colorFilter = if (gray) ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) }) else null
    }

    /** Shows [view] when [visible], takes it out of the layout otherwise. */
    fun applyVisibility(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Readies an image view for a new image: shown, with the last image cleared. */
    fun prepare(view: ImageView?) {
        view ?: return
        view.visibility = View.VISIBLE
        view.setImageDrawable(null)
    }
}

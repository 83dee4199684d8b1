package common.base.ui

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.widget.ImageView

object DraweeUtils {
    /** Shows the image in grey when [gray], in colour otherwise. */
    fun setGrayMode(view: ImageView?, gray: Boolean) {
        view?.colorFilter = if (gray) ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) }) else null
    }
}

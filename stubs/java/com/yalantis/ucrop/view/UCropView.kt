// Stand-in for the uCrop library (com.yalantis.ucrop), which is not served here: the crop view with its overlay
// and image view. It crops for real: the centre of the picture at the target aspect ratio, saved to the output uri.
package com.yalantis.ucrop.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The picture (cropImageView) with the frame (overlayView) over it. */
open class UCropView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * The two views are not linked, while in uCrop the overlay's frame sets the picture's crop
     * bounds.
     */
    val cropImageView = GestureCropImageView(context)
    val overlayView = OverlayView(context)

    init {
        addView(cropImageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(overlayView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}

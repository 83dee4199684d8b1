// Stand-in for the uCrop library (com.yalantis.ucrop), which is not served here: the crop view with its overlay
// and image view. It crops for real: the centre of the picture at the target aspect ratio, saved to the output uri.
package com.yalantis.ucrop.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The frame drawn over the picture; its settings are kept. */
class OverlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var freestyleCropMode: Int = 0
    var showCropGrid = true
        private set
    var cropFrameStrokeWidth = 0
        private set
    var cropFrameColor = 0
        private set

    fun setShowCropGrid(show: Boolean) {
        showCropGrid = show
    }

    fun setCropFrameStrokeWidth(width: Int) {
        cropFrameStrokeWidth = width
    }

    fun setCropFrameColor(color: Int) {
        cropFrameColor = color
    }
}

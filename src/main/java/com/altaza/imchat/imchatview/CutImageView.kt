/*
 * Keeps the frame filled: center-crop scales the picture until it covers both width and height,
 * then trims the overflow evenly.
 */
package com.altaza.imchat.imchatview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** The frame of a chat image bubble: sized to the image and cropped to it (the tap and long-press target). */
class CutImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    init {
        scaleType = ScaleType.CENTER_CROP
    }
}

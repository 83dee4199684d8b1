/*
 * Draws a filled bar from the left edge whose width is the recorded time's share of maxDuration.
 */
package com.altaza.imchat.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** The bar that grows while a voice message is recorded, full at the longest recording. */
class VoiceProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val paint = Paint().apply { color = 0xFF4CAF50.toInt() }
    var maxDuration = 60_000L
    var progress = 0L
        private set

    fun setProgress(durationMillis: Long) {
        // Clamped to 0..maxDuration so the bar never runs past the view's right edge.
        progress = durationMillis.coerceIn(0L, maxDuration)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With a width of 300 px, progress 15,000 and maxDuration 60,000, the bar is 75 px wide.
        canvas.drawRect(0f, 0f, width * progress.toFloat() / maxDuration, height.toFloat(), paint)
    }
}

/*
 * Pairs a swappable background with a progress ring: setStatusDrawable and resetStatusDrawable
 * swap the background, and setProgress feeds the value that onDraw turns into a clockwise arc.
 */
package com.altaza.imchat.imchatview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The record button's frame: shows the record status drawable behind the button and draws the
 * recorded share of the longest voice message (0..1) as an arc round it.
 */
class RecordProgressLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    /**
     * Read while the layout is built, after the superclass has applied the XML attributes, so it
     * keeps the background given in XML for resetStatusDrawable to return to.
     */
    private val defaultDrawable: Drawable? = background
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE; strokeWidth = 6f; color = 0xFFE53935.toInt()
    }
    private val arc = RectF()
    private var progress = 0f

    init { setWillNotDraw(false) }

    fun setStatusDrawable(drawable: Drawable?) { background = drawable }

    fun resetStatusDrawable() { background = defaultDrawable }

    fun setProgress(value: Float) { progress = value.coerceIn(0f, 1f); invalidate() }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Inset by 3 px, half the 6 px stroke, because a stroke straddles its path; the ring then
        // stays inside the view.
        arc.set(3f, 3f, width - 3f, height - 3f)
        // Starts at -90 degrees, the top, and sweeps clockwise: progress 0.25 draws 90 degrees,
        // ending at the right side.
        canvas.drawArc(arc, -90f, 360f * progress, false, paint)
    }
}

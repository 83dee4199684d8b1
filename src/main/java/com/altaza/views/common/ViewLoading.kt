package com.altaza.views.common

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A loading overlay: a spinner and a cancel text that hides the overlay. With [hideCancel] the
 * cancel text is not offered; with [autoHide] the overlay hides itself after [AUTO_HIDE_MS]; with
 * [autoShow] it shows itself when attached to a window.
 */
class ViewLoading @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val cancelView = TextView(context).apply {
        text = "取消"
        setPadding(24, 24, 24, 24)
        setOnClickListener { this@ViewLoading.visibility = GONE }
    }

    var hideCancel: Boolean = true
        set(value) {
            field = value
            cancelView.visibility = if (value) GONE else VISIBLE
        }

    var autoHide: Boolean = true
    var autoShow: Boolean = false

    private val hideRunnable = Runnable { visibility = GONE }

    init {
        isClickable = true
        addView(ProgressBar(context), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(cancelView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM))
        cancelView.visibility = GONE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (autoShow) visibility = VISIBLE
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        removeCallbacks(hideRunnable)
        if (visibility == VISIBLE && autoHide) postDelayed(hideRunnable, AUTO_HIDE_MS)
    }

    companion object {
        const val AUTO_HIDE_MS = 15_000L
    }
}

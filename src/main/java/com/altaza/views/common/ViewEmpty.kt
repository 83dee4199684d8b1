package com.altaza.views.common

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/** The empty page of a list: a line of text and, under it, a button that leads elsewhere (hidden until given). */
class ViewEmpty(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val textView = TextView(context).apply { gravity = Gravity.CENTER; setTextColor(0xFF999999.toInt()) }

    /** The button under the text. */
    val jumpView: Button = Button(context).apply { visibility = View.GONE }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(textView)
        addView(jumpView)
    }

    fun setEmptyText(text: String) {
        textView.text = text
    }

    fun setJumpBtnText(text: String) {
        jumpView.text = text
    }

    fun setJumpListener(listener: View.OnClickListener) = jumpView.setOnClickListener(listener)
}

/*
 * Builds a fixed grid of tappable emoji once, at construction, and writes the tapped one into
 * whichever field attach last gave it; with no field attached, taps do nothing.
 */
package com.altaza.imchat.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.GridLayout
import android.widget.TextView

/** The emoji panel of the chat input: a tapped emoji goes into the input field at the cursor. */
class EmojiView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    GridLayout(context, attrs) {

    private var input: EditText? = null

    init {
        columnCount = 8
        for (code in EMOJIS) {
            // Code points above 0xFFFF need a two-char surrogate pair, so the text is built from
            // the whole code point rather than cast to one char.
            val text = String(Character.toChars(code))
            addView(TextView(context).apply {
                this.text = text
                textSize = 24f
                gravity = Gravity.CENTER
                setPadding(12, 12, 12, 12)
                setOnClickListener { insert(text) }
            })
        }
    }

    /** The field the emoji go into. */
    fun attach(editText: EditText?) {
        input = editText
    }

    private fun insert(emoji: String) {
        val field = input ?: return
        // selectionStart is -1 when the field has no selection; clamping it to 0 makes the emoji
        // go in at the start.
        val start = field.selectionStart.coerceAtLeast(0)
        val end = field.selectionEnd.coerceAtLeast(0)
        // A backward selection has its start after its end; min and max order the two, and any
        // selected text is replaced by the emoji.
        field.text.replace(minOf(start, end), maxOf(start, end), emoji)
    }

    companion object {
        private val EMOJIS = intArrayOf(
            0x1F600, 0x1F601, 0x1F602, 0x1F603, 0x1F604, 0x1F605, 0x1F606, 0x1F609,
            0x1F60A, 0x1F60B, 0x1F60D, 0x1F618, 0x1F61C, 0x1F61D, 0x1F622, 0x1F62D,
            0x1F621, 0x1F633, 0x1F631, 0x1F44D, 0x1F44F, 0x1F64F, 0x2764, 0x1F339,
        )
    }
}

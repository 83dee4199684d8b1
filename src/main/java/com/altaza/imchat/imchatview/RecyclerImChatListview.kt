/*
 * A default vertical layout manager puts position 0 on top and the last adapter position at the
 * bottom.
 */
package com.altaza.imchat.imchatview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** The chat's message list: oldest on top, kept scrolled to the newest message. */
class RecyclerImChatListview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    init {
        layoutManager = LinearLayoutManager(context)
    }

    fun scrollToBottom() {
        val count = adapter?.itemCount ?: 0
        // An empty or missing adapter gives count 0, so nothing scrolls; otherwise it jumps to the
        // last row without animation.
        if (count > 0) scrollToPosition(count - 1)
    }
}

/*
 * Builds its layout in code: a vertical column whose scrolling list of gift rows takes all the
 * height left above a full-width send button. setDataResource rebuilds the rows and clears the
 * selection. A tap on a row records its index, marks only that row as selected and reports it
 * through GiftDialogListener. The send button reports the recorded gift with a count of 1. The
 * listener may be null, in which case taps only change the selection.
 */
package com.altaza.imchat

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.gift.dialog.GiftDialogListener
import app.gift.dialog.entity.GiftInfo

/**
 * One page of gifts on the gift panel: a row for each gift (name and price in coins); tapping a
 * row selects it and tells the listener, and the send button gives the selected gift, one at a
 * time.
 */
class GiftPanelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var listener: GiftDialogListener? = null
    private val rows = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private val sendButton = TextView(context).apply {
        text = "赠送"
        gravity = Gravity.CENTER
        setBackgroundColor(Color.parseColor("#FF5A7F"))
        setTextColor(Color.WHITE)
        setPadding(24, 16, 24, 16)
    }
    private var gifts: List<GiftInfo> = emptyList()
    private var selected = -1

    init {
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // Height 0 with weight 1 lets the list take whatever height the button leaves.
        column.addView(ScrollView(context).apply { addView(rows) }, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        column.addView(sendButton, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(column, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        sendButton.setOnClickListener {
            // Nothing is sent until a gift has been chosen.
            gifts.getOrNull(selected)?.let { listener?.onGiftSend(it, 1) }
        }
    }

    fun setGiftDialogListener(listener: GiftDialogListener?) {
        this.listener = listener
    }

    /** A darker page over a running call, a light one elsewhere. */
    fun setIsLinkingBackground(linking: Boolean) {
        setBackgroundColor(if (linking) Color.parseColor("#CC1E1E28") else Color.WHITE)
    }

    fun setDataResource(items: List<Any>) {
        // Items that are not GiftInfo are dropped, so row indexes count gifts only. The selection
        // resets to -1 because an old index may not match the new list.
        gifts = items.filterIsInstance<GiftInfo>()
        selected = -1
        rows.removeAllViews()
        gifts.forEachIndexed { index, gift ->
            val row = TextView(context).apply {
                // The price is in tenths of a coin.
                text = "${gift.name}  ${gift.price / 10}金币"
                setPadding(24, 20, 24, 20)
            }
            row.setOnClickListener { view ->
                selected = index
                // Clears isSelected on every other row, so at most one row shows as selected.
                for (i in 0 until rows.childCount) rows.getChildAt(i).isSelected = i == index
                listener?.onGiftClick(index, view, gift)
            }
            rows.addView(row)
        }
    }
}

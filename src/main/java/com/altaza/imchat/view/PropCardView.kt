/*
 * Rebuilds a scrollable column of text rows, one per backpack item, each time data is set; the
 * page's background follows the call state.
 */
package com.altaza.imchat.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.gift.dialog.entity.PackageInfo

/** The backpack page of the gift panel: each item the user holds, with how many. */
class PropCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val rows = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    init {
        // A ScrollView takes only one child, so the rows live in a vertical LinearLayout inside
        // it.
        addView(ScrollView(context).apply { addView(rows) }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** A darker page over a running call, a light one elsewhere. */
    fun setIsLinkingBackground(linking: Boolean) {
        setBackgroundColor(if (linking) Color.parseColor("#CC1E1E28") else Color.WHITE)
    }

    fun setDataResource(items: List<Any>) {
        // Cleared first so that a second call replaces the rows instead of adding to them; items
        // that are not PackageInfo are dropped, and an empty list leaves the page blank.
        rows.removeAllViews()
        items.filterIsInstance<PackageInfo>().forEach { item ->
            rows.addView(TextView(context).apply {
                text = "${item.name} x${item.count}"
                setPadding(24, 20, 24, 20)
            })
        }
    }
}

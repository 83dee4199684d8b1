package com.altaza.imchat

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The row of page dots under a pager; the bindings of the chat pages only hold it. */
class PageIndicator(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)

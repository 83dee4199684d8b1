package com.altaza.imchat.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The area of a chat or call page where gift animations play. The gift schedulers of those pages
 * attach it and put the playing animation into it.
 */
class VideoGiftPlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)

/*
 * A frame that shows a centred retry message across its whole area, and a tap anywhere on the
 * frame calls the listener given to setListener.
 */
package app.base.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import app.gift.listener.OnRetryListener
import tv.fenlenia.jiaoyou.R

/** A page's load error: a message that asks again when tapped. */
class ErrorLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    init {
        addView(TextView(context).apply { setText(R.string.load_error_retry); gravity = android.view.Gravity.CENTER })
    }

    fun setListener(listener: OnRetryListener?) {
        // Each call replaces the earlier click handler, and with a null listener a tap does
        // nothing.
        setOnClickListener { listener?.onRetry() }
    }
}

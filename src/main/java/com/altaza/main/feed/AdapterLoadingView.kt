/*
 * Keeps its text and visibility in step with one state value; the click handler reads that state,
 * so taps do nothing except after a failure.
 */
package com.altaza.main.feed

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import tv.fenlenia.jiaoyou.R

/**
 * The row under a paged list: "loading", "no more" or "failed, tap to retry". A tap in the failed
 * state asks the listener to load again.
 */
class AdapterLoadingView(context: Context, private val listener: LoadingClickListener?) : TextView(context) {

    interface LoadingClickListener {
        fun onLoadingClick()
    }

    enum class State { LOADING, NO_MORE, FAILED, HIDDEN }

    var state = State.HIDDEN
        private set
    /**
     * Read when setState(NO_MORE) runs, so a change shows only at the next setState.
     */
    var noMoreText: CharSequence = context.getString(R.string.listview_nomore)

    init {
        gravity = Gravity.CENTER
        // Twelve density-independent pixels in real pixels: at density 3.0 that is 36 px, top and
        // bottom.
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(0, pad, 0, pad)
        setOnClickListener { if (state == State.FAILED) listener?.onLoadingClick() }
    }

    fun setState(newState: State) {
        state = newState
        // HIDDEN takes the row out of the layout entirely with GONE.
        visibility = if (newState == State.HIDDEN) GONE else VISIBLE
        text = when (newState) {
            State.LOADING -> context.getString(R.string.listview_loading)
            State.NO_MORE -> noMoreText
            State.FAILED -> context.getString(R.string.listview_retry)
            State.HIDDEN -> ""
        }
    }
}

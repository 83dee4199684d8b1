/*
 * A thin adapter over the parent tab item that adds no state of its own.
 */
package com.evnerix.main

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.widget.listener.DoubleClickListener
import tv.fenlenia.jiaoyou.ui.view.StreamMainTabItemView

/** A tab of the user main screen's tab bar: the anchor screen's tab item under the names MainTabView uses. */
class MainTabItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    StreamMainTabItemView(context, attrs, defStyleAttr) {

    fun updateRedDot() = updateRedDotVisibility()

    fun setDoubleListener(listener: DoubleClickListener) {
        // Wraps the app's DoubleClickListener in the parent's listener type and forwards the
        // tapped view unchanged. Each call replaces the listener set before.
        doubleListener = object : DoubleTapListener {
            override fun onDoubleTap(v: View) = listener.onDoubleClick(v)
        }
    }
}

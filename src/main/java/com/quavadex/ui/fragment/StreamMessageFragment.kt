package com.quavadex.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import app.common.ui.BaseFragment
import tv.fenlenia.jiaoyou.R

/** The anchor's message tab; a double tap on its tab button scrolls it back to the top. */
class StreamMessageFragment : BaseFragment() {

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.stream_tab_page, container, false).also {
            it.findViewById<android.widget.TextView>(R.id.tv_tab_title).setText(R.string.main_tab_message)
        }

    fun onTabDoubleTap() {
        (view as? ScrollView)?.smoothScrollTo(0, 0)
    }
}

package com.quavadex.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.common.ui.BaseFragment
import app.user.UserSession
import tv.fenlenia.jiaoyou.R

/** The anchor's "my" tab: who is signed in; a page it opened for a result (request 106) hands its answer back here. */
class StreamMyFragment : BaseFragment() {

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.stream_tab_page, container, false).also {
            it.findViewById<TextView>(R.id.tv_tab_title).text = UserSession.getUserNickname().ifEmpty { getString(R.string.main_tab_my) }
        }

    /** A result that changed the profile shows the nickname as it is now. */
    fun handleActivityResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) view?.findViewById<TextView>(R.id.tv_tab_title)?.text = UserSession.getUserNickname()
    }

    companion object {
        fun newInstance(args: Bundle): StreamMyFragment = StreamMyFragment().apply { arguments = args }
    }
}

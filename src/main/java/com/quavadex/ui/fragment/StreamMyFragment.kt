/*
 * Inflates the profile tab, titles it with the signed-in nickname, and wires each row to the page
 * it opens. Two rows open ARouter paths from ROWS, and three start NaviHostActivity with a
 * FragmentType. Nothing here starts a page for a result. Results reach handleActivityResult from
 * outside, and it only refreshes the title.
 */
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
import com.alibaba.android.arouter.launcher.ARouter
import com.altaza.FragmentType
import tv.fenlenia.jiaoyou.ui.activity.NaviHostActivity
import tv.fenlenia.jiaoyou.R

/**
 * The "my" tab: who is signed in, and a row (MeBtnItemView) for each page of the profile: edit profile,
 * photos, authentication, greetings, settings. A page it opened for a result (request 106) hands its answer back here.
 */
class StreamMyFragment : BaseFragment() {

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_stream_my, container, false).also {
            // An empty nickname falls back to the tab's own name.
            it.findViewById<TextView>(R.id.tv_tab_title).text = UserSession.getUserNickname().ifEmpty { getString(R.string.main_tab_my) }
            // Each ROWS pair is a row's view id and its route path, and every click builds the
            // route anew.
            for ((row, route) in ROWS) it.findViewById<View>(row).setOnClickListener { ARouter.getInstance().build(route).navigation(activity) }
            it.findViewById<View>(R.id.me_row_authentication).setOnClickListener {
                NaviHostActivity.start(requireContext(), FragmentType.MY_AUTHENTICATION_PAGE_TYPE, null)
            }
            it.findViewById<View>(R.id.me_row_my_photos).setOnClickListener {
                NaviHostActivity.start(requireContext(), FragmentType.MY_PHOTO_PAGE_TYPE, null)
            }
            it.findViewById<View>(R.id.me_row_say_hello).setOnClickListener {
                NaviHostActivity.start(requireContext(), FragmentType.SAY_HELLO_PAGE_TYPE, null)
            }
        }

    /** A result that changed the profile shows the nickname as it is now. */
    fun handleActivityResult(resultCode: Int, data: Intent?) {
        // Unlike createView, there is no fallback here, so an empty nickname leaves the title
        // blank. Any other result code, or a missing view, changes nothing, and data is not read.
        if (resultCode == Activity.RESULT_OK) view?.findViewById<TextView>(R.id.tv_tab_title)?.text = UserSession.getUserNickname()
    }

    companion object {
        /** Each row and the page it opens. */
        private val ROWS = listOf(
            R.id.me_row_edit_profile to "/activity/profile_edit_activity",
            R.id.me_row_settings to "/app/SettingActivity",
        )

        /**
         * The bundle is set as the arguments as it is; nothing in this class reads them.
         */
        fun newInstance(args: Bundle): StreamMyFragment = StreamMyFragment().apply { arguments = args }
    }
}

package com.altaza.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.chat.fragment.StreamChatFragment
import app.chat.fragment.UserChatFragment
import app.core.base.BaseActivity
import app.user.UserSession
import com.altaza.bean.AuchorBean

/**
 * The private chat with one user. It hosts the anchor's or the user's chat page (by the logged-in
 * role) and hands it the other user as argument [KEY_USER] and where the chat was opened from as
 * [KEY_FLAG].
 */
class ImChatActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = android.R.id.content + 1 }
        setContentView(container)
        if (savedInstanceState == null) {
            val page: Fragment = if (UserSession.isAnchor()) StreamChatFragment() else UserChatFragment()
            page.arguments = intent.extras
            supportFragmentManager.beginTransaction().add(container.id, page).commit()
        }
    }

    companion object {
        const val KEY_USER = "key_user"
        const val KEY_FLAG = "flag"

        @JvmStatic
        @JvmOverloads
        fun start(context: Context?, user: AuchorBean, flag: String = "") {
            context ?: return
            val intent = Intent(context, ImChatActivity::class.java)
                .putExtra(KEY_USER, user)
                .putExtra(KEY_FLAG, flag)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /** Opens the chat with a user known only by id, name and avatar. */
        @JvmStatic
        fun start(context: Context?, userId: String, nickname: String?, avatar: String?) {
            val user = AuchorBean()
            user.uid = userId
            user.nickname = nickname
            user.avatar = avatar
            start(context, user)
        }
    }
}

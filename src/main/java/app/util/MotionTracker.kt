package app.util

import android.content.Context
import app.user.UserSession
import com.alibaba.android.arouter.launcher.ARouter
import tv.fenlenia.jiaoyou.ui.activity.BaseUserInfo

/** After a login without a gender: opens the page where the new user fills in nickname and gender. */
object MotionTracker {
    @JvmStatic
    fun start(context: Context) {
        val info = BaseUserInfo(
            uid = UserSession.uid(),
            nickname = UserSession.getNickname(),
            gender = UserSession.gender(),
            avatar = UserSession.getUserAvatar(),
        )
        ARouter.getInstance().build("/activity/login_fill_info_activity")
            .withParcelable("baseinfo", info)
            .navigation(context)
    }
}

package app.zenrario.fragment

import app.user.UserSession
import app.base.activity.ActivityStack
import tv.fenlenia.jiaoyou.ui.activity.MainActivity
import tv.fenlenia.jiaoyou.ui.activity.StreamMainActivity

/**
 * 打开主界面
 */
fun openMainActivity(keepTopActivity: Boolean, tab: Int = 0) {
    // Anchors open StreamMainActivity with the given tab, and everyone else gets MainActivity
    // without it; keepTopActivity is unused.
    if (UserSession.isAnchor()) {
        StreamMainActivity.start(ActivityStack.getInstance().topActivity, tab)
    } else {
        MainActivity.start(ActivityStack.getInstance().topActivity)
    }
}

fun openHomeTab() {
    // The home tab is opened on the main screen that matches the user's role.
    if (UserSession.isAnchor()) {
        StreamMainActivity.openHome(ActivityStack.getInstance().topActivity)
    } else {
        MainActivity.openHome(ActivityStack.getInstance().topActivity)
    }
}

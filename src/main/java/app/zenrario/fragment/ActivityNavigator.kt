/*
 * Opens the main screen from the activity on top of the activity stack: the streaming main screen
 * when the session is an anchor, the regular main screen otherwise.
 */
package app.zenrario.fragment

import android.content.Context
import app.user.UserSession
import app.base.activity.ActivityStack
import tv.fenlenia.jiaoyou.ui.activity.MainActivity
import com.quavadex.ui.StreamMainActivity

/**
 * 打开主界面
 */
fun openMainActivity(keepTopActivity: Boolean, tab: Int = 0) {
    if (UserSession.isAnchor()) {
        startStreamMain(ActivityStack.getInstance().topActivity, tab)
    } else {
        MainActivity.start(ActivityStack.getInstance().topActivity)
    }
}

fun openHomeTab() {
    // Anchors have no separate home call, so their home tab is reached by opening the streaming
    // main screen on tab 0.
    if (UserSession.isAnchor()) {
        startStreamMain(ActivityStack.getInstance().topActivity, 0)
    } else {
        MainActivity.openHome(ActivityStack.getInstance().topActivity)
    }
}

/** The anchor's main screen on [tab], from the top activity (none: nothing opens). */
private fun startStreamMain(context: Context?, tab: Int) {
    if (context == null) return
    StreamMainActivity.start(context, tab)
}

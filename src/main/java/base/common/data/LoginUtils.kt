/*
 * Gates screens on UserSession's login state and opens the login page by class name when logged
 * out. It also collects view helpers for dialog windows, the status bar and null-tolerant view
 * calls. Every member is JvmStatic, so Java callers reach them as static methods.
 */
package base.common.data

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import app.base.activity.ActivityStack
import app.media.statusbar.StatusBarUtils
import app.user.UserSession
import com.altaza.views.TopBarView
import tv.fenlenia.jiaoyou.BaseApplication

/** The login gate of the screens, and the small window and status bar helpers they share. */
object LoginUtils {
    /**
     * The page is started by class name, so this module needs no compile-time link to that
     * activity.
     */
    private const val LOGIN_PAGE = "tv.fenlenia.jiaoyou.ui.activity.LoginPageActivity"

    @JvmStatic
    fun isLoggedIn(): Boolean = UserSession.isLoggedIn()

    /**
     * Gives the same answer as isLoggedIn.
     */
    @JvmStatic
    fun isLogin(): Boolean = UserSession.isLoggedIn()

    /** True when logged in; otherwise opens the login page and returns false. */
    @JvmStatic
    fun checkLogin(): Boolean {
        if (UserSession.isLoggedIn()) return true
        openLoginPage()
        return false
    }

    /** Like [checkLogin], and tells the user why the login page opens. */
    @JvmStatic
    fun checkLoginWithTip(): Boolean {
        if (UserSession.isLoggedIn()) return true
        Toast.makeText(BaseApplication.getInstance(), "请先登录", Toast.LENGTH_SHORT).show()
        openLoginPage()
        return false
    }

    private fun openLoginPage() {
        // Prefers the top activity. Only the application context needs FLAG_ACTIVITY_NEW_TASK,
        // because starting an activity from a non-activity context without it throws.
        val context: Context = ActivityStack.getInstance().getTopActivity() ?: BaseApplication.getInstance()
        val intent = Intent().setClassName(context, LOGIN_PAGE)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            // No login page in this build: the caller still gets false.
        }
    }

    /** A dialog window as wide as the screen, without the platform's dim padding. */
    @JvmStatic
    fun applyWindowStyle(dialog: Dialog) {
        dialog.window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            // Clearing the decor view's padding lets the full width reach the screen edges.
            decorView.setPadding(0, 0, 0, 0)
        }
    }

    /** Moves the view's content below the status bar (top padding). */
    @JvmStatic
    fun fitStatusBar(view: View?) {
        view ?: return
        val height = StatusBarUtils.getStatusBarHeight(view.context)
        // Replaces the top padding instead of adding to it, so a second call leaves the same
        // result.
        view.setPadding(view.paddingLeft, height, view.paddingRight, view.paddingBottom)
    }

    /** Makes the view exactly as tall as the status bar (a spacer). */
    @JvmStatic
    fun fitStatusBarHeight(view: View?) {
        view ?: return
        val height = StatusBarUtils.getStatusBarHeight(view.context)
        // A view with no layout params yet gets full-width ones; the height is then set either
        // way.
        val params = view.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        params.height = height
        view.layoutParams = params
    }

    @JvmStatic
    fun hide(view: View?) {
        // GONE, so the view also gives up its space in the layout.
        view?.visibility = View.GONE
    }

    @JvmStatic
    fun setOnClick(view: View?, action: (View) -> Unit) {
        view?.setOnClickListener { action(it) }
    }

    /** A top bar under a transparent status bar: its content starts below the bar. */
    @JvmStatic
    fun setupTopBar(topBar: TopBarView?) {
        fitStatusBar(topBar)
    }
}

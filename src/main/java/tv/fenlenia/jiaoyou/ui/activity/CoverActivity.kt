/*
 * Opened at start-up, it picks the next screen from the stored session and then finishes inside
 * onCreate, whichever branch ran. The follow-up screen is already launched by then, so this screen
 * does not stay behind it in the back stack.
 */
package tv.fenlenia.jiaoyou.ui.activity

import android.os.Bundle
import app.account.AccountUtils
import app.core.base.BaseActivity
import app.user.UserSession
import tv.fenlenia.jiaoyou.R

/**
 * The splash, the app's launcher: a stored session takes the steps after login (which open its role's
 * main screen), no stored session goes to the login page; then it closes.
 */
class CoverActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cover)
        if (UserSession.isLoggedIn()) {
            AccountUtils.proceedAfterLogin(this)
        } else {
            LoginPageActivity.launch(this)
        }
        finish()
    }
}

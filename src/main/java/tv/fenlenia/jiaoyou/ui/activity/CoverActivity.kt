package tv.fenlenia.jiaoyou.ui.activity

import android.os.Bundle
import app.core.base.BaseActivity
import app.user.UserSession
import app.zenrario.fragment.openMainActivity
import tv.fenlenia.jiaoyou.R

/**
 * The splash, the app's launcher: it goes on to the main screen of the stored session's role, or to
 * the login page when no session is stored, and closes.
 */
class CoverActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cover)
        if (UserSession.isLoggedIn()) {
            openMainActivity(false)
        } else {
            LoginPageActivity.launch(this)
        }
        finish()
    }
}

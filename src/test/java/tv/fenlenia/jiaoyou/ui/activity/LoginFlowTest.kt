/*
 * Follows one new user from the launcher's CoverActivity through LoginPageActivity,
 * LoginAndRegisterActivity, ProfileGuideActivity and MainActivity, then logs out. Each page is
 * built by hand from the intent the previous page started, which next pulls off Robolectric's
 * started-activity queue. Along the way the test checks several things: the carrier SDK was
 * initialised, the backend's SMS code logs the user in, and the guide saves nickname and gender to
 * the backend user. It also checks that logout clears both the local session and the backend
 * session.
 */
package tv.fenlenia.jiaoyou.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import app.account.AccountUtils
import app.feature.profile.ProfileGuideActivity
import app.user.UserSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import quicklogin.prelogin.util.SdkConfig
import tv.fenlenia.jiaoyou.AppBackend
import tv.fenlenia.jiaoyou.AppBackend.waitUntil
import tv.fenlenia.jiaoyou.R
import java.util.concurrent.TimeUnit

/**
 * A new user from the launcher: phone login with the code the backend sent, nickname and gender in
 * the profile guide,
 * the main screen of the user's role, and logout back to the login page.
 */
@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Pages start their successors from callbacks, so this polls the queue; what names the awaited
     * page for waitUntil.
     */
    private fun next(what: String): Intent {
        var intent: Intent? = null
        waitUntil(what) { intent = shadowOf(app).nextStartedActivity; intent != null }
        return intent!!
    }

    @Test
    fun aNewUserLogsInFillsInInfoReachesTheMainScreenAndLogsOut() {
        val backend = AppBackend.backend
        // The manifest's launcher entry must be CoverActivity, the real start of the flow.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(CoverActivity::class.java.name, launch.component!!.className)
        Robolectric.buildActivity(CoverActivity::class.java, launch).setup()

        val toLogin = next("the login page")
        assertEquals(LoginPageActivity::class.java.name, toLogin.component!!.className)
        // The page asks the carrier SDK (OneKeyLogin.init refreshes its config); with no SIM it knows no carrier.
        val inits = SdkConfig.getInstance(app).initCount
        // The count is read before the page is built, so only the page's own init can raise it.
        val login = Robolectric.buildActivity(LoginPageActivity::class.java, toLogin).setup().get()
        assertTrue(SdkConfig.getInstance(app).initCount > inits)
        assertEquals(View.GONE, login.findViewById<View>(R.id.btn_one_key_login).visibility)
        // The agreement must be ticked first; without it the phone-login button only shows a tip,
        // as LoginRulesTest checks.
        login.findViewById<View>(R.id.btn_agreement).performClick()
        login.findViewById<View>(R.id.btn_phone_login).performClick()

        val toPhone = next("the phone login")
        assertEquals(LoginAndRegisterActivity::class.java.name, toPhone.component!!.className)
        val phone = Robolectric.buildActivity(LoginAndRegisterActivity::class.java, toPhone).setup().get()
        phone.findViewById<EditText>(R.id.edit_phone_number).setText("13800001111")
        // On this page tv_change_one requests the SMS code and then runs a countdown that disables
        // the button.
        phone.findViewById<View>(R.id.tv_change_one).performClick()
        val codeButton = phone.findViewById<View>(R.id.tv_change_one)
        waitUntil("the SMS code and its countdown") { AppBackend.codeFor("13800001111") != null && !codeButton.isEnabled }
        assertFalse(phone.findViewById<View>(R.id.tv_change_one).isEnabled)
        // On this page edit_nickname is the code field; it receives the code the backend issued
        // for the number.
        phone.findViewById<EditText>(R.id.edit_nickname).setText(AppBackend.codeFor("13800001111"))
        phone.findViewById<View>(R.id.btn_next).performClick()

        val toGuide = next("the profile guide")
        assertTrue(UserSession.isLoggedIn())
        assertEquals(ProfileGuideActivity::class.java.name, toGuide.component!!.className)
        val guide = Robolectric.buildActivity(ProfileGuideActivity::class.java, toGuide).setup().get()
        val nickname = guide.findViewById<EditText>(R.id.tv_nickname)
        nickname.setText("晴天小鹿")
        guide.findViewById<View>(R.id.rb_male).performClick()
        guide.findViewById<View>(R.id.btn_next).performClick()
        // The avatar page and the profile questions can be skipped.
        waitUntil("the avatar page") { guide.findViewById<View>(R.id.btn_upload_head_pic) != null }
        guide.findViewById<View>(R.id.tv_skip).performClick()
        waitUntil("the profile questions") { guide.findViewById<View>(R.id.question_list_view) != null }
        guide.findViewById<View>(R.id.tv_skip).performClick()

        val toMain = next("the main screen")
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)
        val user = backend.users.getValue(UserSession.uid())
        assertEquals(nickname.text.toString(), user.baseInfo.nickname)
        assertEquals(1, user.baseInfo.gender)
        // The guide finishes itself once it has started the main screen.
        assertTrue(guide.isFinishing)
        Robolectric.buildActivity(MainActivity::class.java, toMain).setup()

        AccountUtils.requestLogout()
        val toLoginAgain = next("the login page after logout")
        assertEquals(LoginPageActivity::class.java.name, toLoginAgain.component!!.className)
        assertFalse(UserSession.isLoggedIn())
        // Logout must also remove the backend session; containsValue checks that no token still
        // maps to this uid.
        assertFalse(backend.sessions.containsValue(user.uid))
    }
}

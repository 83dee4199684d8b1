/*
 * Checks the rules that LoginPageActivity and LoginAndRegisterActivity apply before a user gets
 * in. Without the agreement, the login buttons only show a tip, which hides after a few seconds.
 * One-key login with no app key falls back to phone login, and a cancel from the carrier's page
 * leaves the page where it is. An empty code is refused on the page and a wrong one by the
 * backend. A user with days left before a pending account deletion sees a prompt; confirming it
 * calls the deletion off and goes on to the profile guide.
 */
package tv.fenlenia.jiaoyou.ui.activity

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.feature.profile.ProfileGuideActivity
import app.user.UserSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import quicklogin.prelogin.OneKeyLogin
import tv.fenlenia.jiaoyou.AppBackend
import tv.fenlenia.jiaoyou.AppBackend.waitUntil
import tv.fenlenia.jiaoyou.R
import tv.fenlenia.jiaoyou.onekey.OneKeyLoginHelper
import java.util.concurrent.TimeUnit

/** The rules of login: the agreement, the carrier's answer, the SMS code, a pending account deletion. */
@RunWith(RobolectricTestRunner::class)
class LoginRulesTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The app's toasts use their own layout, so the text is read from its toastText view; null
     * when no toast has been shown.
     */
    private fun latestToast(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toastText)?.text?.toString()

    private fun loginPage(): LoginPageActivity {
        return Robolectric.buildActivity(LoginPageActivity::class.java).setup().get()
    }

    /** The phone page with a code requested for [mobile]; returns the page and the code sent. */
    private fun phonePageWithCode(mobile: String): Pair<LoginAndRegisterActivity, String> {
        // The page is built without an intent, so it opens in its default phone-login state.
        val phone = Robolectric.buildActivity(LoginAndRegisterActivity::class.java).setup().get()
        phone.findViewById<EditText>(R.id.edit_phone_number).setText(mobile)
        phone.findViewById<View>(R.id.tv_change_one).performClick()
        waitUntil("the SMS code") { AppBackend.codeFor(mobile) != null }
        return phone to AppBackend.codeFor(mobile)!!
    }

    @Test
    fun withoutTheAgreementTheLoginButtonsOnlyShowTheTip() {
        val page = loginPage()
        page.findViewById<View>(R.id.btn_phone_login).performClick()
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.group_agreement_tip).visibility)
        // Nothing may start while the agreement is unticked.
        assertNull(shadowOf(app).nextStartedActivity)
        // Four seconds of looper time is enough for the tip's timer to hide it again.
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS)
        assertEquals(View.GONE, page.findViewById<View>(R.id.group_agreement_tip).visibility)
    }

    @Test
    fun aOneKeyLoginWithNoAppKeyFallsBackToPhoneLoginAndACancelKeepsThePage() {
        val page = loginPage()
        page.findViewById<View>(R.id.btn_agreement).performClick()
        // The manifest sets no app key: OneKeyLogin answers its empty-key code (2) before any carrier or prefetch step.
        page.onOneKeyLogin()
        var next: Intent? = null
        waitUntil("the phone login") { next = shadowOf(app).nextStartedActivity; next != null }
        assertEquals(LoginAndRegisterActivity::class.java.name, next!!.component!!.className)

        // The carrier's page tells OneKeyLogin the user cancelled: the page hears 6002 and stays as it is.
        OneKeyLoginHelper.prepareLogin(page)
        OneKeyLogin.getInstance().receiver.onReceive(app, Intent().putExtra("code", 50102))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aWrongCodeIsRefusedAndAnEmptyOneIsNotSent() {
        // Reading AppBackend.backend first makes sure the backend is set up before the page calls
        // it.
        AppBackend.backend
        val (phone, code) = phonePageWithCode("13800002222")
        // With the code field still empty, the page answers with a toast and sends nothing.
        phone.findViewById<View>(R.id.btn_next).performClick()
        assertEquals("请输入验证码", latestToast())

        // The wrong code is chosen to differ from the issued one: 000000, or 111111 if 000000
        // happens to be the real code.
        phone.findViewById<EditText>(R.id.edit_nickname).setText(if (code == "000000") "111111" else "000000")
        phone.findViewById<View>(R.id.btn_next).performClick()
        // The refusal text comes from the backend's answer, so the test waits for the toast.
        waitUntil("the refusal") { latestToast() == "wrong code" }
        assertFalse(UserSession.isLoggedIn())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aPendingDeletionIsCalledOffWhenTheUserGoesOn() {
        val backend = AppBackend.backend
        val (user, _) = backend.userByMobile("13800003333")
        // Twelve days left marks the account as pending deletion; the prompt must quote that
        // number.
        user.disuseLeftDays = 12
        val (phone, code) = phonePageWithCode("13800003333")
        phone.findViewById<EditText>(R.id.edit_nickname).setText(code)
        phone.findViewById<View>(R.id.btn_next).performClick()
        waitUntil("the deletion prompt") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.findViewById<TextView>(R.id.tv_disuse_message).text.contains("12"))
        // Nothing starts while the prompt is showing; login waits on the user's choice.
        assertNull(shadowOf(app).nextStartedActivity)

        dialog.findViewById<View>(R.id.confirm).performClick()
        var next: Intent? = null
        waitUntil("the profile guide") { next = shadowOf(app).nextStartedActivity; next != null }
        assertEquals(ProfileGuideActivity::class.java.name, next!!.component!!.className)
        // Confirming resets the days to 0 on the backend user, which calls the deletion off.
        assertEquals(0, user.disuseLeftDays)
    }
}

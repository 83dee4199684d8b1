/*
 * Follows real-name verification from the my tab's authentication row. The host page shows the
 * status, and a tap opens the identity-card form. The form rejects an empty name and an ID number
 * with a wrong check digit before anything reaches the stub backend. A valid pair marks the
 * session verified, stores the identity on the backend user and locks the form. The test then logs
 * out, signs in again with an SMS code, and expects the verified flag back even though logging out
 * cleared it locally.
 */
package com.quavadex.ui.fragment

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.account.AccountUtils
import app.user.UserSession
import com.evnerix.main.MainTabItemView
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
import org.robolectric.shadows.ShadowToast
import tv.fenlenia.jiaoyou.AppBackend
import tv.fenlenia.jiaoyou.AppBackend.waitUntil
import tv.fenlenia.jiaoyou.R
import tv.fenlenia.jiaoyou.ui.activity.IdentityCardActivity
import tv.fenlenia.jiaoyou.ui.activity.LoginAndRegisterActivity
import tv.fenlenia.jiaoyou.ui.activity.MainActivity
import tv.fenlenia.jiaoyou.ui.activity.NaviHostActivity

/** From the my tab, my authentication shows the status; real-name verification runs through the face check and the server, and lasts over a new sign-in. */
@RunWith(RobolectricTestRunner::class)
class RealNameVerificationTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Reads R.id.toastText inside the latest toast's view. It is null when no toast has shown or
     * the view has no such text.
     */
    private fun latestToast(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toastText)?.text?.toString()

    @Test
    fun aUserVerifiesTheRealNameFromMyAuthentication() {
        val backend = AppBackend.backend
        val user = backend.userByMobile("13920090002").first
        UserSession.update(mapOf(UserSession.KEY_UID to user.uid, UserSession.KEY_TOKEN to backend.newSession(user.uid), UserSession.KEY_ANCHOR to false))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<MainTabItemView>(R.id.bottom_tab_my).performClick()
        main.findViewById<View>(R.id.me_row_authentication).performClick()
        // The intent started by the tap is replayed to build the host, since Robolectric does not
        // start it by itself.
        val host = Robolectric.buildActivity(NaviHostActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val status = host.findViewById<TextView>(R.id.identity_card_status_text)
        assertEquals(app.getString(R.string.not_verify), status.text.toString())

        status.performClick()
        val page = Robolectric.buildActivity(IdentityCardActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val name = page.findViewById<EditText>(R.id.edit_realname)
        val number = page.findViewById<EditText>(R.id.edit_identity_cardnum)
        val next = page.findViewById<View>(R.id.btn_next)

        // The form is checked first: a name, then an ID number that passes the check digit.
        next.performClick()
        assertEquals("姓名不能为空，请重新填写", latestToast())
        name.setText("张三")
        number.setText("110105194912310021")
        next.performClick()
        // Both fields are filled, so only the number can cause this refusal. It differs from the
        // passing number only in its last character.
        assertEquals("身份证号错误", latestToast())
        // Nothing reached the backend, because the user still has no identity.
        assertNull(user.identity)

        number.setText("11010519491231002X")
        next.performClick()
        // The server call is asynchronous, so the session flag is polled instead of asserted at
        // once.
        waitUntil("the verification") { UserSession.isRealNameVerified() }
        assertEquals("张三", user.identity!!.name)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.real_name_verify_success_text).visibility)
        assertFalse(name.isEnabled)
        // The host page is still alive under the form and already shows the status as complete.
        assertEquals(app.getString(R.string.complete), status.text.toString())
        // The verified identity is read back from the server into the locked form.
        waitUntil("the identity read back") { number.text.toString() == "11010519491231002X" }

        // Logged out and signed in again with a new code, the user is still verified.
        AccountUtils.requestLogout()
        waitUntil("the logout") { !UserSession.isLoggedIn() }
        // Logging out clears the local flag, so the assertion after the new sign-in proves the
        // flag was read from the server.
        assertFalse(UserSession.isRealNameVerified())
        val login = Robolectric.buildActivity(LoginAndRegisterActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.edit_phone_number).setText(user.mobile)
        // tv_change_one asks for a code. codeFor returns null until the stub has sent one.
        login.findViewById<View>(R.id.tv_change_one).performClick()
        waitUntil("the SMS code") { AppBackend.codeFor(user.mobile) != null }
        // The code is typed into edit_nickname, the field this screen reads it from.
        login.findViewById<EditText>(R.id.edit_nickname).setText(AppBackend.codeFor(user.mobile))
        login.findViewById<View>(R.id.btn_next).performClick()
        waitUntil("the new sign-in") { UserSession.isLoggedIn() }
        assertTrue(UserSession.isRealNameVerified())
    }
}

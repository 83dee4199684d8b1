/*
 * Walks the account cancellation flow on the paused main-looper clock. A backend user is signed
 * in, settings is opened through ARouter, and the cancel row is tapped. The test advances time
 * with idleFor to watch the confirm countdown, then checks that the agreement tick is required. It
 * confirms through the alert and waits until the backend has marked the user and the session has
 * ended.
 */
package com.evnerix.main.setting

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.user.UserSession
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.UserCalls
import tv.fenlenia.jiaoyou.AppBackend
import tv.fenlenia.jiaoyou.AppBackend.waitUntil
import tv.fenlenia.jiaoyou.R
import tv.fenlenia.jiaoyou.ui.activity.LoginPageActivity
import java.time.Duration

/** The account is cancelled from the settings screen, after the 15 second countdown and the agreement tick. */
@RunWith(RobolectricTestRunner::class)
class CancelAccountTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun cancellingAfterTheCountdownAndTheTickDeletesTheAccountAndLogsOut() {
        // Points ARouter's static context at this test's application, so its navigation is
        // recorded where shadowOf(app) reads it.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        val backend = AppBackend.backend
        val user = backend.userByMobile("13920090001").first
        UserSession.update(mapOf(UserSession.KEY_UID to user.uid, UserSession.KEY_TOKEN to backend.newSession(user.uid)))
        ARouter.getInstance().build("/app/SettingActivity").navigation(app)
        val settings = Robolectric.buildActivity(SettingActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        settings.findViewById<View>(R.id.tv_setting_cancel_account).performClick()
        val page = Robolectric.buildActivity(CancellationActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val confirm = page.findViewById<TextView>(R.id.tv_confirm)

        // During the countdown a confirm does nothing, even with the agreement ticked.
        page.findViewById<View>(R.id.btn_agreement).performClick()
        // Five seconds into the 15-second countdown leave 10, which is formatted into the
        // countdown string.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(app.getString(R.string.setting_cancellation_confirm_countdown, 10), confirm.text.toString())
        confirm.performClick()
        // No dialog has appeared in this test, so a confirm during the countdown opened none.
        assertNull(ShadowDialog.getLatestDialog())

        // Another ten seconds reach 15, and the button switches to the plain confirm text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(app.getString(R.string.setting_cancellation_confirm), confirm.text.toString())
        // Without the tick it asks for it.
        page.findViewById<View>(R.id.btn_agreement).performClick()
        // The agreement was ticked at the start, so this second click clears it, and confirming
        // now asks for the tick.
        confirm.performClick()
        // The toast uses a custom view, and its text is read from the toastText view.
        assertEquals(app.getString(R.string.cancellation_agree_tip), ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toastText).text.toString())

        // A third click ticks the agreement again.
        page.findViewById<View>(R.id.btn_agreement).performClick()
        confirm.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Both the account mark and the logout happen off the main thread, so the test waits for
        // both; disuseLeftDays above 0 means the backend recorded the cancellation.
        waitUntil("the account deleted and logged out") { user.disuseLeftDays > 0 && !UserSession.isLoggedIn() }
        assertEquals(UserCalls.DISUSE_DAYS, user.disuseLeftDays)
        // Drains every recorded start. Only the last one must be the login page, so screens opened
        // earlier along the way do not matter.
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
        assertEquals(LoginPageActivity::class.java.name, opened.last())
    }
}

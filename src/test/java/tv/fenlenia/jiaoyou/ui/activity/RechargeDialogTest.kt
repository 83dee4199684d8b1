/*
 * Navigates to the H5 recharge route and checks that it opens the recharge page as a dialog
 * activity. It resets the router's stored context to this test's application and grants the
 * phone-state permission. It then waits for the intent started on the router's worker thread,
 * builds the page from it, and checks the dialog extra and the ACTION_VIEW intent the page starts
 * for the URL.
 */
package tv.fenlenia.jiaoyou.ui.activity

import android.Manifest
import android.content.Intent
import android.os.Looper
import app.media.save.JumpUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.fenlenia.jiaoyou.AppBackend

/** The H5 recharge dialog: its route opens the recharge page as a dialog over the screen. */
@RunWith(RobolectricTestRunner::class)
class RechargeDialogTest {
    /**
     * Robolectric makes a new application for each test, so this is taken per instance.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theRechargeJumpOpensTheRechargePageAsADialog() {
        // ARouter keeps the context of the first application it was started with; each test has its own.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        // Robolectric denies permissions until they are granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        JumpUtils.RechargeH5Jump.createRecharge("http://127.0.0.1/h5/recharge.html").navigate()
        // ARouter runs its interceptors on a worker thread before it starts the page.
        var started: Intent? = null
        // nextStartedActivity removes the intent it returns, so the first one is kept in started.
        AppBackend.waitUntil("the page to open") { started = shadowOf(app).nextStartedActivity; started != null }
        assertEquals(RechargeActiveDialogActivity::class.java.name, started!!.component!!.className)

        // Built from the started intent, so the route's extras, support_dialog among them, reach
        // the page.
        val dialog = Robolectric.buildActivity(RechargeActiveDialogActivity::class.java, started).setup().get()
        // Running queued main-thread work lets the page start the outside viewer.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.intent.getBooleanExtra("support_dialog", false))
        // as the page host is written (its external prefix is empty), the page goes to the outside viewer
        val outside = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, outside.action)
        // The URL is the failure message; startsWith allows for anything the page appends.
        assertTrue(outside.dataString!!, outside.dataString!!.startsWith("http://127.0.0.1/h5/recharge.html"))
    }
}

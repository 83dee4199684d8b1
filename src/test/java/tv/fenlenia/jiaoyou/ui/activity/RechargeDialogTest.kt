package tv.fenlenia.jiaoyou.ui.activity

import app.media.save.JumpUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The H5 recharge dialog (H2): the recharge jump opens it, by its route, on its page (the page host is H5PageHostTest's). */
@RunWith(RobolectricTestRunner::class)
class RechargeDialogTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theRechargeJumpOpensTheDialogOnItsPage() {
        // ARouter keeps the context of the first application it was started with; each test has its own.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        JumpUtils.RechargeH5Jump.createRecharge("https://h5.example/recharge").navigate()
        // ARouter runs its interceptors on a worker thread before it starts the page.
        var started: android.content.Intent? = null
        tv.fenlenia.jiaoyou.AppBackend.waitUntil("the page to open") { started = shadowOf(app).nextStartedActivity; started != null }
        val intent = started!!
        assertEquals(RechargeActiveDialogActivity::class.java.name, intent.component!!.className)

        assertTrue(intent.getStringExtra("URL")!!.startsWith("https://h5.example/recharge"))
    }
}

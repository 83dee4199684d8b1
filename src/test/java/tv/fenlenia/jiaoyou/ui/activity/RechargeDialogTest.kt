package tv.fenlenia.jiaoyou.ui.activity

import android.view.View
import android.webkit.WebView
import app.media.save.JumpUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.fenlenia.jiaoyou.R

/** The H5 recharge dialog (H2): opened by its route, it shows the page and closes from its button. */
@RunWith(RobolectricTestRunner::class)
class RechargeDialogTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theRechargeJumpOpensTheDialogOnItsPageAndItsButtonClosesIt() {
        // ARouter keeps the context of the first application it was started with; each test has its own.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        JumpUtils.RechargeH5Jump.createRecharge("https://h5.example/recharge").navigate()
        // ARouter runs its interceptors on a worker thread before it starts the page.
        var started: android.content.Intent? = null
        tv.fenlenia.jiaoyou.AppBackend.waitUntil("the page to open") { started = shadowOf(app).nextStartedActivity; started != null }
        val intent = started!!
        assertEquals(RechargeActiveDialogActivity::class.java.name, intent.component!!.className)

        val dialog = Robolectric.buildActivity(RechargeActiveDialogActivity::class.java, intent).setup().get()
        val page = shadowOf(dialog.findViewById<WebView>(R.id.dialog_web_view)).lastLoadedUrl
        assertTrue(page, page.startsWith("https://h5.example/recharge"))
        dialog.showLoading()
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.dialog_loading).visibility)
        dialog.findViewById<View>(R.id.dialog_close).performClick()
        assertTrue(dialog.isFinishing)
    }

    @Test
    fun aDialogWithoutAPageClosesAtOnce() {
        val dialog = Robolectric.buildActivity(ActiveDialogActivity::class.java).setup().get()
        assertTrue(dialog.isFinishing)
    }
}

/*
 * Drives the H5 pay bridge on a signed-in user's mall page. Each test posts a raw bridge message
 * straight to the host's JS interface, then waits for the host to evaluate
 * `javascript:<callback>(<json>)`. The `data` object of that JSON is read back. In these answers
 * `payResult` 2 marks a cancelled payment and 5 an order that could not be made, and `payType` 0
 * is the way the tests choose.
 */
package app.bridge.jsapi

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import app.core.web.WebManager
import app.media.save.JumpUtils
import app.user.UserSession
import com.altaza.dispatch.ActivityH5Inner
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tv.fenlenia.jiaoyou.AppBackend
import tv.fenlenia.jiaoyou.AppBackend.waitUntil

/**
 * An H5 page pays for a pack through the bridge: the order is made on the backend, the payment SDK
 * answers (unpaid: the Alipay stand-in cancels), and the page hears the outcome.
 */
@RunWith(RobolectricTestRunner::class)
class H5PayHandlersTest {
    /**
     * A new host is built for every test, with a fresh session.
     */
    private lateinit var host: ActivityH5Inner

    @Before
    fun openThePage() {
        val backend = AppBackend.backend
        // Only the user is needed; the pair's second part is ignored.
        val (user, _) = backend.userByMobile("13800005555")
        UserSession.update(mapOf(UserSession.KEY_UID to user.uid, UserSession.KEY_TOKEN to backend.newSession(user.uid)))
        val app = RuntimeEnvironment.getApplication()
        // Gives the router its context field by reflection, so the navigation below can start the
        // H5 host.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        JumpUtils.JumpBuilder.create("https://www.chatapp.example/h5/mall").navigate()
        host = Robolectric.buildActivity(ActivityH5Inner::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    private fun post(message: String) {
        (shadowOf(host.webView).getJavascriptInterface(WebManager.JS_INTERFACE) as WebManager.JsApi).postMessage(message)
        // Idling runs the main-thread work the bridge posted for the message.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun answerTo(callback: String): JSONObject {
        // Only the latest evaluated script is kept, so the wait matches its prefix; an earlier
        // answer to another callback would already be overwritten.
        waitUntil("the answer to $callback") { shadowOf(host.webView).lastEvaluatedJavascript.startsWith("javascript:$callback(") }
        val call = shadowOf(host.webView).lastEvaluatedJavascript
        // Cuts the prefix and the closing parenthesis: `javascript:onPay({"data":{...}})` leaves
        // `{"data":{...}}`.
        return JSONObject(call.substring("javascript:$callback(".length, call.length - 1)).getJSONObject("data")
    }

    @Test
    fun mallPayMakesTheOrderAndReportsTheUnpaidOutcome() {
        post("""{"method":"mallpay","callback":"onPay","params":{"type":"ali","goodsId":"1"}}""")
        val answer = answerTo("onPay")
        // 2 = cancelled, 0 = Alipay; the loading view is gone again.
        assertEquals(2, answer.getInt("payResult"))
        assertEquals(0, answer.getInt("payType"))
        // The loading view shown during the order is hidden again once the answer is sent.
        assertEquals(android.view.View.GONE, host.loadingView.visibility)
    }

    @Test
    fun halfPayShowsThePriceThenPaysTheChosenWay() {
        post("""{"method":"halfPay","callback":"onHalf","params":{"goodsId":"2"}}""")
        // Half pay first shows the price in a dialog.
        waitUntil("the recharge dialog") { ShadowDialog.getLatestDialog() is AlertDialog }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The negative button picks the way that answers with `payType` 0.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        val answer = answerTo("onHalf")
        assertEquals(2, answer.getInt("payResult"))
        assertEquals(0, answer.getInt("payType"))
    }

    @Test
    fun aPackTheBackendDoesNotSellIsReportedAsAFailedOrder() {
        post("""{"method":"mallpay","callback":"onPay","params":{"type":"wx","goodsId":"404"}}""")
        // A goods id the backend does not sell ends as a failed order, with no payment attempted.
        assertEquals(5, answerTo("onPay").getInt("payResult"))
    }

    @Test
    fun aPayThatNamesNoPackIsReportedAsAFailedOrder() {
        // With no `goodsId` the order fails at once, and the loading view is hidden again.
        post("""{"method":"mallpay","callback":"onPay","params":{"type":"wx"}}""")
        assertEquals(5, answerTo("onPay").getInt("payResult"))
        assertEquals(android.view.View.GONE, host.loadingView.visibility)
        // Half pay with empty params fails the same way, with no price dialog.
        post("""{"method":"halfPay","callback":"onHalf","params":{}}""")
        assertEquals(5, answerTo("onHalf").getInt("payResult"))
    }
}

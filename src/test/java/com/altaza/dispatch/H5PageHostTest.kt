/*
 * Runs ActivityH5Inner against a page served over HTTP on the loopback address. Each test gets a
 * fresh server and page URL from serve, which also points ARouter at the test's application, and
 * stop shuts the server down afterwards. The tests open the routed intent and drive its bridge
 * through the WebView's registered script interface. They read each answer back as the last
 * javascript the view evaluated.
 */
package com.altaza.dispatch

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.widget.TextView
import app.core.web.AppWebView
import app.core.web.WebManager
import app.media.save.JumpUtils
import app.media.save.ScreenUtil
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.alibaba.android.arouter.launcher.ARouter
import java.net.InetSocketAddress
import java.net.URL
import java.time.Duration
import tv.fenlenia.jiaoyou.R
import xchen.com.permission.activity.PermissionActivity

/**
 * An H5 page served from this machine is opened through the web host's route. As the code is
 * written (its external-prefix check starts with an empty prefix, which every URL matches), the host
 * hands the page and every link to the outside viewer and closes; the bridge object it set up still
 * answers the page's script: native handlers called through it answer under their callbacks.
 */
@RunWith(RobolectricTestRunner::class)
class H5PageHostTest {
    private lateinit var server: HttpServer
    private lateinit var pageUrl: String
    private val app = RuntimeEnvironment.getApplication()

    private val page = """
        <html><body><script>
        AppBridge.postMessage('{"method":"getNetWorkStatus","callback":"onNet"}');
        AppBridge.postMessage('{"method":"getLocation","callback":"onLocation"}');
        AppBridge.postMessage('{"method":"getImmerse","callback":"onImmerse"}');
        </script></body></html>
    """.trimIndent()

    @Before
    fun serve() {
        // Port 0 lets the system choose a free port, which is read back from server.address when
        // pageUrl is built.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/h5/") { exchange ->
            val body = page.toByteArray()
            // The length is the byte count of the body, so a reader gets the whole page and then
            // its end.
            exchange.sendResponseHeaders(200, body.size.toLong())
            // Closing the response body through use ends the exchange.
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // ARouter keeps the context of the first application it was started with; each test has its own.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        pageUrl = "http://127.0.0.1:${server.address.port}/h5/page.html"
        // A page from a host other than the app's own asks for the basic permissions first.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
    }

    @After
    fun stop() = server.stop(0)

    /**
     * The component class in the routed intent decides which activity is built. setup() takes it
     * through create, start and resume, and idling the main looper runs the work it posted.
     */
    private fun open(intent: Intent): ActivityH5Inner {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out ActivityH5Inner>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Fetches the object registered under WebManager.JS_INTERFACE and hands it the message as page
     * script would. It idles the looper so the answer posted to the main thread runs, then returns
     * the script the view last evaluated.
     */
    private fun AppWebView.answer(message: String): String {
        val api = shadowOf(this).getJavascriptInterface(WebManager.JS_INTERFACE) as WebManager.JsApi
        api.postMessage(message)
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(this).lastEvaluatedJavascript
    }

    /**
     * For "javascript:onNet({...})" the prefix and the final ")" are cut off, leaving the JSON
     * object. The assertion message is the call itself, so a failure shows what was evaluated.
     */
    private fun jsonOf(call: String, callback: String): JSONObject {
        assertTrue(call, call.startsWith("javascript:$callback("))
        return JSONObject(call.substring("javascript:$callback(".length, call.length - 1))
    }

    @Test
    fun aServedPageIsHandedOutAndTheBridgeAnswersNativeHandlers() {
        JumpUtils.JumpBuilder.create(pageUrl).navigate()
        val activity = open(shadowOf(app).nextStartedActivity)
        val webView = activity.webView
        // The page is never loaded into the view; it only goes to the outside viewer.
        assertEquals(null, shadowOf(webView).lastLoadedUrl)
        val outside = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, outside.action)
        // Only the start is compared, so anything appended after the page URL still passes.
        assertTrue(outside.dataString!!, outside.dataString!!.startsWith(pageUrl))
        assertTrue(activity.isFinishing)

        // The page's script, as a WebView would run it: each bridge call it makes.
        val html = URL(outside.dataString).readText()
        // Captures the single-quoted argument of each postMessage call, one for each of the three
        // lines in the page's script.
        val calls = Regex("postMessage\\('([^']*)'\\)").findAll(html).map { it.groupValues[1] }.toList()
        assertEquals(3, calls.size)
        val answers = calls.map { webView.answer(it) }

        assertEquals(1, jsonOf(answers[0], "onNet").getJSONObject("data").getInt("status"))
        assertTrue(jsonOf(answers[1], "onLocation").getJSONObject("data").has("latitude"))
        assertEquals(ScreenUtil.getStatusBarHeight(), jsonOf(answers[2], "onImmerse").getJSONObject("data").getInt("insetsTop"))

        // Every link, the app's own pages' as well as a blocked host's, goes to the outside viewer.
        val client = shadowOf(webView).webViewClient
        activity.blockSuffixes = listOf("blocked.example")
        for (link in listOf("http://127.0.0.1:${server.address.port}/h5/next.html", "https://ads.blocked.example/offer")) {
            // True means the client took the link itself instead of letting the WebView load it.
            assertTrue(client.shouldOverrideUrlLoading(webView, link))
            // The viewer is started from the activity, so it is read from the activity's shadow
            // and not the application's.
            val viewer = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, viewer.action)
            assertEquals(link, viewer.dataString)
        }
    }

    @Test
    fun aHalfScreenPageOpensAtTheBottomAtItsRatio() {
        ARouter.getInstance().build("/activity/h5inner").withString("URL", pageUrl)
            .withBoolean("support_dialog", true).withFloat("dialog_ratio", 0.5f).navigation()
        val activity = open(shadowOf(app).nextStartedActivity)
        val attributes = activity.window.attributes
        assertEquals(Gravity.BOTTOM, attributes.gravity)
        // The height is the screen height times the ratio, truncated; for example, a 1000-pixel
        // screen gives 500.
        assertEquals((ScreenUtil.getScreenHeight() * 0.5f).toInt(), attributes.height)
        assertEquals(android.view.View.GONE, activity.topBar.visibility)
        assertTrue(shadowOf(app).nextStartedActivity.dataString!!.startsWith(pageUrl))
    }

    @Test
    fun aPageFromAnotherHostWaitsForThePermissionAndClosesWhenDenied() {
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE)
        JumpUtils.JumpBuilder.create(pageUrl).navigate()
        // Built without open(), so the looper is not idled and the state before the permission
        // answer can be checked.
        val activity = Robolectric.buildActivity(ActivityH5Inner::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals(null, activity.webView)
        // The request's own window asks the system; the user says no.
        val ask = shadowOf(activity).nextStartedActivity
        assertEquals(PermissionActivity::class.java.name, ask.component!!.className)
        val prompt = Robolectric.buildActivity(PermissionActivity::class.java, ask).setup().get()
        val request = shadowOf(prompt).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_PHONE_STATE), request.requestedPermissions.toList())
        // The result is delivered directly with PERMISSION_DENIED, as the system would deliver it
        // after a refusal.
        prompt.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // Advances the main looper's clock by 100 ms, so that work posted with a delay up to that
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(prompt.isFinishing)
        assertTrue(activity.isFinishing)
        assertEquals(null, activity.webView)
    }

    @Test
    fun aPromptOrAlertFromThePageIsAnsweredSoItsScriptGoesOn() {
        // The activity is created but not set up; the prompt handler is read without any page or
        // window.
        val handler = Robolectric.buildActivity(ActivityH5Inner::class.java).get().jsPromptHandler
        val answered = mutableListOf<JsResult>()
        // The receiver runs when the result is confirmed or cancelled, so the list records each
        // result that was answered.
        val prompt = JsPromptResult { answered.add(it) }
        val alert = JsResult { answered.add(it) }
        assertTrue(handler.onJsPrompt(null, pageUrl, "MyApp:{\"func\":\"reloadUrl\"}", "", prompt))
        assertTrue(handler.onJsAlert(null, pageUrl, "hello", alert))
        // Both results appear once and in call order, so neither dialog was left waiting.
        assertEquals(listOf(prompt, alert), answered)
    }

    @Test
    fun aRightButtonWithAnUnreadableColourShowsInThePink() {
        // The app's own host opens without the permission step, straight into the page's set-up.
        ARouter.getInstance().build("/activity/h5inner").withString("URL", "https://www.chatapp.example/h5/rules.html")
            .withString("rightTextColor", "pink")
            .withString("rightText", "Rules").withString("rightUrl", pageUrl).navigation()
        val activity = open(shadowOf(app).nextStartedActivity)
        val shown = ArrayList<View>()
        activity.topBar.findViewsWithText(shown, "Rules", View.FIND_VIEWS_WITH_TEXT)
        // single() also checks that exactly one view shows "Rules"; the unreadable "pink" must
        // give way to the app's pink colour resource.
        assertEquals(app.getColor(R.color.text_pink_bingbing), (shown.single() as TextView).currentTextColor)
    }
}

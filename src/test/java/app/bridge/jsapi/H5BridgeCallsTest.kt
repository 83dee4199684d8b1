/*
 * Feeds JSON messages to JsBridge.onMessage with the handlers registered in bridge(). Answers are
 * collected through a JsCallListener keyed by callback id. The tests cover the answered calls, the
 * ttl report posted on the event bus, and dispatch to a fallback host.
 */
package app.bridge.jsapi

import androidx.fragment.app.FragmentActivity
import app.event.EventBus
import app.media.save.IdRegistry
import jsbridge.JsBridge
import jsbridge.JsContext
import jsbridge.JsHost
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/**
 * A page's calls reach the native handlers through the bridge's own dispatcher (JsBridge.onMessage,
 * the message the page's script posts) and the answers come back under the page's callback ids.
 */
@RunWith(RobolectricTestRunner::class)
class H5BridgeCallsTest {
    /**
     * LinkedHashMap keeps the order the answers arrive in, which the key-order assertion relies
     * on.
     */
    private val answers = LinkedHashMap<String?, JSONObject?>()
    private val listener = object : JsCallListener {
        override fun onResult(callbackId: String?, resultData: JSONObject?) {
            answers[callbackId] = resultData
        }
    }

    /**
     * The ttl handler gets no listener, so it never answers through answers.
     */
    private fun bridge(activity: FragmentActivity) = JsBridge().apply {
        registerHandler("getNetWorkStatus", NetworkStatusHandler(activity, listener))
        registerHandler("getLocation", LocationHandler(activity, listener))
        registerHandler("getPermissions", LocationPermissionHandler(activity, listener))
        registerHandler("buryingPoint", BuryingPointBridge())
        registerHandler("ttl", TtlReportHandler(activity))
        registerHandler("getImmerse", JsListenerCallback(activity, listener, """{"immerse":1}"""))
    }

    @Test
    fun aPagesCallsGetTheirAnswers() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
        val bridge = bridge(activity)
        bridge.onMessage("""{"method":"getNetWorkStatus","callback":"cb1"}""")
        bridge.onMessage("""{"method":"getLocation","callback":"cb2"}""")
        bridge.onMessage("""{"method":"getPermissions","callback":"cb3"}""")
        bridge.onMessage("""{"method":"getImmerse","callback":"cb4"}""")
        bridge.onMessage("""{"method":"buryingPoint","callback":"cb5","params":{"eventId":"h5_show","customMap":{"page":"mall"}}}""")

        // A status of 1 is expected for the network status under Robolectric. The latitude must be
        // exactly 0.0.
        assertEquals(1, answers["cb1"]!!.getInt("status"))
        assertEquals(0.0, answers["cb2"]!!.getDouble("latitude"), 0.0)
        // Fine location has not been granted, so the page is asked for it and waits.
        assertEquals(listOf("cb1", "cb2", "cb4"), answers.keys.toList())
        assertEquals(1, answers["cb4"]!!.getInt("immerse"))
        // The burying point reaches the log with its event id and its custom map entry.
        assertTrue(ShadowLog.getLogs().any { it.msg.contains("h5_show") && it.msg.contains("page=mall") })
    }

    @Test
    fun aTtlReportIsPostedAsAnIntAndABadOneIsDropped() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
        val posted = ArrayList<Any?>()
        val subscriber = EventBus.MessageListener<Any, Any> { _, value, _ -> posted.add(value) }
        EventBus.getInstance().register(IdRegistry.ttlReportEventId(), subscriber)
        val bridge = bridge(activity)
        bridge.onMessage("""{"method":"ttl","callback":"t","params":{"ttl":"30"}}""")
        bridge.onMessage("""{"method":"ttl","callback":"t","params":{"ttl":"soon"}}""")
        // Unregistering before the asserts keeps later tests from adding to posted.
        EventBus.getInstance().unregister(IdRegistry.ttlReportEventId(), subscriber)
        assertEquals(listOf<Any?>(30), posted)
        // The ttl handler has no listener, so no answer is recorded for "t".
        assertTrue(answers.isEmpty())
    }

    /**
     * Records each call it receives as method/callback/a, so the test can check what the bridge
     * passed on.
     */
    class Fallback(private val seen: MutableList<String>) : JsHost {
        override fun attach(jsContext: JsContext?) {}

        @Suppress("unused")
        fun invoke(method: String, callback: String, params: JSONObject?) {
            seen.add("$method/$callback/${params?.optString("a")}")
        }
    }

    @Test
    fun unknownMethodsGoToTheFallbackAndMalformedMessagesAreDropped() {
        val seen = ArrayList<String>()
        val bridge = JsBridge()
        bridge.fallback = Fallback(seen)
        // share has no registered handler, so it goes to the fallback.
        bridge.onMessage("""{"method":"share","callback":"c9","params":{"a":"x"}}""")
        // Text that is not JSON is dropped without throwing and without reaching the fallback.
        bridge.onMessage("not json")
        assertEquals(listOf("share/c9/x"), seen)
        // No handler was registered, so the handler map was never created.
        assertNull(bridge.handlers)
    }
}

/*
 * Opens an anchor's main screen the way the app starts, from the launcher's cover screen. It then
 * checks the home tab, its banners, the services started, and the position the app works out from
 * a Wi-Fi scan. Banners and places are published to the shared AppBackend and its location server.
 * The scan is set on Robolectric's Wi-Fi shadow before the location service is made, because that
 * service is a process-wide singleton, which is reset by reflection. The position is then read
 * three ways: from LocationService, from the headers AuthHeaderInterceptor puts on a call, and
 * from an H5 page's bridge answer. @After steps withdraw the banners, reset the location service
 * and close every main screen.
 */
package com.quavadex.ui

import android.Manifest
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import app.core.web.WebManager
import app.env.AppEnv
import app.gift.web.H5Urls
import app.location.LocationPrefs
import app.location.LocationService
import app.location2.QHLocationManager
import app.user.UserSession
import app.zenrario.fragment.StreamHomeFragment
import app.zenrario.fragment.StreamNearbyFragment
import com.altaza.dispatch.ActivityH5Inner
import com.quavadex.ui.activity.AnchorMatchActivity
import com.velneria.config.`BannerOuterClass$BannerItem` as BannerItem
import app.banner.proto.FirstPageBannerResponse
import androidx.viewpager.widget.ViewPager
import grpc.client.AuthHeaderInterceptor
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.ClientCall
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.android.controller.ActivityController
import stubs.backend.BannerCalls
import stubs.location.LocationServer
import tv.fenlenia.jiaoyou.AppBackend
import tv.fenlenia.jiaoyou.AppBackend.waitUntil
import tv.fenlenia.jiaoyou.AppDevice
import tv.fenlenia.jiaoyou.R
import tv.fenlenia.jiaoyou.ui.activity.ActiveDialogActivity
import tv.fenlenia.jiaoyou.ui.activity.CoverActivity
import tv.fenlenia.jiaoyou.util.upgrade.P2PService

/** An anchor's start reaches her main screen: the home tab with its banners and pages, the keep-alive service, matching from a banner, her position from the device's scan, which her H5 pages get. */
@RunWith(RobolectricTestRunner::class)
class StreamMainScreenTest {
    /**
     * Each test has its own application, and this field is read once per test instance.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The backend is shared by all tests, so banners published to it are withdrawn after each
     * test.
     */
    private val backend = AppBackend.backend

    private val opened = ArrayList<ActivityController<StreamMainActivity>>()

    @After
    fun withdrawBanners() = BannerCalls.withdraw(backend)

    @After
    fun forgetThePosition() = newLocationService()

    /** The app's location service is made once a process; each test has its own application, so it is made anew. */
    private fun newLocationService() {
        // The service's static instance is private, so reflection sets it to null, and the next
        // getInstance makes a new one with this test's application.
        LocationService::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        QHLocationManager.instance = null
    }

    /** The signed app may locate, and the device's Wi-Fi scan finds these access points (BSSID to dBm). */
    private fun scanning(vararg accessPoints: Pair<String, Int>) {
        AppDevice.signPackage(app)
        // Fine location is granted so the app may read the scan.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Each pair becomes a ScanResult with that BSSID, a name built from it, and the dBm as its
        // level.
        shadowOf(app.getSystemService(WifiManager::class.java)).setScanResults(accessPoints.map { (bssid, dbm) ->
            ScanResult().apply { BSSID = bssid; SSID = "ap $bssid"; level = dbm }
        })
        // The service is made anew after the scan is set, so it reads these results.
        newLocationService()
    }

    /** The headers AuthHeaderInterceptor gives a backend call. */
    private fun callHeaders(): Metadata {
        // A channel whose calls do nothing, so starting a call sends nothing anywhere.
        val channel = object : Channel() {
            override fun <Q, A> newCall(method: MethodDescriptor<Q, A>?, options: CallOptions?) = object : ClientCall<Q, A>() {
                override fun start(listener: Listener<A>?, headers: Metadata?) {}
                override fun request(count: Int) {}
                override fun cancel(message: String?, cause: Throwable?) {}
                override fun halfClose() {}
                override fun sendMessage(message: Q) {}
            }
            override fun authority() = "backend"
        }
        // The interceptor wraps the channel. Starting the wrapped call with a fresh Metadata lets
        // the interceptor write its headers into it, and that Metadata is returned.
        return Metadata().also { AuthHeaderInterceptor().interceptCall<Any, Any>(null, null, channel).start(object : ClientCall.Listener<Any>() {}, it) }
    }
    /** A screen left open would keep its role listener, which opens a main screen at a later test's login. */
    @After
    fun closeTheScreens() = opened.forEach { runCatching { it.pause().stop().destroy() } }

    private fun openMainScreen(mobile: String): StreamMainActivity {
        val (me, _) = backend.userByMobile(mobile)
        // The session holds a fresh backend token for the user found by mobile number, plus the
        // anchor, gender and real-name values.
        UserSession.update(mapOf(UserSession.KEY_UID to me.uid, UserSession.KEY_TOKEN to backend.newSession(me.uid),
            UserSession.KEY_ANCHOR to true, UserSession.KEY_GENDER to 2, UserSession.KEY_REAL_NAME to true))
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The cover screen is started from the launcher intent, as at a real start, and its next
        // screen must be StreamMainActivity.
        Robolectric.buildActivity(CoverActivity::class.java, launch).setup()
        val toMain = shadowOf(app).nextStartedActivity
        assertEquals(StreamMainActivity::class.java.name, toMain.component!!.className)
        return Robolectric.buildActivity(StreamMainActivity::class.java, toMain).setup().also { opened += it }.get()
    }

    private fun home(main: StreamMainActivity) =
        main.supportFragmentManager.findFragmentByTag("StreamHomeFragment") as StreamHomeFragment

    /** The first screen of [type] started since the last look. */
    private fun nextStarted(type: Class<*>) =
        generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == type.name }

    @Test
    fun theAnchorsStartShowsTheHomeTabWithTheBannersAndTheNearbyPage() {
        val match = BannerItem.newBuilder().setBannerType(BannerItem.BannerType.BANNER_TYPE_VIDEO_MATCH).setIcon("file:///match.png").build()
        // The video-match banner is published before the screen opens, so the home tab's first
        // load can get it.
        BannerCalls.publish(backend, FirstPageBannerResponse.newBuilder().addBottomRightBannerItems(match).build())
        val main = openMainScreen("13800007301")
        // Reads every service started so far off the queue. The keep-alive P2PService must be
        // among them.
        val services = generateSequence { shadowOf(app).nextStartedService }.map { it.component?.className }.toList()
        assertTrue(P2PService::class.java.name in services)
        val home = home(main)
        assertTrue(home.isVisible)
        val banner = home.requireView().findViewById<View>(R.id.promotion_banner)
        waitUntil("the promotion banner") { banner.visibility == View.VISIBLE }
        val pager = home.requireView().findViewById<ViewPager>(R.id.view_pager)
        // Page 1 of the pager is the nearby page, and the wait holds until its fragment is
        // resumed.
        pager.currentItem = 1
        waitUntil("the nearby page") { home.childFragmentManager.fragments.any { it is StreamNearbyFragment && it.isResumed } }
    }

    @Test
    fun aVideoMatchBannerOpensTheMatchingScreen() {
        val main = openMainScreen("13800007302")
        // Camera and microphone are granted before the click, so matching can start.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        home(main).handleBannerClick(BannerItem.newBuilder().setBannerType(BannerItem.BannerType.BANNER_TYPE_VIDEO_MATCH).build())
        assertEquals(AnchorMatchActivity::class.java.name, nextStarted(AnchorMatchActivity::class.java)?.component?.className)
    }

    @Test
    fun theAnchorsPositionIsTheWeightedCentreOfTheAccessPointsHerDeviceScansAndHerH5PageGetsIt() {
        val address = mapOf("country" to "中国", "province" to "广东省", "city" to "深圳市", "district" to "南山区")
        // Each place is published for one BSSID, and the second place has only a city.
        AppDevice.locationServer.publish(LocationServer.Place(22.50, 113.90, address), "02:1a:11:00:00:01")
        AppDevice.locationServer.publish(LocationServer.Place(22.65, 114.05, mapOf("city" to "东莞市")), "02:1a:11:00:00:02")
        // The app reports each signal's |dBm|, which the server weighs as 100 less it: 60 and 30. The centre
        // lies a third of the way to the weaker one (a plain average would be halfway: 22.575, 113.975).
        scanning("02:1a:11:00:00:01" to -40, "02:1a:11:00:00:02" to -70)
        val main = openMainScreen("13800007303")
        val service = LocationService.getInstance(app)
        waitUntil("the position") { service.lastLocation != null }
        // The weighted mean works out as follows: latitude (22.50·60 + 22.65·30) / 90 = 2029.5 /
        // 90 = 22.55, and longitude (113.90·60 + 114.05·30) / 90 = 10255.5 / 90 = 113.95.
        assertEquals(22.55, service.lastLocation!!.latitude, 1e-9)
        assertEquals(113.95, service.lastLocation!!.longitude, 1e-9)

        // The backend calls carry it, with the city of the strongest access point.
        val headers = callHeaders()
        // Latitude and longitude travel as decimal text headers, which are parsed back to doubles
        // here.
        assertEquals(22.55, headers.get(Metadata.Key.of("lat", Metadata.ASCII_STRING_MARSHALLER))!!.toDouble(), 1e-9)
        assertEquals(113.95, headers.get(Metadata.Key.of("lng", Metadata.ASCII_STRING_MARSHALLER))!!.toDouble(), 1e-9)
        // An ASCII header cannot carry the city's own characters, so the expected value is its
        // escaped form. At -40 dBm, the first access point is the strongest.
        assertEquals("%E6%B7%B1%E5%9C%B3%E5%B8%82", headers.get(Metadata.Key.of("city", Metadata.ASCII_STRING_MARSHALLER)))

        // A full-screen H5 banner opens a page of the app's own host, whose script asks the bridge for it.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        home(main).handleBannerClick(BannerItem.newBuilder().setBannerType(BannerItem.BannerType.BANNER_TYPE_FULL_SCREEN_H5)
            .setUrl("${H5Urls.HOST}/h5/nearby").build())
        // The H5 screen is built from the intent the click started.
        val host = Robolectric.buildActivity(ActivityH5Inner::class.java, nextStarted(ActivityH5Inner::class.java)).setup()
        val webView = host.get().webView
        (shadowOf(webView).getJavascriptInterface(WebManager.JS_INTERFACE) as WebManager.JsApi)
            .postMessage("""{"method":"getLocation","callback":"at"}""")
        // The answer is posted to the main looper, so the looper is idled before the last
        // evaluated script is read.
        shadowOf(Looper.getMainLooper()).idle()
        val answer = shadowOf(webView).lastEvaluatedJavascript
        // The H5 screen is closed before the checks, so a failing check does not leave it open.
        host.pause().stop().destroy()
        assertTrue(answer, answer.startsWith("javascript:at("))
        // Strips "javascript:at(" and the closing ")" to get the JSON, whose data object holds the
        // position.
        val at = JSONObject(answer.substring("javascript:at(".length, answer.length - 1)).getJSONObject("data")
        assertEquals(22.55, at.getDouble("latitude"), 1e-9)
        assertEquals(113.95, at.getDouble("longitude"), 1e-9)
    }

    @Test
    fun aScanTheServerCannotPlaceIsRefusedAndNoPositionIsKept() {
        AppDevice.locationServer.publish(LocationServer.Place(22.54, 113.95), "02:1a:11:00:00:01")
        // The location server knows only the :01 access point, but the scan finds :07 and :08, so
        // no place can be found.
        scanning("02:1a:11:00:00:07" to -50, "02:1a:11:00:00:08" to -50)
        openMainScreen("13800007304")
        // The refusal is reported, and the client asks once more, which is refused too.
        waitUntil("two refusals") { ShadowLog.getLogs().count { it.msg.contains("warning map360 30008") } == 2 }
        assertNull(LocationService.getInstance(app).lastLocation)
        // Nothing is stored, so the saved latitude stays at 0.0.
        assertEquals(0.0, LocationPrefs.getLatitude(), 0.0)
    }

    @Test
    fun aPlainH5BannerOpensItsDialogWithTheAppsId() {
        val main = openMainScreen("13800007305")
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        // The log level is raised only around the click and is put back to 2 in finally, even if
        // the click throws.
        AppEnv.logLevel = 4
        try {
            home(main).handleBannerClick(BannerItem.newBuilder().setBannerType(BannerItem.BannerType.BANNER_TYPE_H5)
                .setUrl("${H5Urls.HOST}/h5/event").build())
        } finally {
            AppEnv.logLevel = 2
        }
        // The dialog screen gets the page address in its "URL" extra.
        val url = android.net.Uri.parse(nextStarted(ActiveDialogActivity::class.java)!!.getStringExtra("URL"))
        // The app's id is added to that address as the appId query parameter.
        assertEquals(AppEnv.APP_ID.toString(), url.getQueryParameter("appId"))
    }
}

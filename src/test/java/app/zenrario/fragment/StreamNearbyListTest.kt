/*
 * Opens the nearby list against AppBackend, once in a bare activity and once as the app opens it
 * from its launch screen, and checks whom it lists and how it handles location being off. The
 * second test publishes a place for a Wi-Fi access point, makes the device's scan see it and
 * switches location off. It then follows the permission prompt, the list refreshes that allowing
 * it triggers and the city saved in LocationPrefs. The tests share the application, the backend
 * and QHLocationManager.instance, which is cleared so the page builds its own location client;
 * opened holds the main screens for teardown.
 */
package app.zenrario.fragment

import android.Manifest
import android.location.LocationManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import app.chat.model.StreamMsg
import app.location.LocationPrefs
import app.location2.QHLocationManager
import app.user.UserSession
import com.altaza.main.feed.rlw.PageListType
import com.quavadex.ui.StreamMainActivity
import org.junit.After
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.location.LocationServer
import tv.fenlenia.jiaoyou.AppBackend
import tv.fenlenia.jiaoyou.AppBackend.waitUntil
import tv.fenlenia.jiaoyou.AppDevice
import tv.fenlenia.jiaoyou.R
import tv.fenlenia.jiaoyou.ui.activity.CoverActivity

/** The nearby page lists the other users the backend serves, not the one logged in; with the location off it asks for it once, and runs its own location step. */
@RunWith(RobolectricTestRunner::class)
class StreamNearbyListTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = AppBackend.backend
    private val opened = ArrayList<ActivityController<StreamMainActivity>>()

    /** A screen left open would keep its listeners; the location client is made once a process, and each test has its own application. */
    @After
    fun closeTheScreens() {
        // runCatching keeps a screen that fails to shut down from stopping the others or skipping
        // the reset below.
        opened.forEach { runCatching { it.pause().stop().destroy() } }
        QHLocationManager.instance = null
    }

    @Test
    fun theNearbyListLoadsTheOtherUsers() {
        val (me, _) = backend.userByMobile("13800007201")
        val (other, _) = backend.userByMobile("13800007202")
        // A distinct nickname identifies the other user in the list.
        other.baseInfo = other.baseInfo.toBuilder().setNickname("近处的人").build()
        UserSession.update(mapOf(UserSession.KEY_UID to me.uid, UserSession.KEY_TOKEN to backend.newSession(me.uid), UserSession.KEY_ANCHOR to true))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = StreamNearbyFragment.create()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Only StreamChatMaleMsg items count as people; other item types in the adapter are
        // ignored.
        fun people() = fragment.adapter.items.filterIsInstance<StreamMsg.StreamChatMaleMsg>()
        // The list reloads once the location state is known; it pages until the new user shows.
        waitUntil("the other user in the list") {
            // Asks for the next page only when no load is running and the wrapper reports more, so
            // a poll never starts a second load.
            if (!fragment.listWrapper.isLoading && fragment.listWrapper.hasMore) fragment.listWrapper.onLoadingClick()
            people().any { it.uid == other.uid }
        }
        assertTrue(people().first { it.uid == other.uid }.nickName == "近处的人")
        // The signed-in user is never among the people listed.
        assertFalse(people().any { it.uid == me.uid })
    }

    @Test
    fun withTheLocationOffTheNearbyPageAsksOnceAndAllowedLocatesAndListsItsCity() {
        val address = mapOf("country" to "中国", "province" to "广东省", "city" to "深圳市", "district" to "南山区")
        // Publishes the coordinates 22.54, 113.95 with the address above for the access point with
        // this BSSID.
        AppDevice.locationServer.publish(LocationServer.Place(22.54, 113.95, address), "02:1a:11:00:00:31")
        AppDevice.signPackage(app)
        // The Wi-Fi scan then reports that one access point at -50 dBm.
        shadowOf(app.getSystemService(WifiManager::class.java)).setScanResults(listOf(ScanResult().apply { BSSID = "02:1a:11:00:00:31"; SSID = "ap"; level = -50 }))
        // Location services are off, the state the nearby page prompts about.
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        QHLocationManager.instance = null

        // The anchor's main screen as the app opens it, her home tab on show.
        val (me, _) = backend.userByMobile("13800007203")
        // An anchor with gender 2 and her real name confirmed.
        UserSession.update(mapOf(UserSession.KEY_UID to me.uid, UserSession.KEY_TOKEN to backend.newSession(me.uid),
            UserSession.KEY_ANCHOR to true, UserSession.KEY_GENDER to 2, UserSession.KEY_REAL_NAME to true))
        // The launch screen, started from the package's launch intent, starts the main screen,
        // which the next line builds from that recorded intent.
        Robolectric.buildActivity(CoverActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val main = Robolectric.buildActivity(StreamMainActivity::class.java, shadowOf(app).nextStartedActivity).setup().also { opened += it }.get()
        val home = main.supportFragmentManager.findFragmentByTag("StreamHomeFragment") as StreamHomeFragment
        val pager = home.requireView().findViewById<ViewPager>(R.id.view_pager)
        // The page posts the live location state a second after it comes into view.
        fun show(page: Int) {
            pager.currentItem = page
            // Runs whatever the main looper has due within that second, including the page's
            // posted state.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        // Counts every dialog ever shown that holds an allow button, so a prompt that was
        // dismissed still counts.
        fun prompts() = ShadowDialog.getShownDialogs().filter { it.findViewById<View>(R.id.btn_allow) != null }

        show(1)
        // single fails if the page showed no prompt or more than one.
        val prompt = prompts().single()
        assertTrue(prompt.isShowing)
        val nearby = home.childFragmentManager.fragments.filterIsInstance<StreamNearbyFragment>().single()
        // The first load, for location off, must finish before refreshes are counted.
        waitUntil("the page's list with the location off") { nearby.viewModel.locationState.value == false && !nearby.listWrapper.isLoading }
        var refreshes = 0
        nearby.viewModel.pageLiveData.observeForever { if (it.type == PageListType.REFRESH) refreshes++ }
        // observeForever delivers the current value at once, which may already be a REFRESH, so
        // the count is cleared after registering.
        refreshes = 0

        // Allowed: the list reloads for the new state, and once the page's own location client has placed the
        // device, for its city.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        prompt.findViewById<View>(R.id.btn_allow).performClick()
        assertFalse(prompt.isShowing)
        waitUntil("the list for the city") { refreshes == 2 }
        // The saved city and latitude are those of the published place.
        assertEquals("深圳市", LocationPrefs.getCity())
        assertEquals(22.54, LocationPrefs.getLatitude(), 1e-9)

        // A later visit asks no more; it takes the live state again (the location is still switched off).
        show(0)
        show(1)
        // Still one prompt among all the dialogs ever shown.
        assertEquals(1, prompts().size)
        waitUntil("the live location state") { nearby.viewModel.locationState.value == false }
    }
}

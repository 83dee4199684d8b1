package com.quavadex.ui

import android.Manifest
import android.view.View
import app.user.UserSession
import app.zenrario.fragment.StreamHomeFragment
import app.zenrario.fragment.StreamNearbyFragment
import com.quavadex.ui.activity.AnchorMatchActivity
import com.velneria.config.`BannerOuterClass$BannerItem` as BannerItem
import app.banner.proto.FirstPageBannerResponse
import androidx.viewpager.widget.ViewPager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.BannerCalls
import tv.fenlenia.jiaoyou.AppBackend
import tv.fenlenia.jiaoyou.AppBackend.waitUntil
import tv.fenlenia.jiaoyou.R
import tv.fenlenia.jiaoyou.ui.activity.CoverActivity
import tv.fenlenia.jiaoyou.util.upgrade.P2PService

/** An anchor's start reaches her main screen: the home tab with its banners and pages, the keep-alive service, matching from a banner. */
@RunWith(RobolectricTestRunner::class)
class StreamMainScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = AppBackend.backend

    private val opened = ArrayList<ActivityController<StreamMainActivity>>()

    @After
    fun withdrawBanners() = BannerCalls.withdraw(backend)

    /** A screen left open would keep its role listener, which opens a main screen at a later test's login. */
    @After
    fun closeTheScreens() = opened.forEach { runCatching { it.pause().stop().destroy() } }

    private fun openMainScreen(mobile: String): StreamMainActivity {
        val (me, _) = backend.userByMobile(mobile)
        UserSession.update(mapOf(UserSession.KEY_UID to me.uid, UserSession.KEY_TOKEN to backend.newSession(me.uid),
            UserSession.KEY_ANCHOR to true, UserSession.KEY_REAL_NAME to true))
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(CoverActivity::class.java, launch).setup()
        val toMain = shadowOf(app).nextStartedActivity
        assertEquals(StreamMainActivity::class.java.name, toMain.component!!.className)
        return Robolectric.buildActivity(StreamMainActivity::class.java, toMain).setup().also { opened += it }.get()
    }

    private fun home(main: StreamMainActivity) =
        main.supportFragmentManager.findFragmentByTag("StreamHomeFragment") as StreamHomeFragment

    @Test
    fun theAnchorsStartShowsTheHomeTabWithTheBannersAndTheNearbyPage() {
        val match = BannerItem.newBuilder().setBannerType(BannerItem.BannerType.BANNER_TYPE_VIDEO_MATCH).setIcon("file:///match.png").build()
        BannerCalls.publish(backend, FirstPageBannerResponse.newBuilder().addBottomRightBannerItems(match).build())
        val main = openMainScreen("13800007301")
        val services = generateSequence { shadowOf(app).nextStartedService }.map { it.component?.className }.toList()
        assertTrue(P2PService::class.java.name in services)
        val home = home(main)
        assertTrue(home.isVisible)
        val banner = home.requireView().findViewById<View>(R.id.promotion_banner)
        waitUntil("the promotion banner") { banner.visibility == View.VISIBLE }
        val pager = home.requireView().findViewById<ViewPager>(R.id.view_pager)
        pager.currentItem = 1
        waitUntil("the nearby page") { home.childFragmentManager.fragments.any { it is StreamNearbyFragment && it.isResumed } }
    }

    @Test
    fun aVideoMatchBannerOpensTheMatchingScreen() {
        val main = openMainScreen("13800007302")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        home(main).handleBannerClick(BannerItem.newBuilder().setBannerType(BannerItem.BannerType.BANNER_TYPE_VIDEO_MATCH).build())
        var next = shadowOf(app).nextStartedActivity
        while (next != null && next.component?.className != AnchorMatchActivity::class.java.name) next = shadowOf(app).nextStartedActivity
        assertEquals(AnchorMatchActivity::class.java.name, next?.component?.className)
    }
}

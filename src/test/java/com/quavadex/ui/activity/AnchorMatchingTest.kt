package com.quavadex.ui.activity

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.user.UserSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.MatchCalls
import tv.fenlenia.jiaoyou.AppBackend
import tv.fenlenia.jiaoyou.AppBackend.waitUntil
import tv.fenlenia.jiaoyou.R
import com.velneria.anchor.`Client$MatchingType` as MatchingType

/** The anchor's matching screen puts her in the backend's match pool while it shows, and takes her out when it goes. */
@RunWith(RobolectricTestRunner::class)
class AnchorMatchingTest {
    private val backend = AppBackend.backend
    private val pool = MatchCalls.pool(backend)
    private var uid = 0L

    private fun loginAnchor(mobile: String) {
        val (user, _) = backend.userByMobile(mobile)
        uid = user.uid
        UserSession.update(mapOf(UserSession.KEY_UID to uid, UserSession.KEY_TOKEN to backend.newSession(uid), UserSession.KEY_ANCHOR to true, UserSession.KEY_GENDER to 2))
    }

    private fun waiting() = synchronized(pool) { pool.women.containsKey(uid) }

    @After
    fun leavePool() = synchronized(pool) { pool.women.remove(uid); pool.womanStarts.remove(uid); Unit }

    private fun openMatching(): org.robolectric.android.controller.ActivityController<AnchorMatchActivity> {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        AnchorMatchActivity.start(host, MatchingType.MATCHING_TYPE_VIDEO)
        val intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(AnchorMatchActivity::class.java, intent).setup()
    }

    @Test
    fun matchingStartsWhileTheScreenShowsAndStopsWhenItLeaves() {
        loginAnchor("13800007001")
        val screen = openMatching()
        waitUntil("the anchor in the pool") { waiting() }
        waitUntil("the waiting state") { screen.get().findViewById<View>(R.id.matched_text).visibility == View.VISIBLE }
        screen.pause()
        waitUntil("the anchor out of the pool") { !waiting() }
    }

    @Test
    fun aRefusedStartShowsTheRetryPanel() {
        loginAnchor("13800007002")
        synchronized(pool) { pool.womanStarts[uid] = MatchCalls.DAY_TIMES }
        val screen = openMatching().get()
        val panel = screen.findViewById<View>(R.id.unmatched_panel)
        waitUntil("the failed start") { panel.visibility == View.VISIBLE }
        assertEquals(false, waiting())
        assertEquals(View.GONE, screen.findViewById<View>(R.id.matched_text).visibility)
    }
}

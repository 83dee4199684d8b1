/*
 * Checks the anchor matching screen against the backend stub's match pool. While the screen is
 * resumed her uid sits in pool.women, and pausing the screen removes it. A refused start shows the
 * retry panel, and a man drawn against her rings her through StreamLinkRoomActivity. Every read of
 * the pool and its cleanup lock on it. uid is set by loginAnchor and read by waiting and
 * leavePool.
 */
package com.quavadex.ui.activity

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.user.UserSession
import base.common.model.RemoteUserData
import com.abc.LinkType
import com.quavadex.ui.StreamMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.LinkCalls.links
import stubs.backend.MatchCalls
import tv.fenlenia.jiaoyou.AppBackend
import tv.fenlenia.jiaoyou.AppBackend.waitUntil
import tv.fenlenia.jiaoyou.R
import java.time.Duration
import com.velneria.anchor.`Client$MatchingType` as MatchingType

/**
 * The anchor's matching screen puts her in the backend's match pool while it shows, and takes her out when it goes;
 * a man drawing her rings her with the matched call.
 */
@RunWith(RobolectricTestRunner::class)
class AnchorMatchingTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = AppBackend.backend
    private val pool = MatchCalls.pool(backend)
    /**
     * Set per test by loginAnchor. Both pool maps are keyed by it.
     */
    private var uid = 0L

    private fun loginAnchor(mobile: String) {
        val (user, _) = backend.userByMobile(mobile)
        uid = user.uid
        UserSession.update(mapOf(UserSession.KEY_UID to uid, UserSession.KEY_TOKEN to backend.newSession(uid), UserSession.KEY_ANCHOR to true, UserSession.KEY_GENDER to 2))
    }

    /**
     * Membership is read under the pool's lock, like every other access to the pool here.
     */
    private fun waiting() = synchronized(pool) { pool.women.containsKey(uid) }

    @After
    fun leavePool() = synchronized(pool) { pool.women.remove(uid); pool.womanStarts.remove(uid); Unit }

    private fun openMatching(): org.robolectric.android.controller.ActivityController<AnchorMatchActivity> {
        // A bare FragmentActivity acts as the caller of start, and the intent it records is
        // replayed into the real screen.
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
        // Pausing alone is enough to take her out of the pool.
        screen.pause()
        waitUntil("the anchor out of the pool") { !waiting() }
    }

    @Test
    fun aManDrawingTheWaitingAnchorRingsHerWithTheMatchedCall() {
        loginAnchor("13800007003")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // her main screen signs her in to the IM service; she opens matching from it
        StreamMainActivity.initialized = false
        val main = Robolectric.buildActivity(StreamMainActivity::class.java).setup()
        // Two seconds of looper time covers the main screen's delayed sign-in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        AnchorMatchActivity.start(main.get(), MatchingType.MATCHING_TYPE_VIDEO)
        // Other screens started by the main screen are skipped until the matching one.
        val opening = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == AnchorMatchActivity::class.java.name }
        val screen = Robolectric.buildActivity(AnchorMatchActivity::class.java, opening).setup()
        waitUntil("the anchor in the pool") { waiting() }

        AppBackend.manDraws("13800007004")
        var ring: Intent? = null
        // Each poll consumes the next started intent, and the wait ends when that intent is the
        // link room.
        waitUntil("her link room") { ring = shadowOf(app).nextStartedActivity; ring?.component?.className == StreamLinkRoomActivity::class.java.name }
        val call = ring!!.getBundleExtra("link_bundle")!!.getSerializable("key_receiver") as RemoteUserData
        val link = backend.links().getValue(call.linkPrepareId)
        // The link pairs the man as caller with the anchor as callee.
        assertEquals(listOf(backend.userByMobile("13800007004").first.uid, uid), listOf(link.caller, link.callee))
        assertEquals(listOf(link.caller, LinkType.TYPE_LINK_WAIT_ANSWER.value), listOf(call.uid, call.typeIndex))
        listOf(screen, main).forEach { it.pause().stop().destroy() }
    }

    @Test
    fun aRefusedStartShowsTheRetryPanel() {
        loginAnchor("13800007002")
        // Her start count is already at DAY_TIMES, so the backend refuses the start.
        synchronized(pool) { pool.womanStarts[uid] = MatchCalls.DAY_TIMES }
        val screen = openMatching().get()
        val panel = screen.findViewById<View>(R.id.unmatched_panel)
        waitUntil("the failed start") { panel.visibility == View.VISIBLE }
        assertEquals(false, waiting())
        assertEquals(View.GONE, screen.findViewById<View>(R.id.matched_text).visibility)
    }
}

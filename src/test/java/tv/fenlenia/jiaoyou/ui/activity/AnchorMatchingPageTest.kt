/*
 * Drives an anchor's main screen under Robolectric through video matching against the backend that
 * AppBackend exposes and the matching pool that MatchCalls keeps for it. Each test signs an anchor
 * in with openPage and opens matching with openVideoMatching. It then has a man's client draw her
 * with manDraws and watches three things: the pool's entry for her, the view model's linkInfo and
 * matchingInfo, and the activities that get started. MatchingViewModel is one shared instance, so
 * tearDown must close matching, destroy the page, drop observers, reset matchingInfo and clear
 * this uid from every pool map before the next test starts.
 */
package tv.fenlenia.jiaoyou.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.chat.common.LiveDataUtil
import app.client.main.viewmodel.MatchingViewModel
import app.client.main.viewmodel.MatchingInfo
import app.event.EventBus
import app.media.save.IdRegistry
import app.user.UserSession
import center.link.message.base.ChatMessageBean
import com.altaza.imchat.CloseMatchingFromType
import com.quavadex.ui.StreamMainActivity
import com.quavadex.ui.activity.StreamLinkRoomActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.LinkCalls.links
import stubs.backend.MatchCalls
import tv.fenlenia.jiaoyou.AppBackend
import tv.fenlenia.jiaoyou.AppBackend.waitUntil
import tv.fenlenia.jiaoyou.R
import java.time.Duration

/**
 * The anchor's matching small window on her main screen, which creates the page; matching is opened as
 * the nearby page does (womanStart, then the config and the small-window setting).
 */
@RunWith(RobolectricTestRunner::class)
class AnchorMatchingPageTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = AppBackend.backend
    private val pool = MatchCalls.pool(backend)
    private val vm = MatchingViewModel.instance()
    /**
     * Set by openPage and read by the pool lookups and by tearDown; it stays 0 until a page has
     * been opened.
     */
    private var uid = 0L
    private var main: ActivityController<StreamMainActivity>? = null

    @After
    fun tearDown() {
        MatchingViewModel.closeMatching(CloseMatchingFromType.USER_CLOSE_TYPE)
        main?.pause()?.stop()?.destroy()
        // Closing is asynchronous; waiting for isOpenMatching to turn false keeps the next test
        // from inheriting this one's matching state.
        waitUntil("matching closed") { vm.matchingInfo.value?.isOpenMatching == false }
        // Sleeping one long-poll period lets a poll already in flight return before the looper is
        // drained and the observers are removed.
        Thread.sleep(MatchCalls.LONG_POLL_MS)
        shadowOf(Looper.getMainLooper()).idle()
        LiveDataUtil.removeAllObservers(vm.matchingInfo)
        LiveDataUtil.removeAllObservers(vm.smallWindowStatus)
        vm.matchingInfo.value = MatchingInfo()
        // The pool is also used by the backend's threads, so it is edited under its own lock.
        // Removing the uid from all four maps keeps a later anchor from meeting this test's
        // leftovers.
        synchronized(pool) { pool.women.remove(uid); pool.womanStarts.remove(uid); pool.drawn.remove(uid); pool.matches.remove(uid) }
    }

    /**
     * The anchor's main screen, which holds the small window and signs her in to the IM service; pages of main
     * screens other tests left are let go first.
     */
    private fun openPage(mobile: String): StreamMainActivity {
        uid = backend.userByMobile(mobile).first.uid
        UserSession.update(mapOf(UserSession.KEY_UID to uid, UserSession.KEY_TOKEN to backend.newSession(uid),
            UserSession.KEY_ANCHOR to true, UserSession.KEY_GENDER to 2))
        LiveDataUtil.removeAllObservers(vm.matchingInfo)
        LiveDataUtil.removeAllObservers(vm.smallWindowStatus)
        // Clearing the initialized flag lets setup run the page's start-up again even though an
        // earlier test's main screen already ran it.
        StreamMainActivity.initialized = false
        main = Robolectric.buildActivity(StreamMainActivity::class.java).setup()
        // Two seconds of looper time lets the start-up work the page posted, such as the IM
        // sign-in, run before the page is handed back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return main!!.get()
    }

    /** Video matching opened as StreamNearbyFragment's matching dialog opens it. */
    private fun openVideoMatching() {
        val data = vm.openMatchingInfo(true)
        // openMatchingInfo answers asynchronously; its LiveData stays null until the server's
        // start arrives.
        waitUntil("the start") { data.value != null }
        val config = data.value!!.data!!
        // The remaining daily times and the startId from that answer are passed back, so matching
        // goes on with the start the server just issued.
        vm.setMatchingConfig(config.dayLeftTimes.toInt(), true, true, true, config.startId)
        vm.setSmallWindow(true)
    }

    /**
     * The anchor's start as the pool holds it, or null once she has been drawn or removed.
     */
    private fun waitingStart() = synchronized(pool) { pool.women[uid]?.startId }

    /** A man's client draws the anchor waiting (once her small window asks for her match). */
    private fun manDraws(mobile: String, quits: Boolean = false): Long {
        // Waits until her current start has been long-polled, so the draw cannot reach the pool
        // before her small window is listening for it.
        waitUntil("her poll") { synchronized(pool) { pool.women[uid]?.startId?.let { it in pool.polled } == true } }
        // With quits set, the man's client leaves after drawing and the call is never answered.
        val drawn = AppBackend.manDraws(mobile, quits)
        assertEquals(uid, drawn.uid)
        return backend.userByMobile(mobile).first.uid
    }

    /**
     * Drains every queued start and returns the class names; a call made only to empty the queue
     * leaves later checks seeing new starts alone.
     */
    private fun started() = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()

    private fun status(activity: StreamMainActivity) = activity.findViewById<TextView>(R.id.tv_matching_status).text.toString()

    @Test
    fun aMatchedUserIsDialedThePoolsJoinOpensTheLinkRoomAndItsCloseRecoversMatching() {
        val activity = openPage("13800007401")
        openVideoMatching()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.matching_small_view).visibility)
        assertEquals("视频速配 等待中...", status(activity))
        val man = manDraws("13800007402")
        // The match makes the view model dial the man; linkInfo holds that prepared link until the
        // join arrives.
        waitUntil("the dialed link") { vm.linkInfo != null }
        val link = vm.linkInfo!!.linkPrepareId
        assertEquals(man, backend.links().getValue(link).callee)
        started()
        // A join for another link is not this page's.
        EventBus.getInstance().post(IdRegistry.getJoinCommandId(), ChatMessageBean(link + 1), null)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(StreamLinkRoomActivity::class.java.name in started())
        // the man's join, told by the link service, opens her room
        var roomIntent: Intent? = null
        // The intent is kept from inside the lambda so the link room can be built from it below.
        waitUntil("her link room") { roomIntent = shadowOf(app).nextStartedActivity; roomIntent?.component?.className == StreamLinkRoomActivity::class.java.name }
        assertNull(vm.linkInfo)
        // The answered call is not recovered from after 30 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        // A null start shows she was not sent back to the pool while the answered call runs.
        assertNull(waitingStart())
        // her hang-up closes her room, and the small window puts her back in the pool with a new start
        val room = Robolectric.buildActivity(StreamLinkRoomActivity::class.java, roomIntent).setup()
        room.get().findViewById<View>(R.id.hang_up).performClick()
        room.pause().stop().destroy()
        waitUntil("a new start in the pool") { waitingStart() != null }
        waitUntil("the small window waiting again") { status(activity) == "视频速配 等待中..." }
    }

    @Test
    fun noAnswerWithin30SecondsPutsTheAnchorBackInThePool() {
        openPage("13800007403")
        openVideoMatching()
        val firstStart = waitingStart()!!
        manDraws("13800007404", quits = true)
        waitUntil("the dialed link") { vm.linkInfo != null }
        // A startId of 0 shows the client has stopped the drawn start, while the pool no longer
        // lists her.
        waitUntil("the drawn start stopped") { vm.matchingInfo.value!!.startId == 0L }
        assertNull(waitingStart())
        // Thirty seconds of looper time is the no-answer window; once it passes the page issues a
        // fresh start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        waitUntil("a new start in the pool") { waitingStart() != null }
        // The fresh start must differ from the first, so the drawn start is not reused.
        assertTrue(waitingStart()!! != firstStart)
        waitUntil("auto matching on again") { vm.matchingInfo.value!!.isAutoMatchingSwitch && vm.matchingInfo.value!!.startId == waitingStart() }
        assertTrue(vm.pollingStarted.get())
    }

    @Test
    fun aStartTheServerNoLongerHoldsClosesMatchingAndTheSmallWindow() {
        val activity = openPage("13800007405")
        openVideoMatching()
        // Removing her entry and notifying the pool's waiters wakes her long poll, which then
        // finds her start gone.
        synchronized(pool) { pool.women.remove(uid); (pool as Object).notifyAll() }
        waitUntil("matching closed") { vm.matchingInfo.value?.isOpenMatching == false }
        waitUntil("the small window gone") { activity.findViewById<View>(R.id.matching_small_view).visibility == View.GONE }
        assertFalse(vm.pollingStarted.get())
    }
}

/*
 * Drives both sides of a link call under Robolectric. Rooms are launched from a plain host
 * activity through the app's own launchers, and the started intent is then built into the real
 * activity. Tests read state through the single BaseLinkRoomFragment's view model and through the
 * RTC member list of channel "link_<id>", where both sides share the prepare id. The main looper
 * is idled, or advanced in fake time, to run posted work and timers. Work on the render engine is
 * reached through onEngine and backend answers through AppBackend.waitUntil, and every opened
 * controller is recorded so the After method can take each activity down.
 */
package tv.fenlenia.jiaoyou.link

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.data.viewmodel.LinkRoomViewModel
import app.render.target.VideoRenderEngine
import app.user.UserSession
import app.zenrario.fragment.BaseLinkRoomFragment
import base.CallRepository
import base.common.model.RemoteUserData
import com.abc.LinkSource
import com.abc.LinkType
import com.evnerix.view.ChatMessageView
import com.evnerix.main.UserLinkRoomActivity
import com.quavadex.im.ImLoginResult
import com.quavadex.im.ImManager
import com.quavadex.ui.activity.StreamLinkRoomActivity
import core.chat.adapter.ChatMessageAdapter
import core.live.model.ChatMsgInfo
import lib.link.rtc.RtcManager
import org.junit.After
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
import org.robolectric.shadows.ShadowToast
import stubs.backend.LinkCalls
import tv.fenlenia.jiaoyou.AppBackend
import tv.fenlenia.jiaoyou.R
import render.effect.BeautyRenderer
import com.bribenor.Effect.EffectUtils
import com.bribenor.Effect.MakeupEffect
import com.alberen.utils.EffectParams
import java.util.concurrent.CompletableFuture
import java.util.concurrent.atomic.AtomicReference
import java.time.Duration

/** A call from the user's link room to the anchor's: rung, answered, linked through the RTC service, hung up. */
@RunWith(RobolectricTestRunner::class)
class LinkCallTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Holds every controller opened in a test, in order; close() takes each one through pause,
     * stop and destroy, and the last entry is the room opened most recently.
     */
    private val opened = ArrayList<ActivityController<out Activity>>()
    /** The screen the rooms are opened from (the app opens them from its top activity). */
    private val host: Activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    /**
     * Wraps the peer as RemoteUserData under "key_receiver"; the prepare id becomes the link id
     * that both sides share, and the anchor's rooms pass receiver as true.
     */
    private fun bundle(prepareId: Long, type: LinkType, uid: Long, receiver: Boolean) = Bundle().apply {
        putSerializable("key_receiver", RemoteUserData(prepareId, type.value, uid, receiver, nickname = "peer$uid"))
    }

    /** The user's room as UserLinkRoomActivity.launch opens it. */
    private fun userRoom(bundle: Bundle): FragmentActivity {
        UserLinkRoomActivity.launch(host, bundle)
        return open(UserLinkRoomActivity::class.java)
    }

    /** The anchor's room as the main screen opens it for an incoming call (StreamLinkRoomActivity.Launcher). */
    private fun anchorRoom(bundle: Bundle): FragmentActivity {
        StreamLinkRoomActivity.Launcher.start(host, bundle)
        return open(StreamLinkRoomActivity::class.java)
    }

    private fun <T : FragmentActivity> open(type: Class<T>): T {
        // Takes the activity that the launcher asked the host to start, and fails if it is not of
        // the expected class.
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        // setup runs create, start and resume, so the room's fragment exists by the time the test
        // reads it.
        val controller = Robolectric.buildActivity(type, intent).setup()
        opened.add(controller)
        return controller.get()
    }

    /**
     * single throws when the activity holds no BaseLinkRoomFragment or more than one.
     */
    private fun room(activity: FragmentActivity) = activity.supportFragmentManager.fragments.filterIsInstance<BaseLinkRoomFragment>().single()

    private fun state(activity: FragmentActivity) = (room(activity).viewModel as LinkRoomViewModel).currentType()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the task on the render engine's thread once the tasks queued before it (worker, then engine) ran. */
    private fun <T> onEngine(task: () -> T): T {
        val done = CompletableFuture<T>()
        // The task is posted first to the render worker and from there to the engine thread, so it
        // runs after work already queued on both. If the task throws, done never completes and
        // waitUntil fails after 30 seconds.
        VideoRenderEngine.postTask { VideoRenderEngine.postToEngineThread { done.complete(task()) } }
        AppBackend.waitUntil("the render engine") { done.isDone }
        return done.get()
    }

    @After
    fun close() {
        // runCatching keeps one failing teardown from stopping the others; idling afterwards runs
        // whatever the destroys posted.
        opened.forEach { runCatching { it.pause().stop().destroy() } }
        idle()
    }

    @Test
    fun aCallIsAnsweredLinkedAndHungUp() {
        val user = userRoom(bundle(77, LinkType.TYPE_LINK_CALL, 2002, false))
        idle()
        assertEquals(LinkType.TYPE_LINK_CALL, state(user))
        // While the call rings, only the caller has joined link_77.
        assertEquals(1, RtcManager.members("link_77").size)

        // Both rooms use prepare id 77, so the anchor's accept also links the user's room.
        val anchor = anchorRoom(bundle(77, LinkType.TYPE_LINK_WAIT_ANSWER, 1001, true))
        assertEquals(View.VISIBLE, anchor.findViewById<View>(R.id.accept_layout).visibility)
        anchor.findViewById<View>(R.id.accept_layout).performClick()
        idle()
        assertEquals(LinkType.TYPE_LINK_LINKED, state(anchor))
        assertEquals(LinkType.TYPE_LINK_LINKED, state(user))
        // Both sides are now in the channel.
        assertEquals(2, RtcManager.members("link_77").size)

        user.findViewById<View>(R.id.hang_up).performClick()
        idle()
        assertTrue(user.isFinishing)
        // The hang-up reaches the anchor's room as QUIT and empties the channel.
        assertEquals(LinkType.TYPE_LINK_QUIT, state(anchor))
        assertEquals(emptyList<Int>(), RtcManager.members("link_77"))
    }

    @Test
    fun anUnansweredCallEndsAfterTheRingTimeout() {
        val anchor = anchorRoom(bundle(78, LinkType.TYPE_LINK_WAIT_ANSWER, 1001, true))
        // Fake time is advanced to 1 second short of the ring timeout, where the room must still
        // be waiting; the last 1000 ms then reach the timeout exactly.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LinkRoomViewModel.RING_TIMEOUT_MS - 1000))
        assertEquals(LinkType.TYPE_LINK_WAIT_ANSWER, state(anchor))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals(LinkType.TYPE_LINK_QUIT, state(anchor))
        assertTrue(anchor.isFinishing)
    }

    @Test
    fun backWhileRingingHangsUpWithoutJoiningTheChannel() {
        val anchor = anchorRoom(bundle(79, LinkType.TYPE_LINK_WAIT_ANSWER, 1001, true))
        anchor.onBackPressed()
        idle()
        assertEquals(LinkType.TYPE_LINK_QUIT, state(anchor))
        assertTrue(anchor.isFinishing)
        // No one joined link_79, because the call was never answered.
        assertEquals(emptyList<Int>(), RtcManager.members("link_79"))
    }

    @Test
    fun aSecondCallerWaitsWhileTheAnchorIsInACall() {
        userRoom(bundle(80, LinkType.TYPE_LINK_CALL, 2002, false))
        val anchor = anchorRoom(bundle(80, LinkType.TYPE_LINK_WAIT_ANSWER, 1001, true))
        anchor.findViewById<View>(R.id.accept_layout).performClick()
        idle()
        // A second incoming call, id 81 from uid 1003, is delivered under "link_bundle" as a new
        // intent to the anchor's room, which is the last controller opened.
        val again = android.content.Intent(app, StreamLinkRoomActivity::class.java)
            .putExtra("link_bundle", bundle(81, LinkType.TYPE_LINK_WAIT_ANSWER, 1003, true))
        opened.last().newIntent(again)
        idle()
        // The room stays on link 80 and stays linked instead of switching to the second call.
        assertEquals(80, room(anchor).viewModel.linkInfo.value!!.linkId)
        assertEquals(LinkType.TYPE_LINK_LINKED, state(anchor))
        assertFalse(anchor.isFinishing)
    }

    @Test
    fun theOtherSideEndingTheCallThroughTheLinkServiceShowsItsStopNoticeAndEndsTheRoom() {
        // a dial the backend prepared, the user signed in to the IM service as his main screen is
        val backend = AppBackend.backend
        // Two users are taken from the backend by mobile; the signed-in user is me, with a fresh
        // session token.
        val me = backend.userByMobile("13930020001").first.uid
        val peer = backend.userByMobile("13930020002").first.uid
        UserSession.update(mapOf(UserSession.KEY_UID to me, UserSession.KEY_TOKEN to backend.newSession(me)))
        val prepared = CallRepository.prepareDialCall(peer, true, LinkSource.TYPE_DEFAULT_DIAL)
        // The prepared dial's answer arrives from a network thread, so its value is polled while
        // the main looper runs.
        AppBackend.waitUntil("the prepared link") { prepared.value != null }
        val link = prepared.value!!.data!!.linkPrepareId
        val user = userRoom(bundle(link, LinkType.TYPE_LINK_CALL, peer, false))
        idle()
        // Once connected, the user's room is attached to the IM manager, so link messages reach
        // it.
        ImManager.connect(object : ImManager.Callback {
            override fun onSuccess(result: ImLoginResult) = ImManager.attach(user)
            override fun onFailure(code: Int, msg: String) {}
        })

        // The backend ends the call from the peer's side with a stop text, which the room shows in
        // its toast.
        LinkCalls.end(backend, link, peer, "对方已挂断")
        idle()
        // The toast uses a custom layout, so its text is read from the toastText view.
        assertEquals("对方已挂断", ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toastText)?.text?.toString())
        assertEquals(LinkType.TYPE_LINK_QUIT, state(user))
        assertTrue(user.isFinishing)
        assertEquals(emptyList<Int>(), RtcManager.members("link_$link"))
    }

    @Test
    fun theRoomsChatOverlayShowsMessagesAndFadesTenSecondsAfterTheLastOneOrATouch() {
        val user = userRoom(bundle(83, LinkType.TYPE_LINK_CALL, 2002, false))
        idle()
        val chat = user.findViewById<ChatMessageView>(R.id.chat_message_view)
        chat.setChatMsgInfos(arrayListOf(ChatMsgInfo("hi"), ChatMsgInfo("hello")))
        val rows = chat.findViewById<RecyclerView>(R.id.message_rv).adapter as ChatMessageAdapter
        assertEquals(listOf("hi", "hello"), rows.data.map { it.content })
        // 9,999 ms after the messages, the overlay is still fully opaque; one more millisecond
        // makes 10 s, and it fades to 0.3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9_999))
        assertEquals(1f, chat.alpha)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertEquals(0.3f, chat.alpha)

        chat.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        // While the touch is down, the overlay stays at full alpha even 15 s later; the 10 s fade
        // is counted from the release.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(15_000))
        assertEquals(1f, chat.alpha)
        chat.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10f, 10f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10_000))
        assertEquals(0.3f, chat.alpha)
    }

    @Test
    fun theCallerSeesHisOwnCameraWhoseBeautyLevelsReachTheMakeupEffect() {
        val user = userRoom(bundle(84, LinkType.TYPE_LINK_CALL, 2002, false))
        val room = room(user)
        val camera = room.localRender!!
        val view = room.surfaceView!!
        /** The camera's viewport on the window's surface. */
        fun viewport() = onEngine {
            // Reads the camera's target render for the window's surface on the engine thread and
            // turns viewport x, y, width and height into a Rect; a missing surface or render gives
            // null, and the !! then throws.
            camera.getSurface()?.getTargetRender(view.screenSurface.getScreenSurface())
                ?.run { Rect(viewportX, viewportY, viewportX + viewportWidth, viewportY + viewportHeight) }
        }!!
        // the widget is placed while the window's surface has no size; when the size arrives, it lies on screen
        viewport()
        assertTrue(view.screenSurface.getWidgets().contains(camera))
        // Delivers the surface size by hand to every callback of the fake holder.
        shadowOf(view).fakeSurfaceHolder.callbacks.forEach { it.surfaceChanged(view.holder, 0, view.width, view.height) }
        val placed = viewport()
        // If the placed rectangle falls outside the view's bounds, the assertion message shows it.
        assertTrue("$placed", Rect(0, 0, view.width, view.height).contains(placed))
        val beauty = camera.renderItemContainer.renderItem as BeautyRenderer
        // The camera opens asynchronously, so its frame source's camera is polled until it is set.
        AppBackend.waitUntil("the camera to open") { beauty.frameSource?.camera != null }
        // the room's own levels go 200 ms after the camera shows; a level set later through the widget is the one the makeup effect takes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        AppBackend.waitUntil("the makeup effect") { beauty.makeupEffect is MakeupEffect }
        val effect = beauty.makeupEffect
        val given = AtomicReference<Map<String, Float>?>()
        // Delegation forwards every other call to the real effect; only setMakeupParameters is
        // wrapped, and it calls the real one before recording the levels.
        beauty.makeupEffect = object : EffectUtils.MakeupEffectInterface by effect {
            override fun setMakeupParameters(params: EffectParams, levels: Map<String, Float>?) = effect.setMakeupParameters(params, levels).also { given.set(levels) }
        }
        val level = mapOf("color_level" to 0.25f)
        camera.setFaceBeauty(level)
        // This uses map equality, so the wait ends only when the makeup effect receives exactly
        // {color_level: 0.25}, not when the room's own levels arrive.
        AppBackend.waitUntil("the level set through the widget at the makeup effect") { given.get() == level }
    }

    /** The other members join from their own devices (the test). */
    @Test
    fun aThirdMemberJoiningIsShown() {
        val user = userRoom(bundle(85, LinkType.TYPE_LINK_CALL, 2002, false))
        idle()
        // joinChannel returns the new member's id, which the room then shows as its remote
        // render's uid.
        val second = RtcManager.joinChannel("link_85")
        idle()
        assertEquals(second.toString(), room(user).remoteRender!!.uid)
        val third = RtcManager.joinChannel("link_85")
        idle()
        val room = room(user)
        // The remote render follows the latest joiner.
        assertEquals(third.toString(), room.remoteRender!!.uid)
        // The render thread may change the widget set while it is read here: then it is read again.
        AppBackend.waitUntil("the newcomer on screen") {
            runCatching { room.surfaceView!!.screenSurface.getWidgets().any { it === room.remoteRender } }.getOrDefault(false)
        }
        // Both members this test added leave link_85.
        RtcManager.leaveChannel("link_85", second)
        RtcManager.leaveChannel("link_85", third)
    }
}

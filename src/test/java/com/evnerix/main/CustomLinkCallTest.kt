/*
 * Runs both ends of a 1v1 call in one process: the caller's call screen, opened by its route, and
 * the anchor's link room activity, both against the backend held by AppBackend. Each test logs a
 * user in, keeps every screen's controller in opened so teardown can close and destroy them in
 * reverse order, and drives clicks and timers through the main looper. Channel membership is read
 * from RtcManager under link_ plus the prepare id, which the engine takes from
 * LinkMicManager.setPrepareId before the screen is built. Work off the main thread is awaited with
 * waitUntil, main-thread work with idle.
 */
package com.evnerix.main

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.data.viewmodel.LinkRoomViewModel
import app.dialog.ActionSheetDialog
import app.event.EventBus
import app.link.messages.ChargeInfo
import app.media.save.IdRegistry
import app.user.UserSession
import app.zenrario.fragment.BaseLinkRoomFragment
import base.CallManager
import base.CallRepository
import base.common.model.RemoteUserData
import com.abc.LinkType
import com.abc.linkmicui.LinkView.LINK_TYPE
import com.abc.linkmicui.LinkViewUser
import com.alibaba.android.arouter.launcher.ARouter
import com.altaza.imchat.FromType
import com.altaza.imchat.TYPE
import com.quavadex.im.ImLoginResult
import com.quavadex.im.ImManager
import com.quavadex.ui.activity.StreamLinkRoomActivity
import com.velneria.link.`MsgTypeOuterClass$MsgType` as MsgType
import lib.link.rtc.RtcManager
import lib.linkmic.engine.LinkMicManager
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.LinkCalls
import stubs.backend.LinkCalls.links
import stubs.backend.ReportCalls
import tv.fenlenia.jiaoyou.AppBackend
import tv.fenlenia.jiaoyou.AppBackend.waitUntil
import tv.fenlenia.jiaoyou.R
import tv.fenlenia.jiaoyou.ui.activity.RechargeActiveDialogActivity
import java.time.Duration

/** The caller's 1v1 call screen, opened by its route, calls an anchor whose link room answers it. */
@RunWith(RobolectricTestRunner::class)
class CustomLinkCallTest {
    private val app = RuntimeEnvironment.getApplication()
    private val opened = ArrayList<ActivityController<out Activity>>()
    private var me = 0L

    @Before
    fun login() {
        // ARouter holds the first application's context in a static field; pointing it at this
        // test's application keeps routes from resolving against an earlier one.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        val backend = AppBackend.backend
        val user = backend.userByMobile("13930010001").first
        me = user.uid
        // The session holds the uid and a fresh backend token, so calls below act as this user; me
        // keeps the uid for checks.
        UserSession.update(mapOf(UserSession.KEY_UID to user.uid, UserSession.KEY_TOKEN to backend.newSession(user.uid)))
    }

    @After
    fun close() {
        // a call screen still open is closed as its own close does, which stops its view's timers and listener
        opened.map { it.get() }.filterIsInstance<CustomLinkActivity>().filter { !it.isFinishing }.forEach { it.onClose() }
        // Reverse order tears down the newest screen first, and runCatching keeps one failing
        // teardown from stopping the rest.
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The call screen as its opener starts it: the engine is given the prepared call, the route its arguments. */
    private fun callScreen(prepareId: Long, type: LINK_TYPE, extra: (com.alibaba.android.arouter.facade.Postcard) -> Unit = {}): CustomLinkActivity {
        // The prepare id must be set before navigation: it names the link_ channel the screen
        // joins.
        LinkMicManager.setPrepareId(prepareId)
        ARouter.getInstance().build("/app/CustomLinkActivity")
            .withLong("anchor_uid_app", 1001).withString("anchor_nickname", "anchor").withInt("anchor_age", 22)
            .withLong("customer_uid_app", me).withInt("LINK_TYPE", type.ordinal).withBoolean("is_video", true)
            .withLong("price", 30).also(extra).navigation(app)
        var intent: Intent? = null
        // The started intent is polled for, since navigation may not record it at once.
        waitUntil("the call screen to open") { intent = shadowOf(app).nextStartedActivity; intent != null }
        assertEquals(CustomLinkActivity::class.java.name, intent!!.component!!.className)
        return Robolectric.buildActivity(CustomLinkActivity::class.java, intent).setup().also { opened.add(it) }.get()
    }

    /** The anchor's link room for the same call, as the anchor's main screen opens it. */
    private fun anchorRoom(prepareId: Long, type: LinkType): FragmentActivity {
        // RemoteUserData carries the prepare id, the link type's value and the caller's uid, which
        // pairs the room with the caller's channel.
        val bundle = Bundle().apply { putSerializable("key_receiver", RemoteUserData(prepareId, type.value, me, true, nickname = "caller")) }
        val intent = Intent(app, StreamLinkRoomActivity::class.java).putExtra("link_bundle", bundle)
        return Robolectric.buildActivity(StreamLinkRoomActivity::class.java, intent).setup().also { opened.add(it) }.get()
    }

    /**
     * Reads the state from the room's only BaseLinkRoomFragment; single fails if there are none or
     * several.
     */
    private fun roomState(room: FragmentActivity) =
        (room.supportFragmentManager.fragments.filterIsInstance<BaseLinkRoomFragment>().single().viewModel as LinkRoomViewModel).currentType()

    private fun toastText() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toastText)?.text?.toString()

    private fun view(screen: CustomLinkActivity) = screen.findViewById<LinkViewUser>(R.id.link_view)

    /**
     * The sheet's list isn't laid out on its own here, so it is measured at 1080 wide and up to
     * 1920 high and laid out before a row's holder can be found.
     */
    private fun sheetRow(position: Int): View {
        val list = (ShadowDialog.getLatestDialog() as ActionSheetDialog).findViewById<RecyclerView>(R.id.rv_msg_actions)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun aCallIsAnsweredByTheAnchorsRoomAndHungUpAfterConfirming() {
        val caller = callScreen(395, LINK_TYPE.TYPE_USER_CALL)
        idle()
        // Ringing shows the video-call description and the price followed by its unit text, with
        // only the caller in the channel.
        assertEquals(app.getString(R.string.user_call_desc_video), view(caller).user_call_desc.text.toString())
        assertEquals("30" + app.getString(R.string.link_price_desc), view(caller).findViewById<TextView>(R.id.text_price).text.toString())
        assertEquals(1, RtcManager.members("link_395").size)

        val anchor = anchorRoom(395, LinkType.TYPE_LINK_WAIT_ANSWER)
        // Accepting in the room moves both sides to linked.
        anchor.findViewById<View>(R.id.accept_layout).performClick()
        idle()
        assertEquals(LINK_TYPE.TYPE_USER_LINKED, view(caller).linkType)
        assertEquals(LinkType.TYPE_LINK_LINKED, roomState(anchor))
        // After 65.5 seconds the label shows the duration text and 01:04 or 01:05, since the
        // timer's start and ticks can fall either side of a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(65_500))
        val shown = view(caller).link_time.text.toString()
        assertTrue(shown, shown.matches(Regex("通话时长：01:0[45]")))

        view(caller).btn_hang.performClick()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(confirm.isShowing)
        // Tapping hang-up only asks: both ends stay in the channel until it is confirmed.
        assertTrue(RtcManager.members("link_395").size == 2)
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(caller.isFinishing)
        // Confirming finishes the caller, the room goes to quit and the channel empties.
        assertEquals(LinkType.TYPE_LINK_QUIT, roomState(anchor))
        assertEquals(emptyList<Int>(), RtcManager.members("link_395"))
    }

    @Test
    fun aLinkAPagePreparedOpensThisScreenRingingInTheLinksChannel() {
        // as H5JumpManager places a page's call: the backend prepares the link, CallManager.startLink opens it
        val peer = AppBackend.backend.userByMobile("13930010002").first.uid
        // prepareLink returns a live value filled in when the backend answers, and the backend
        // records the source given.
        val prepared = CallRepository.prepareLink(peer, TYPE.LINK_VIDEO, FromType.H5_PAGE)
        waitUntil("the prepared link") { prepared.value != null }
        val info = prepared.value!!.data!!
        assertEquals(FromType.H5_PAGE.name, AppBackend.backend.links().getValue(info.linkId).from)
        // the page's screen is on top (screens other tests left open are not)
        val page = Robolectric.buildActivity(Activity::class.java).setup().also { opened.add(it) }.get()
        // startLink starts the call screen from the top activity, which is why the intent is read
        // from page rather than the application.
        CallManager.startLink(2, LinkType.TYPE_LINK_CALL, me, 2, peer, "Lan", 2, "", 23, info.linkId, true, info.roomId, info.token)
        var intent: Intent? = null
        waitUntil("the call screen to open") { intent = shadowOf(page).nextStartedActivity; intent != null }
        assertEquals(CustomLinkActivity::class.java.name, intent!!.component!!.className)
        val caller = Robolectric.buildActivity(CustomLinkActivity::class.java, intent).setup().also { opened.add(it) }.get()
        // The anchor is the peer and the customer is the logged-in user; the name and age shown
        // come from startLink's arguments.
        assertEquals(listOf(peer, me), listOf(caller.anchorUid, caller.customerUid))
        assertEquals(LINK_TYPE.TYPE_USER_CALL, view(caller).linkType)
        assertEquals("Lan", view(caller).user_nick_name.text.toString())
        assertEquals("23", view(caller).gender_age.text.toString())
        assertEquals(1, RtcManager.members("link_${info.linkId}").size)
    }

    @Test
    fun theUserAnswersACallFromTheAnchorsRoomAndTheAnchorHangsUp() {
        // Here the anchor's room rings first and the user's screen opens waiting to answer, the
        // reverse of the first test.
        val anchor = anchorRoom(396, LinkType.TYPE_LINK_CALL)
        idle()
        val callee = callScreen(396, LINK_TYPE.TYPE_USER_WAIT_ANSWER)
        assertEquals(View.VISIBLE, view(callee).btn_answer.visibility)
        view(callee).btn_answer.performClick()
        idle()
        assertEquals(LINK_TYPE.TYPE_USER_LINKED, view(callee).linkType)
        assertEquals(LinkType.TYPE_LINK_LINKED, roomState(anchor))

        // The anchor hanging up from the room closes the callee's screen and empties the channel.
        anchor.findViewById<View>(R.id.hang_up).performClick()
        idle()
        assertTrue(callee.isFinishing)
        assertEquals(emptyList<Int>(), RtcManager.members("link_396"))
    }

    @Test
    fun backWhileRingingAsksAndConfirmingCancelsTheCall() {
        val caller = callScreen(394, LINK_TYPE.TYPE_USER_CALL)
        idle()
        // Back while ringing doesn't close the screen; it asks first.
        caller.onBackPressed()
        assertTrue(!caller.isFinishing)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(caller.isFinishing)
        // Confirming marks the view quit and leaves the channel.
        assertEquals(LINK_TYPE.TYPE_USER_QUIT, view(caller).linkType)
        assertEquals(emptyList<Int>(), RtcManager.members("link_394"))
    }

    @Test
    fun preparingAnotherCallLeavesTheChannelOfTheOneStillRinging() {
        callScreen(393, LINK_TYPE.TYPE_USER_CALL)
        idle()
        assertEquals(1, RtcManager.members("link_393").size)
        // Setting a new prepare id leaves the earlier channel at once, with no screen closing.
        LinkMicManager.setPrepareId(392)
        assertEquals(emptyList<Int>(), RtcManager.members("link_393"))
    }

    @Test
    fun aWaitAnswerScreenForACallAlreadyEndedClosesAtOnce() {
        LinkMicManager.setPrepareId(397)
        // Leaving before the screen opens makes a waiting-to-answer screen finish during set-up.
        LinkMicManager.leave()
        val callee = callScreen(397, LINK_TYPE.TYPE_USER_WAIT_ANSWER)
        assertTrue(callee.isFinishing)
    }

    @Test
    fun anUnansweredCallHintsAfterTenSecondsAndGivesUpAfterThirty() {
        val caller = callScreen(398, LINK_TYPE.TYPE_USER_CALL)
        // After 10 seconds without an answer the description becomes the wait-too-long hint; after
        // 20 more, 30 in all, the screen gives up and leaves the channel.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(app.getString(R.string.link_wait_too_long), view(caller).user_call_desc.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        assertTrue(caller.isFinishing)
        assertEquals(emptyList<Int>(), RtcManager.members("link_398"))
    }

    @Test
    fun aChargeBelowTheMinimumShowsTheTipAndRechargeOpensTheRechargePageUnpaid() {
        // minBalance is 60 and the charge notice carries 50, which is below it, so the notice's
        // text is shown as a toast.
        val caller = callScreen(399, LINK_TYPE.TYPE_USER_CALL) { it.withLong("minBalance", 60) }
        val notice = ChargeInfo.newBuilder().setType(MsgType.LINK_CHARGING).setAmount(50).setChargingMsg("余额不足，请充值").build()
        // The notice is posted on the event bus under the charging-notice id from IdRegistry.
        EventBus.getInstance().post(IdRegistry.getChargingNoticeId(), notice, null)
        waitUntil("the low-balance tip") { toastText() == "余额不足，请充值" }

        view(caller).findViewById<View>(R.id.text_recharge).performClick()
        var page: Intent? = null
        waitUntil("the recharge page to open") { page = shadowOf(app).nextStartedActivity; page != null }
        assertEquals(RechargeActiveDialogActivity::class.java.name, page!!.component!!.className)
        // The recharge page gets its URL with the scene and this user's uid, and opens as a
        // dialog.
        val url = page!!.getStringExtra("URL")!!
        assertTrue(url, url.contains("scene=video_call_recharge") && url.contains("uid=$me"))
        assertTrue(page!!.getBooleanExtra("support_dialog", false))
    }

    @Test
    fun theAnchorEndingTheCallThroughTheLinkServiceShowsItsStopNoticeAndEndsTheCall() {
        val peer = AppBackend.backend.userByMobile("13930010003").first.uid
        val prepared = CallRepository.prepareLink(peer, TYPE.LINK_VIDEO, FromType.H5_PAGE)
        waitUntil("the prepared link") { prepared.value != null }
        val link = prepared.value!!.data!!.linkId
        val caller = callScreen(link, LINK_TYPE.TYPE_USER_CALL)
        idle()
        // signed in to the IM service as his main screen is
        ImManager.connect(object : ImManager.Callback {
            override fun onSuccess(result: ImLoginResult) = ImManager.attach(caller)
            override fun onFailure(code: Int, msg: String) {}
        })
        // The backend ends the link for the peer with a stop notice, whose text must appear as a
        // toast before the screen closes.
        LinkCalls.end(AppBackend.backend, link, peer, "对方已挂断")
        waitUntil("the stop notice") { toastText() == "对方已挂断" }
        idle()
        assertTrue(caller.isFinishing)
        assertEquals(emptyList<Int>(), RtcManager.members("link_$link"))
    }

    @Test
    fun theAnchorIsReportedFromTheMoreMenu() {
        val caller = callScreen(3100, LINK_TYPE.TYPE_USER_CALL)
        view(caller).btn_more.performClick()
        // Each sheetRow call reads the latest dialog, so the second tap lands on the reasons sheet
        // the first tap opened.
        sheetRow(0).performClick()
        sheetRow(0).performClick()
        val reason = app.getString(R.string.imchat_report_advertisement)
        // Reports arrive asynchronously; both type and reason hold the chosen reason's text, and
        // the reported uid is the anchor's 1001.
        waitUntil("the report to arrive") { ReportCalls.reports(AppBackend.backend).any { it.reporterUid == me && it.type == reason } }
        val report = ReportCalls.reports(AppBackend.backend).last { it.reporterUid == me && it.type == reason }
        assertEquals(1001L, report.reportedUid)
        assertEquals(reason, report.reason)
        waitUntil("the answer") { toastText() == app.getString(R.string.imchat_report_success) }
    }

    @Test
    fun anOtherReasonIsAskedForAndReportedWithTheText() {
        val caller = callScreen(3102, LINK_TYPE.TYPE_USER_CALL)
        view(caller).btn_more.performClick()
        sheetRow(0).performClick()
        // Row 5 opens a text input instead of reporting at once.
        sheetRow(5).performClick()
        val input = ShadowDialog.getLatestDialog()
        input.findViewById<EditText>(R.id.et_input).setText("骚扰我")
        input.findViewById<View>(R.id.btn_submit).performClick()
        waitUntil("the report to arrive") { ReportCalls.reports(AppBackend.backend).any { it.reporterUid == me && it.reason == "骚扰我" } }
        // The type is the other-reason label while the reason carries the typed text, and the
        // input dialog closes on submit.
        assertEquals(app.getString(R.string.imchat_report_other), ReportCalls.reports(AppBackend.backend).last { it.reporterUid == me }.type)
        assertTrue(!input.isShowing)
    }
}

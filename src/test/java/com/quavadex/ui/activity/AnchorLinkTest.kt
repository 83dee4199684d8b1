/*
 * Exercises the anchor's 1v1 call screen as the router opens it, with RtcManager and
 * LinkMicManager holding the call's channel and prepare state. openCall marks a prepare id valid,
 * can join the caller to channel link_<id>, navigates through ARouter and builds the started
 * intent into a screen. answered and pick then press the screen's buttons and dialog rows, idling
 * the main looper around each step. The peer and channel fields carry the caller's membership over
 * to close, which destroys the screens and leaves the channel so no member outlives a test.
 */
package com.quavadex.ui.activity

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.user.UserSession
import base.common.event.EventCenter
import base.common.util.EventIds
import com.abc.linkmicui.LinkView
import com.abc.linkmicui.LinkView.LINK_TYPE
import com.alibaba.android.arouter.launcher.ARouter
import lib.link.rtc.RtcManager
import lib.linkmic.engine.LinkMicManager
import link.prepare.LinkGiftProgress
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import stubs.backend.ReportCalls
import tv.fenlenia.jiaoyou.AppBackend
import tv.fenlenia.jiaoyou.R
import java.time.Duration

/** The anchor's 1v1 call screen, opened by its route as a call comes in: answered, linked with the caller, hung up; the caller reported. */
@RunWith(RobolectricTestRunner::class)
class AnchorLinkTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = AppBackend.backend
    /**
     * Both users are looked up once per test instance from the shared backend.
     */
    private val anchor = backend.userByMobile("13800000071").first
    private val caller = backend.userByMobile("13800000072").first
    private val opened = ArrayList<ActivityController<AnchorLinkActivity>>()
    /**
     * The caller's RTC member id, or 0 while the caller is in no channel. A test that makes the
     * caller leave resets it, so close does not leave a second time.
     */
    private var peer = 0
    private var channel = ""

    @Before
    fun logIn() {
        UserSession.update(mapOf(UserSession.KEY_UID to anchor.uid, UserSession.KEY_TOKEN to backend.newSession(anchor.uid)))
        // Sets ARouter's private launcher context by reflection so navigation has the application
        // to start from.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
    }

    @After
    fun close() {
        opened.forEach { runCatching { it.pause().stop().destroy() } }
        if (peer != 0) RtcManager.leaveChannel(channel, peer)
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The call [prepareId] from the caller, prepared and opened by its route as ARouter does; the caller's side is already in the call's channel. */
    private fun openCall(prepareId: Long, callerInChannel: Boolean = true): AnchorLinkActivity {
        LinkMicManager.setPrepareId(prepareId)
        channel = "link_$prepareId"
        // joinChannel returns the caller's member id. It is kept in peer for the later leave and
        // for the membership checks.
        if (callerInChannel) peer = RtcManager.joinChannel(channel)
        // The screen opens ringing because linkType is sent as the ordinal of
        // TYPE_ANCHOR_WAIT_ANSWER. The nickname, age and gender extras fill the caller's details.
        ARouter.getInstance().build("/app/AnchorLinkActivity")
            .withLong("anchorUid", anchor.uid).withLong("customerUid", caller.uid).withInt("customerAppId", 2)
            .withInt("customerGender", 2).withInt("linkType", LINK_TYPE.TYPE_ANCHOR_WAIT_ANSWER.ordinal)
            .withBoolean("isVideo", true).withString("customerNickname", "caller").withInt("customerAge", 24)
            .navigation(app)
        // Under Robolectric the navigation only records a started intent, which is taken here and
        // built into a real activity.
        val controller = Robolectric.buildActivity(AnchorLinkActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        opened.add(controller)
        idle()
        return controller.get()
    }

    private fun AnchorLinkActivity.linkView() = findViewById<LinkView>(R.id.link_ui_view)

    private fun AnchorLinkActivity.answered(): LinkView {
        linkView().btn_answer.performClick()
        idle()
        return linkView()
    }

    /**
     * Depth-first search for the first TextView whose text equals the given text exactly. Returns
     * that view, or null when no descendant matches.
     */
    private fun View.row(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).row(text) }
        else -> null
    }

    /**
     * Reads the text of the custom toast layout. Returns null when no toast has been shown or the
     * toast lacks that view.
     */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toastText)?.text?.toString()

    private fun pick(text: String) {
        // Idling first lets the dialog opened by the previous click appear before the latest
        // dialog is searched.
        idle()
        ShadowDialog.getLatestDialog().window!!.decorView.row(text)!!.performClick()
        idle()
    }

    @Test
    fun anIncomingCallIsAnsweredLinkedShowsItsEarningsAndIsHungUp() {
        val screen = openCall(601)
        assertEquals("caller", screen.findViewById<TextView>(R.id.user_nick_name).text.toString())
        assertEquals(View.VISIBLE, screen.linkView().btn_answer.visibility)

        val view = screen.answered()
        assertEquals(LINK_TYPE.TYPE_ANCHOR_LINKED, view.linkType)
        // Linked means both sides are members: the anchor has joined beside the caller's peer.
        assertEquals(2, RtcManager.members(channel).size)

        // 3.5 s of main-looper time shows 00:03; the extra half second keeps the third tick clear
        // of the boundary.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500))
        assertEquals("通话时长：00:03", view.link_time.text.toString())
        EventBus.getDefault().post(LinkGiftProgress.newBuilder().setTotalAmount(1250).build())
        // A total of 1250 shows as 12.5, so the amount is divided by 100.
        assertEquals("时长收益： 12.5钻", view.link_profit.text.toString())
        assertEquals(View.VISIBLE, view.containerInfo.visibility)

        // A linked call asks before it hangs up.
        view.btn_hang.performClick()
        // The call is still linked after the hang-up click because the confirm dialog has not been
        // answered yet.
        assertEquals(LINK_TYPE.TYPE_ANCHOR_LINKED, view.linkType)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(LINK_TYPE.TYPE_ANCHOR_QUIT, view.linkType)
        // Only the caller's peer remains in the channel, and prepare id 601 is no longer valid.
        assertEquals(listOf(peer), RtcManager.members(channel))
        assertFalse(LinkMicManager.isPrepareIDValid(601))

        // The ended call's summary stays until back.
        screen.onBackPressed()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theCallerIsReportedFromTheMoreMenu() {
        val view = openCall(602).answered()
        view.btn_more.performClick()
        pick(app.getString(R.string.im_report))
        pick(app.getString(R.string.imchat_report_advertisement))
        AppBackend.waitUntil("the report") { toast() == app.getString(R.string.imchat_report_success) }
        val report = ReportCalls.reports(backend).single { it.reportedUid == caller.uid }
        assertEquals(anchor.uid, report.reporterUid)
        assertEquals(app.getString(R.string.imchat_report_advertisement), report.reason)
    }

    @Test
    fun aStaleCallClosesTheScreenAtOnce() {
        // Sets 603 and leaves at once, so the id is already invalid when the screen opens. No
        // caller joins the channel.
        LinkMicManager.setPrepareId(603)
        LinkMicManager.leave()
        assertTrue(openCall(603, callerInChannel = false).isFinishing)
    }

    @Test
    fun theCallerHangingUpEndsTheCallAndTheScreenTakesTheNextCall() {
        val screen = openCall(604)
        val view = screen.answered()
        RtcManager.leaveChannel(channel, peer)
        // peer is cleared because the caller has already left, so close must not leave again.
        peer = 0
        idle()
        assertEquals(LINK_TYPE.TYPE_ANCHOR_QUIT, view.linkType)
        // The screen stays open after the caller hangs up, unlike the link-service close in the
        // last test.
        assertFalse(screen.isFinishing)
        assertEquals(emptyList<Int>(), RtcManager.members(channel))

        // A new call reaches the open screen (singleTop) and rings again.
        LinkMicManager.setPrepareId(605)
        ARouter.getInstance().build("/app/AnchorLinkActivity").withLong("customerUid", caller.uid)
            .withInt("linkType", LINK_TYPE.TYPE_ANCHOR_WAIT_ANSWER.ordinal).withString("customerNickname", "next").navigation(app)
        // singleTop hands the second route's intent to the same activity through newIntent, so
        // view is still the same LinkView.
        opened.single().newIntent(shadowOf(app).nextStartedActivity)
        assertEquals(LINK_TYPE.TYPE_ANCHOR_WAIT_ANSWER, view.linkType)
        assertEquals("next", screen.findViewById<TextView>(R.id.user_nick_name).text.toString())
    }

    @Test
    fun theLinkServiceClosingTheLinkLeavesTheCallAndClosesTheScreen() {
        val screen = openCall(606)
        screen.answered()
        EventCenter.getInstance().post(EventIds.closeLink(), null, null)
        idle()
        assertTrue(screen.isFinishing)
        assertEquals(listOf(peer), RtcManager.members(channel))
    }
}

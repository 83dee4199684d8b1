/*
 * Runs an H5 page's native route actions end to end against the in-process backend. The page is
 * served from a local server, and its bridge calls are replayed onto the host's JS interface. The
 * test then follows the screens those calls start. A per-test HTTP server serves whatever `page`
 * currently holds, and `pageCalls` writes a script into it before opening the H5 host. `next`
 * drains the started intents into a shared buffer, so screens started in any order can each be
 * claimed once. Setup clears the backend's intimacy and link tables because the backend is shared
 * across tests, and teardown closes every opened screen, newest first.
 */
package app.bridge.jsapi

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.account.SessionStateHelper
import app.chat.decode.MessageDecoder
import app.core.web.WebManager
import app.data.viewmodel.LinkRoomViewModel
import app.feature.profile.ProfileGuideActivity
import app.gift.web.H5Urls
import app.media.save.JumpUtils
import app.user.UserSession
import app.zenrario.fragment.BaseLinkRoomFragment
import base.common.model.RemoteUserData
import com.altaza.bean.AuchorBean
import com.altaza.dispatch.ActivityH5Inner
import com.altaza.ui.ImChatActivity
import com.abc.LinkType
import com.evnerix.main.UserLinkRoomActivity
import com.quavadex.im.ImManager
import com.quavadex.ui.StreamMainActivity
import com.quavadex.ui.activity.StreamLinkRoomActivity
import com.google.protobuf.Any as AnyMessage
import com.sun.net.httpserver.HttpServer
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import lib.link.rtc.RtcManager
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
import stubs.backend.GiftCalls
import stubs.backend.GiftCalls.intimacies
import stubs.backend.LinkCalls
import stubs.backend.LinkCalls.links
import tv.fenlenia.jiaoyou.AppBackend
import tv.fenlenia.jiaoyou.R
import tv.fenlenia.jiaoyou.ui.activity.CoverActivity
import tv.fenlenia.jiaoyou.ui.activity.LoginAndRegisterActivity
import tv.fenlenia.jiaoyou.ui.activity.LoginPageActivity
import tv.fenlenia.jiaoyou.ui.activity.MainActivity
import java.net.InetSocketAddress
import java.net.URL
import java.time.Duration

/**
 * An H5 page's native actions: its bridge's "route" call with an action opens a page or a
 * chat, tells of a short balance, or places a call once the intimacy with the other user is high
 * enough (20), which rings the anchor's main screen through the link service's notice.
 */
@RunWith(RobolectricTestRunner::class)
class H5JumpActionsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = AppBackend.backend
    /**
     * `userByMobile` yields a pair whose first part carries the uid, so `me` and `peer` are the
     * same two backend users for every test.
     */
    private val me = backend.userByMobile("13755500001").first.uid
    private val peer = backend.userByMobile("13755500002").first.uid
    /**
     * Every controller built here is kept so `stop` can pause, stop and destroy it; screens left
     * open would keep running into the next test.
     */
    private val opened = ArrayList<ActivityController<*>>()
    private lateinit var server: HttpServer
    /**
     * Read on every request, so each `pageCalls` replaces what the next load of any `/h5/` path
     * returns.
     */
    private var page = ""

    @Before
    fun serve() {
        // Port 0 lets the system pick a free port; the URLs built later read it back through
        // `server.address.port`.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Every path under `/h5/` gets the same body, so `page.html` and `other.html` both return
        // the current `page`.
        server.createContext("/h5/") { exchange ->
            val body = page.toByteArray()
            // The length is given in encoded bytes, not characters, so a page holding non-ASCII
            // text still sends its full body.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // Sets the router's static context field by reflection, so `JumpUtils` navigation can
        // start activities in this test application.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        // Granted up front so the call and room screens do not stop at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        backend.intimacies().clear()
        backend.links().clear()
    }

    @After
    fun stop() {
        SessionStateHelper.clearSession()
        server.stop(0)
        // Reversed so the newest screen closes first; `runCatching` keeps one failing teardown
        // from skipping the rest.
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        // Runs the callbacks that the destroys posted, before the next test starts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun signIn(verified: Boolean = true) {
        // A fresh backend session token is issued for `me` on every sign-in.
        UserSession.update(mapOf(UserSession.KEY_UID to me, UserSession.KEY_TOKEN to backend.newSession(me)))
        UserSession.setRealNameVerified(verified)
    }

    /** [me] signs up from the launcher as a new user does: phone login, then the profile guide as a man (his page skipped). */
    private fun signUpAsAMan() {
        // The launcher intent starts the cover screen, and the login page is then claimed from the
        // intents it started.
        opened.add(Robolectric.buildActivity(CoverActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup())
        val login = Robolectric.buildActivity(LoginPageActivity::class.java, next(LoginPageActivity::class.java)).setup().also { opened.add(it) }.get()
        // The agreement is checked before the phone login button is clicked.
        login.findViewById<View>(R.id.btn_agreement).performClick()
        login.findViewById<View>(R.id.btn_phone_login).performClick()
        val phone = Robolectric.buildActivity(LoginAndRegisterActivity::class.java, next(LoginAndRegisterActivity::class.java)).setup().also { opened.add(it) }.get()
        phone.findViewById<EditText>(R.id.edit_phone_number).setText("13755500001")
        phone.findViewById<View>(R.id.tv_change_one).performClick()
        // Waits until the backend has issued a code for the number and the send button has turned
        // disabled, so the code read next is the issued one.
        AppBackend.waitUntil("the SMS code") { AppBackend.codeFor("13755500001") != null && !phone.findViewById<View>(R.id.tv_change_one).isEnabled }
        phone.findViewById<EditText>(R.id.edit_nickname).setText(AppBackend.codeFor("13755500001"))
        phone.findViewById<View>(R.id.btn_next).performClick()
        val guide = Robolectric.buildActivity(ProfileGuideActivity::class.java, next(ProfileGuideActivity::class.java)).setup().also { opened.add(it) }.get()
        guide.findViewById<EditText>(R.id.tv_nickname).setText("晴天小鹿")
        guide.findViewById<View>(R.id.rb_male).performClick()
        guide.findViewById<View>(R.id.btn_next).performClick()
        // The loop variable shadows the `page` field; each step waits for that page's view to
        // exist before clicking skip.
        for (page in listOf(R.id.btn_upload_head_pic, R.id.question_list_view)) {
            AppBackend.waitUntil("the next page") { guide.findViewById<View>(page) != null }
            guide.findViewById<View>(R.id.tv_skip).performClick()
        }
        // Claims the main screen's intent from the buffer, so a later `next` for another type does
        // not match it.
        next(MainActivity::class.java)
        // Set after sign-up because a call first checks the real-name flag, as the last test
        // shows.
        UserSession.setRealNameVerified(true)
    }

    /**
     * The age 23 and gender 2 given here reappear in the `RemoteUserData` that the call screen
     * receives.
     */
    private val peerInfo get() = """{"uid":$peer,"nickname":"Lan","avatar":"","age":23,"gender":2}"""

    /**
     * A screen opens the page, whose script makes the route calls [params]; the web host, which hands
     * the page to the outside viewer and finishes (as written), is then closed by the system.
     */
    private fun pageCalls(vararg params: String) {
        // Each params object becomes one `postMessage` call with method `route` and callback `r`,
        // joined with no separator, in the order given.
        page = "<html><body><script>" + params.joinToString("") {
            """AppBridge.postMessage('{"method":"route","callback":"r","params":$it}');"""
        } + "</script></body></html>"
        opened.add(Robolectric.buildActivity(FragmentActivity::class.java).setup())
        // The next started intent after this navigation is the H5 host's.
        JumpUtils.JumpBuilder.create("http://127.0.0.1:${server.address.port}/h5/page.html").navigate()
        val host = Robolectric.buildActivity(ActivityH5Inner::class.java, shadowOf(app).nextStartedActivity).setup()
        // Idling lets the host load; its next started intent carries the page URL as data.
        shadowOf(Looper.getMainLooper()).idle()
        // The page's HTML is fetched straight from the local server through that URL.
        val html = URL(shadowOf(app).nextStartedActivity.dataString).readText()
        val api = shadowOf(host.get().webView).getJavascriptInterface(WebManager.JS_INTERFACE) as WebManager.JsApi
        // Captures the text between the single quotes of each `postMessage(...)` and hands it to
        // the bridge in page order. A payload holding a single quote would be cut short.
        Regex("postMessage\\('([^']*)'\\)").findAll(html).forEach { api.postMessage(it.groupValues[1]) }
        // Runs the work the actions posted before the host is destroyed. The screens they started
        // stay queued in the shadow application for `next`.
        shadowOf(Looper.getMainLooper()).idle()
        host.pause().stop().destroy()
    }

    /**
     * Shared across `next` calls, so intents drained while waiting for one type are not lost for a
     * later one.
     */
    private val started = ArrayList<Intent>()

    /** The first screen of [type] started since the page's calls (in any order with others). */
    private fun next(type: Class<*>): Intent {
        // Each poll moves every newly started intent into `started`, then checks whether one of
        // them is for `type`.
        AppBackend.waitUntil(type.simpleName) {
            generateSequence { shadowOf(app).nextStartedActivity }.forEach { started.add(it) }
            started.any { it.component?.className == type.name }
        }
        // Returns the oldest match and removes it, so two calls for the same type return
        // successive intents.
        return started.first { it.component?.className == type.name }.also { started.remove(it) }
    }

    /**
     * Reads the text view inside the latest toast's custom view; null when no toast was shown or
     * the view has no `toastText`.
     */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toastText)?.text?.toString()

    /**
     * A price and minimum balance of 20 each; the peer's uid sits inside `userInfo`, which the
     * refusal test rewrites.
     */
    private fun call(type: String) = """{"action":"startCallWithCheck","type":"$type","userInfo":$peerInfo,"priceInfo":{"price":20,"minBalance":20}}"""

    @Test
    fun thePageOpensAnotherPageAndAChatAndTellsOfAShortBalance() {
        signIn()
        val other = "http://127.0.0.1:${server.address.port}/h5/other.html"
        pageCalls("""{"action":"openH5Page","url":"$other","navigationBarHidden":false}""", """{"action":"startChat","userInfo":$peerInfo}""",
            """{"action":"showBalanceNotEnough","args":"充值后再来吧"}""")
        // The balance action's `args` string is shown as the toast text.
        assertEquals("充值后再来吧", toast())
        val h5 = next(ActivityH5Inner::class.java)
        // Checked as a prefix because the intent's URL may carry more than the page's own address.
        assertTrue(h5.getStringExtra("URL")!!.startsWith(other))
        // The default of true makes the assertion fail if the extra is missing, so false here must
        // come from `navigationBarHidden`.
        assertFalse(h5.getBooleanExtra("hideTopbar", true))
        val chat = next(ImChatActivity::class.java).getParcelableExtra<AuchorBean>(ImChatActivity.KEY_USER)!!
        assertEquals(peer.toString(), chat.uid)
        assertEquals("Lan", chat.nickname)
    }

    @Test
    fun aCallWithEnoughIntimacyOpensTheCallersLinkRoomAndRingsTheAnchorsMainScreen() {
        // he signs up from the launcher: the guide's end starts his busy listeners
        signUpAsAMan()
        // 20 is the threshold: with it the call goes through, and with 19 the next test gets the
        // chat offer instead.
        backend.intimacies()[GiftCalls.pair(me, peer)] = 20
        pageCalls(call("video"))
        val room = next(UserLinkRoomActivity::class.java)
        // `single` fails unless the backend holds exactly one link placed by `me`.
        val link = backend.links().values.single { it.caller == me }
        assertEquals(peer, link.callee)
        // Mode 1 is what the backend recorded for a `video` call.
        assertEquals(1, link.mode)
        val callee = room.getBundleExtra("link_bundle")!!.getSerializable("key_receiver") as RemoteUserData
        assertEquals(RemoteUserData(link.id, LinkType.TYPE_LINK_CALL.value, peer, false, true, 23, 2, "Lan", ""), callee)
        // The room is built from the claimed intent and must stay open once it is set up.
        val caller = Robolectric.buildActivity(UserLinkRoomActivity::class.java, room).setup().also { opened.add(it) }.get()
        assertFalse(caller.isFinishing)

        // the anchor signs in at her main screen: the link service's call notice opens her room, in the link's channel
        UserSession.update(mapOf(UserSession.KEY_UID to peer, UserSession.KEY_TOKEN to backend.newSession(peer), UserSession.KEY_ANCHOR to true))
        // Reset so the main screen runs its first-start work again in this process.
        StreamMainActivity.initialized = false
        opened.add(Robolectric.buildActivity(StreamMainActivity::class.java).setup())
        // Two seconds of main-looper time let delayed work on the main screen run, so the call
        // notice can open her room.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val ring = next(StreamLinkRoomActivity::class.java)
        val her = ring.getBundleExtra("link_bundle")!!.getSerializable("key_receiver") as RemoteUserData
        // Her receiver is the caller, tied to the same link id.
        assertEquals(listOf(link.id, me), listOf(her.linkPrepareId, her.uid))
        val anchorRoom = Robolectric.buildActivity(StreamLinkRoomActivity::class.java, ring).setup().also { opened.add(it) }.get()
        shadowOf(Looper.getMainLooper()).idle()
        // The channel's name is `link_` followed by the link id, and both parties must be in it.
        assertEquals(2, RtcManager.members("link_${link.id}").size)
        assertEquals(LinkType.TYPE_LINK_LINKED, state(anchorRoom))

        // his device, signed in to the IM service, gets the link service's join: his busy report goes up
        AppBackend.signInWithIm(me, backend.newSession(me))
        // Polls the backend's record of `me` until the linking reason appears.
        AppBackend.waitUntil("his busy report") { "BUSY_REASON_LINKING" in backend.users.getValue(me).busyReasons }

        // his hang-up ends her call, with its notice, and the link service's quit goes to both
        caller.findViewById<View>(R.id.hang_up).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The hang-up reaches her room's view model as a quit.
        assertEquals(LinkType.TYPE_LINK_QUIT, state(anchorRoom))
        assertEquals("通话结束", toast())
        // After the hang-up the channel has no members left and the backend has dropped the link.
        assertEquals(emptyList<Int>(), RtcManager.members("link_${link.id}"))
        assertFalse(backend.links().containsKey(link.id))
        for (uid in listOf(me, peer)) {
            // Each user signs in to the IM service in turn so the history read below is that
            // user's.
            AppBackend.signInWithIm(uid)
            assertEquals(listOf(ImManager.JOIN_COMMAND, ImManager.QUIT_COMMAND), linkNotices())
        }
    }

    /** The link service's join and quit commands the signed-in user was sent, oldest first. */
    private fun linkNotices(): List<String> {
        var notices = emptyList<String>()
        // Up to 100 messages from the link service's account. The list returned is only filled if
        // the callback has run before the return; an error leaves it empty.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(LinkCalls.SERVER_ACCOUNT, 100, null, object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(messages: List<V2TIMMessage>) {
                // Reversed to give the oldest-first order. Each custom element's bytes are decoded
                // and parsed as a protobuf `Any` whose type URL names the command.
                notices = messages.reversed().map { AnyMessage.parseFrom(MessageDecoder.decode(String(it.customElem!!.data))).typeUrl }
            }
            override fun onError(code: Int, desc: String?) {}
        })
        // Other notices the link service sent are dropped, so only the join and quit commands are
        // compared.
        return notices.filter { it == ImManager.JOIN_COMMAND || it == ImManager.QUIT_COMMAND }
    }

    /**
     * `single` fails unless the room holds exactly one link room fragment; the state is read from
     * its view model.
     */
    private fun state(room: FragmentActivity) =
        (room.supportFragmentManager.fragments.filterIsInstance<BaseLinkRoomFragment>().single().viewModel as LinkRoomViewModel).currentType()

    @Test
    fun aCallWithTooLittleIntimacyOffersTheChatInstead() {
        signIn()
        // One below the threshold of 20.
        backend.intimacies()[GiftCalls.pair(me, peer)] = 19
        pageCalls(call("audio"))
        AppBackend.waitUntil("the dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(peer.toString(), next(ImChatActivity::class.java).getParcelableExtra<AuchorBean>(ImChatActivity.KEY_USER)!!.uid)
        // No link was placed by `me`, so the refused call never reached the link service.
        assertTrue(backend.links().values.none { it.caller == me })
    }

    @Test
    fun actionsWaitForALoginAndACallForTheRealNameCheck() {
        // With no session the route action is held and the login page opens instead.
        UserSession.clear()
        pageCalls("""{"action":"startChat","userInfo":$peerInfo}""")
        assertEquals("tv.fenlenia.jiaoyou.ui.activity.LoginPageActivity", shadowOf(app).nextStartedActivity.component!!.className)

        signIn(verified = false)
        // Intimacy is high enough, so only the unverified flag stops this call.
        backend.intimacies()[GiftCalls.pair(me, peer)] = 20
        pageCalls(call("video"))
        // The call opens the H5 verify page instead of a room.
        assertTrue(shadowOf(app).nextStartedActivity.getStringExtra("URL")!!.startsWith(H5Urls.verifyPage))
        assertTrue(backend.links().values.none { it.caller == me })
    }

    @Test
    fun aCallTheBackendRefusesOpensNoRoomAndSaysWhy() {
        signIn()
        // A uid the backend has no user for.
        val gone = 99_999_999L
        // Intimacy is set for this pair so the refusal comes from the backend, not from the
        // intimacy check.
        backend.intimacies()[GiftCalls.pair(me, gone)] = 20
        // Only the uid inside `userInfo` is swapped; the price fields stay as `call` built them.
        pageCalls(call("video").replace("\"uid\":$peer", "\"uid\":$gone"))
        AppBackend.waitUntil("the refusal") { toast() == "no such user" }
        // Drains every started intent and fails if any of them is the caller's link room.
        generateSequence { shadowOf(app).nextStartedActivity }.forEach { assertFalse(it.component?.className == UserLinkRoomActivity::class.java.name) }
    }
}

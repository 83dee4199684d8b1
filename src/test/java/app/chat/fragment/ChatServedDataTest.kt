/*
 * Drives the chat screen under Robolectric against the backend that AppBackend holds. Each test
 * seeds backend data (quick replies, chat settings, profile fields or paid-message reply records),
 * signs a new user in with IM and opens ImChatActivity for a peer. It then polls with
 * AppBackend.waitUntil until the screen's lists, view model or toasts show that data. Every opened
 * activity is recorded in opened so the teardown can destroy it, and the teardown then waits for
 * SendMsgRepository's mutex to be free. Users come from newUser, so no two tests share a uid.
 */
package app.chat.fragment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.decode.MessageDecoder
import app.chat.proto.ChatSettings
import app.chat.proto.MediaContent
import app.chat.repo.SendMsgRepository
import app.media.TextContent
import chat.entity.ChatReceiver
import chat.entity.ChatSender
import chat.entity.`ChatMessageOuterClass$ChatMessage`
import com.abc.room.ImMessageRoomDatabase
import com.altaza.imchat.bean.MsgEarningsStatus
import com.altaza.ui.ImChatActivity
import com.google.protobuf.Any as AnyMessage
import com.google.protobuf.Timestamp
import com.tencent.imsdk.v2.V2TIMManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.ChatSettingsCalls
import stubs.backend.ImCalls
import stubs.backend.MsgReplyCalls
import tv.fenlenia.jiaoyou.AppBackend
import tv.fenlenia.jiaoyou.R

/** What the chat pages show from the backend: quick replies, the anchor's price, the peer's card, paid messages' reply state. */
@RunWith(RobolectricTestRunner::class)
class ChatServedDataTest {
    /**
     * A getter rather than a stored value, so each access reads whatever backend AppBackend holds
     * at that moment.
     */
    private val backend get() = AppBackend.backend
    /**
     * Controllers of every activity that openChat built; closeTheScreens walks this list to take
     * each one down.
     */
    private val opened = mutableListOf<ActivityController<ImChatActivity>>()

    @Before
    fun openTheStores() {
        // Opens the store of a user that no test signs in as, before every test.
        ImMessageRoomDatabase.getInstance("nobody")
    }

    @After
    fun closeTheScreens() {
        // Each controller goes through pause, stop and destroy in that order, the lifecycle
        // sequence Android expects when a screen closes.
        opened.forEach { it.pause().stop().destroy() }
        // Blocks until no send holds SendMsgRepository's mutex, so a send started by this test is
        // not still writing when the next test opens its store.
        AppBackend.waitUntil("the store is free") { !SendMsgRepository.getMutex().isLocked }
    }

    /**
     * Builds the mobile number from the current user count: with 3 users, "1393000" + 1003 gives
     * 13930001003. As long as each call adds a user, every call registers a distinct number, and
     * the new uid is returned.
     */
    private fun newUser(): Long = backend.userByMobile("1393000" + (1000 + backend.users.size)).first.uid

    /**
     * Signs uid in with a new backend session; anchor decides whether that session signs in as an
     * anchor.
     */
    private fun signIn(uid: Long, anchor: Boolean = false) = AppBackend.signInWithIm(uid, backend.newSession(uid), anchor)

    private fun openChat(peer: Long): ImChatActivity {
        val app = RuntimeEnvironment.getApplication()
        // start only fires an intent; Robolectric records it, and nextStartedActivity hands that
        // intent to buildActivity so the screen is built with the extras that start put in.
        ImChatActivity.start(app, peer.toString(), "user $peer", "")
        return Robolectric.buildActivity(ImChatActivity::class.java, shadowOf(app).nextStartedActivity).setup().also { opened += it }.get()
    }

    /**
     * The chat's message rows as the adapter holds them, read without laying the list out.
     */
    private fun rows(chat: ImChatActivity) = (chat.findViewById<RecyclerView>(R.id.im_list_view).adapter as ChatMessageAdapter).messages

    /**
     * Texts of the shown toasts, read from their toastText view; mapNotNull skips toasts that have
     * no such view.
     */
    private fun toasts() = shadowOf(RuntimeEnvironment.getApplication()).shownToasts.mapNotNull { it.view?.findViewById<TextView>(R.id.toastText)?.text?.toString() }

    @Test
    fun theUsersChatPageListsThePublishedQuickReplies() {
        ImCalls.publishQuickReplies(backend, listOf("你好呀", "在忙吗"))
        signIn(newUser())
        val chat = openChat(newUser())
        val replies = chat.findViewById<RecyclerView>(R.id.rv_bottom)
        // Quick replies arrive asynchronously, so the test waits until the adapter holds exactly
        // the two published ones.
        AppBackend.waitUntil("the quick replies") { (replies.adapter?.itemCount ?: 0) == 2 }
        // RecyclerView creates child views only during layout, so the list is measured and laid
        // out by hand before its children are read.
        replies.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST))
        replies.layout(0, 0, 1000, 200)
        assertEquals(listOf("你好呀", "在忙吗"), (0 until replies.childCount).map { (replies.getChildAt(it) as TextView).text.toString() })
    }

    @Test
    fun theUsersChatPageShowsTheAnchorsPriceAndTellsWhenThePeerIsNoAnchor() {
        val anchor = newUser()
        // The anchor publishes a text price of 5 in its chat settings.
        ChatSettingsCalls.publish(backend, anchor, ChatSettings.newBuilder().setChatText(MediaContent.newBuilder().setPrice(5)).build())
        signIn(newUser())
        val chat = openChat(anchor)
        val fragment = chat.supportFragmentManager.fragments.single() as UserChatFragment
        // Waits until the fragment's view model holds that price of 5 before sending the message.
        AppBackend.waitUntil("the anchor's price") { fragment.viewModel.userInfo.value?.textPrice == 5L }
        chat.findViewById<TextView>(R.id.et_input).text = "hi"
        chat.findViewById<View>(R.id.iv_text_send).performClick()
        val list = chat.findViewById<RecyclerView>(R.id.im_list_view)
        val adapter = list.adapter as ChatMessageAdapter
        val last = adapter.messages.lastIndex
        // Creates and binds a holder for the last row by hand, which gives its view without a
        // layout pass. The expected text is the sent text followed by the negated price: a price
        // of 5 shows as "hi (-5)".
        val row = adapter.createViewHolder(list, adapter.getItemViewType(last)).also { adapter.bindViewHolder(it, last) }
        assertEquals("hi (-5)", row.itemView.findViewById<TextView>(R.id.tv_content).text.toString())

        // The second chat is with a new user who published no chat settings, and the refusal toast
        // is then matched by its text.
        openChat(newUser())
        AppBackend.waitUntil("the refusal's message") { "该用户不是主播" in toasts() }
    }

    @Test
    fun theChatShowsThePeersCardAtItsTop() {
        // Edits the backend's record of the peer before signing in, so the card is served from
        // these values.
        val peer = backend.users.getValue(newUser())
        peer.baseInfo = peer.baseInfo.toBuilder().setNickname("小芳").setAge(23).build()
        peer.profile = peer.profile.toBuilder().setLocation("杭州").setHeight("165").build()
        signIn(newUser())
        val chat = openChat(peer.uid)
        // The card rides on the first row of the list, in userCardInfo.
        AppBackend.waitUntil("the card") { rows(chat).firstOrNull()?.userCardInfo != null }
        val card = rows(chat).first().userCardInfo!!
        // Compares nickname, age, from and height in a single list; from holds the location set
        // above.
        assertEquals(listOf("小芳", 23, "杭州", "165"), listOf(card.nickname, card.age, card.from, card.height))
    }

    /** The server relays [from]'s paid text message to [to] (as it carries every paid message). */
    private fun paidMessage(from: Long, to: Long, traceId: String) {
        // Builds a paid text message with amount 10, the current time in whole seconds and the
        // trace id as its text.
        val proto = `ChatMessageOuterClass$ChatMessage`.newBuilder().setTraceId(traceId).setAmount(10)
            .setSentAt(Timestamp.newBuilder().setSeconds(System.currentTimeMillis() / 1000))
            .setSender(ChatSender.newBuilder().setUid(from)).setReceiver(ChatReceiver.newBuilder().setUid(to))
            .setText(TextContent.newBuilder().setText(traceId)).build()
        // Wraps the message in a protobuf Any under SendMsgRepository's type URL, encodes it with
        // MessageDecoder and delivers it through the IM manager as a server-sent message from
        // sender to receiver.
        val payload = AnyMessage.newBuilder().setTypeUrl(SendMsgRepository.CHAT_MESSAGE_TYPE_URL).setValue(proto.toByteString()).build()
        V2TIMManager.getMessageManager().sendFromServer(from.toString(), to.toString(), MessageDecoder.encode(payload.toByteArray()).toByteArray())
    }

    @Test
    fun theAnchorsChatPageKeepsWhetherEachPaidMessageWasAnsweredInTime() {
        val anchor = newUser()
        val user = newUser()
        // Current time in seconds, the unit the reply records below are given in.
        val now = System.currentTimeMillis() / 1000
        paidMessage(user, anchor, "late-$user")
        paidMessage(user, anchor, "answered-$user")
        // The late message has a send time 25 hours ago and nothing else; the answered one has a
        // send time an hour ago plus a second time 60 seconds ago.
        MsgReplyCalls.publish(backend, MsgReplyCalls.PaidMessage("late-$user", now - 25 * 3600))
        MsgReplyCalls.publish(backend, MsgReplyCalls.PaidMessage("answered-$user", now - 3600, now - 60))
        // Signs in as an anchor, so the reply states apply to this chat page.
        signIn(anchor, anchor = true)
        val chat = openChat(user)
        val expected = mapOf("late-$user" to MsgEarningsStatus.TIME_OUT_TYPE, "answered-$user" to MsgEarningsStatus.ALREADY_SETTLED_TYPE)
        // Paid rows are the ones with an amount above 0. Each is keyed by its trace id (the field
        // tranceId) and its reply state is compared with the expected map.
        AppBackend.waitUntil("the reply states") { rows(chat).filter { it.amount > 0 }.associate { it.tranceId to it.msgEarningsStatus } == expected }
        // The same states must also reach the anchor's own store, read as the first 50 rows of the
        // conversation with the user.
        AppBackend.waitUntil("the stored reply states") {
            runBlocking { ImMessageRoomDatabase.getInstance(anchor.toString()).messageDao().getConversationPage(anchor.toString(), user.toString(), 50, 0) }
                .filter { it.amount > 0 }.associate { it.tranceId to it.msgEarningsStatus } == expected
        }
    }
}

/*
 * Drives the anchor's message tab end to end. send signs in as a user and sends through
 * UserChatViewModel until the sender's own store holds the text with sendStatus 1. messageTab then
 * signs in as the anchor, opens her main screen and moves the tab's pager to the given page. rows
 * reads the current page's adapter data, and the asserts poll it with a local waitUntil that
 * advances main-looper time. Each test makes fresh users, and after each test the screens and the
 * send repository's mutex are wound down.
 */
package com.quavadex.ui.fragment

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.chat.model.ConversationMsgInfo
import app.chat2.SelectPopup
import app.chat.model.AnchorItem
import app.chat.repo.MessageRepository
import app.chat.repo.SendMsgRepository
import app.chat.viewmodel.UserChatViewModel
import app.user.UserSession
import app.zenrario.fragment.MessageListFragment
import app.zenrario.fragment.NoReplyStreamFragment
import app.zenrario.fragment.ZenraRioMsgFragment
import com.abc.room.ImMessageRoomDatabase
import com.altaza.bean.AuchorBean
import com.altaza.ui.ImChatActivity
import com.altaza.views.common.ViewEmpty
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quavadex.db.MessageCoverRoomDatabase
import com.quavadex.ui.StreamMainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.FriendCalls
import tv.fenlenia.jiaoyou.AppBackend
import tv.fenlenia.jiaoyou.R
import java.time.Duration

/** The anchor's message tab: her conversations, those waiting for her reply and her close friends. */
@RunWith(RobolectricTestRunner::class)
class AnchorMessageTabTest {
    private val application = RuntimeEnvironment.getApplication()
    private val backend = AppBackend.backend
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun closeTheScreens() {
        // the backend calls in flight (the rows' online states) finish before the screens close
        repeat(20) { Thread.sleep(25); shadowOf(Looper.getMainLooper()).idle() }
        // Screens close newest first, so a chat screen goes before the main screen beneath it.
        opened.reversed().forEach { it.pause().stop().destroy() }
        // Waits until SendMsgRepository's mutex is unlocked, so no store write still holds it when
        // the next test starts.
        waitUntil("the store is free") { !SendMsgRepository.getMutex().isLocked }
    }

    /** Runs the main thread's work, its clock going on, until [done] holds (the screens wait on timers). */
    private fun waitUntil(what: String, done: () -> Boolean) = AppBackend.waitUntil(what) {
        // Each poll moves the clock on 100 ms and runs whatever fell due, then checks done.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        done()
    }

    /**
     * The mobile number's suffix is 1000 plus the current user count. With 5 users, the suffix is
     * 1005.
     */
    private fun newUser(): Long = backend.userByMobile("1393100" + (1000 + backend.users.size)).first.uid

    /**
     * The nickname is built from the uid, the same form send gives the receiver.
     */
    private fun signIn(uid: Long, anchor: Boolean = false) = UserSession.update(mapOf(UserSession.KEY_UID to uid,
        UserSession.KEY_TOKEN to backend.newSession(uid), UserSession.KEY_NICKNAME to "user $uid", UserSession.KEY_ANCHOR to anchor))

    /** [from] sends [text] to [to] from their chat. */
    private fun send(from: Long, to: Long, text: String) {
        signIn(from)
        UserChatViewModel(MessageRepository, SendMsgRepository).apply {
            // userInfo names the receiver that sendTextMessage sends to.
            userInfo.value = AuchorBean().apply { uid = to.toString(); nickname = "user $to" }
        }.sendTextMessage(text)
        waitUntil("the text is sent") {
            // Reads the first 50 messages of this conversation from the sender's store. The wait
            // ends once the text is there with sendStatus 1.
            runBlocking { ImMessageRoomDatabase.getInstance(from.toString()).messageDao().getConversationPage(from.toString(), to.toString(), 50, 0) }
                .any { it.content == text && it.sendStatus == 1 }
        }
    }

    /** The anchor's main screen, on its message tab, showing page [page]. */
    private fun messageTab(anchor: Long, page: Int): StreamMessageFragment {
        signIn(anchor, anchor = true)
        // the senders' stores were opened in this process: the anchor's is opened before her screen, as on her own device
        MessageCoverRoomDatabase.getDatabase(anchor.toString())
        StreamMainActivity.initialized = false // each test's process start: the main screen signs in to IM
        val main = Robolectric.buildActivity(StreamMainActivity::class.java).setup().also { opened += it }.get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the main screen signs in to IM after two seconds
        main.findViewById<View>(R.id.tab_message).performClick()
        waitUntil("the message tab") { main.supportFragmentManager.findFragmentByTag("MessageFragment")?.view != null }
        val tab = main.supportFragmentManager.findFragmentByTag("MessageFragment") as StreamMessageFragment
        // Pages 0, 1 and 2 are the conversation list, the no-reply list and the close friends, as
        // the tests' type checks show.
        tab.requireView().findViewById<ViewPager>(R.id.message_pager).currentItem = page
        waitUntil("page $page") { tab.currentPage()?.isResumed == true }
        return tab
    }

    @Suppress("UNCHECKED_CAST")
    private fun rows(tab: StreamMessageFragment): List<AnchorItem> =
        (tab.currentPage()!!.requireView().findViewById<RecyclerView>(R.id.swipe_target).adapter as BaseQuickAdapter<AnchorItem, *>).data

    @Test
    fun aMessageFromAUserShowsInTheAnchorsConversationList() {
        val anchor = newUser()
        val user = newUser()
        send(user, anchor, "hello anchor")
        val tab = messageTab(anchor, 0)
        assert(tab.currentPage() is MessageListFragment)
        // below the browse-record row
        waitUntil("the conversation is listed") { rows(tab).size == 2 }
        // The first row has type 101, and the sender's conversation follows it.
        assertEquals(101, (rows(tab)[0] as ConversationMsgInfo).type)
        assertEquals(user.toString(), rows(tab)[1].userId)
        assertEquals("hello anchor", rows(tab)[1].snippet)
    }

    @Test
    fun aConversationWaitsForTheAnchorsReplyUntilSheRepliesFromTheChatScreen() {
        val anchor = newUser()
        val user = newUser()
        val other = newUser()
        send(user, anchor, "are you there?")
        send(other, anchor, "hi")
        val tab = messageTab(anchor, 1)
        assert(tab.currentPage() is NoReplyStreamFragment)
        waitUntil("both wait for a reply") { rows(tab).size == 2 }

        // the anchor opens the conversation from the list and replies
        val list = tab.currentPage()!!.requireView().findViewById<RecyclerView>(R.id.swipe_target)
        val row = rows(tab).indexOfFirst { it.userId == user.toString() }
        // The list is measured and laid out by hand at 1080×1920, so
        // findViewHolderForAdapterPosition has bound view holders to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        val toChat = shadowOf(application).nextStartedActivity
        assertEquals(ImChatActivity::class.java.name, toChat.component!!.className)
        val chat = Robolectric.buildActivity(ImChatActivity::class.java, toChat).setup().also { opened += it }.get()
        chat.findViewById<EditText>(R.id.et_input).setText("yes, here")
        // The reply goes out from the chat screen, while the tab behind it stays open and must
        // drop the replied conversation.
        chat.findViewById<View>(R.id.iv_text_send).performClick()

        waitUntil("the replied conversation leaves the list") { rows(tab).size == 1 }
        assertEquals(other.toString(), rows(tab)[0].userId)
    }

    @Test
    fun theCloseFriendListShowsTheUsersWarmerThanOneDegreeWarmestFirst() {
        val anchor = newUser()
        val warm = newUser()
        val warmer = newUser()
        val cool = newUser()
        // The degrees are 5, 30 and 1. The 1 is not above one degree, so cool is left out, and
        // warmer comes before warm.
        FriendCalls.raise(backend, anchor, warm, 5)
        FriendCalls.raise(backend, anchor, warmer, 30)
        FriendCalls.raise(backend, anchor, cool, 1)
        send(warm, anchor, "miss you")
        val tab = messageTab(anchor, 2)
        assert(tab.currentPage() is ZenraRioMsgFragment)
        waitUntil("the friends are listed") { rows(tab).isNotEmpty() }
        assertEquals(listOf(warmer.toString(), warm.toString()), rows(tab).map { it.userId })

        // ordered by the latest chat instead: the friend who wrote comes first, with the message
        tab.requireView().findViewById<View>(R.id.iv_sort_select).performClick()
        // The sort icon opens a SelectPopup. Its choices list is laid out by hand so its children
        // exist, and child 1 orders the list by latest chat.
        val choices = (shadowOf(application).latestPopupWindow as SelectPopup).contentView.findViewById<RecyclerView>(R.id.recycler_view)
        choices.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST))
        choices.layout(0, 0, 1000, 1000)
        choices.getChildAt(1).performClick()
        waitUntil("the friend who wrote comes first") { rows(tab).firstOrNull()?.userId == warm.toString() }
        assertEquals("miss you", rows(tab)[0].snippet)
    }

    @Test
    fun withNoCloseFriendTheEmptyPageLeadsToTheChatList() {
        val tab = messageTab(newUser(), 2)
        val page = tab.currentPage()!!.requireView()
        val empty = page.findViewById<ViewEmpty>(R.id.emptyView)
        waitUntil("the empty page") { empty.visibility == View.VISIBLE }
        // With no friends the list container is hidden and the empty view shows instead. Its jump
        // view then switches the pager to the chat list.
        assertEquals(View.GONE, page.findViewById<View>(R.id.swipeToLoad).visibility)
        empty.jumpView.performClick()
        waitUntil("the chat list") { tab.currentPage() is MessageListFragment }
    }
}

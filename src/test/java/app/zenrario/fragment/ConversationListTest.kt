/*
 * Drives the main screen's message tab against AppBackend under Robolectric and reads what the
 * conversation list shows. The first test sends a text from user 701 to 702 through the chat view
 * model and waits until 701's IM store marks it sent. It then signs in as 702 and follows the row
 * through its unread badge, the sort menu's mark-all-read and a second opening of the screen. The
 * second test clicks the browse-record row and checks both pages of the screen it starts. Every
 * screen built through messageTab is kept in opened and torn down after each test.
 */
package app.zenrario.fragment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.repo.MessageRepository
import app.chat.repo.SendMsgRepository
import app.chat.viewmodel.UserChatViewModel
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import app.chat.model.BrowseRecordInfo
import app.chat2.SelectPopup
import app.user.UserSession
import com.altaza.views.SwitchImageButton
import stubs.backend.AccessCalls
import tv.fenlenia.jiaoyou.data.db.CommonDataRoomDatabase
import tv.fenlenia.jiaoyou.ui.activity.NaviHostActivity
import kotlin.concurrent.thread
import com.altaza.bean.AuchorBean
import com.quavadex.db.MessageCoverRoomDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tv.fenlenia.jiaoyou.AppBackend
import tv.fenlenia.jiaoyou.R
import tv.fenlenia.jiaoyou.main.adapter.ConversationAdapter
import tv.fenlenia.jiaoyou.ui.activity.MainActivity

/** The conversation list on the main screen's message tab: what a user received, its unread count, the sort menu's mark all read, a restart, the browse-record row. */
@RunWith(RobolectricTestRunner::class)
class ConversationListTest {

    // the backend stand-in runs first: the app's channel, made once, points at it
    private fun signIn(uid: Long) = AppBackend.backend.let {
        // For uid 701 the session holds that uid, the token "t" and the nickname "user 701".
        UserSession.update(mapOf(UserSession.KEY_UID to uid, UserSession.KEY_TOKEN to "t", UserSession.KEY_NICKNAME to "user $uid"))
    }

    /**
     * Every controller built by messageTab is kept here, so closeTheScreens can take each one
     * through pause, stop and destroy in lifecycle order.
     */
    private val opened = mutableListOf<ActivityController<MainActivity>>()

    /** The screens close: their receive paths stop before the next test's stores open. */
    @After
    fun closeTheScreens() = opened.forEach { it.pause().stop().destroy() }

    /**
     * Each call builds a new, fully set-up MainActivity, which is how the first test stands for a
     * restart.
     */
    private fun messageTab(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { opened += it }.get()
        main.findViewById<View>(R.id.bottom_tab_message).performClick()
        return main
    }

    /**
     * Reads the adapter's data rather than its views: index 0 holds the browse-record row, so a
     * conversation sits at index 1 and a size of 2 means one conversation.
     */
    private fun rows(main: MainActivity) =
        (main.findViewById<RecyclerView>(R.id.conversationList).adapter as ConversationAdapter).data

    /**
     * Measuring at exactly 1080 by 1920 and then laying out makes the RecyclerView create the
     * child views that getChildAt reads.
     */
    private fun laidOut(main: MainActivity): RecyclerView {
        val list = main.findViewById<RecyclerView>(R.id.conversationList)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    private fun unreadShown(main: MainActivity): String {
        // Child 1 is the first conversation, below the browse-record row.
        val unread = laidOut(main).getChildAt(1).findViewById<TextView>(R.id.conversation_unread)
        // A hidden badge reads as the empty string, so "" means no unread count is shown.
        return if (unread.visibility == View.VISIBLE) unread.text.toString() else ""
    }

    @Test
    fun aReceivedMessageShowsInTheListWithItsUnreadCountUntilAllAreMarkedReadAndStaysAfterARestart() {
        AppBackend.backend // started before the app's channel is made, so the channel points at it
        AppBackend.imWithNoClients()
        signIn(701)
        // userInfo names 702 as the peer, so sendTextMessage addresses the text from the signed-in
        // 701 to 702.
        UserChatViewModel(MessageRepository, SendMsgRepository).apply {
            userInfo.value = AuchorBean().apply { uid = "702"; nickname = "user 702" }
        }.sendTextMessage("hi there")
        // Polls 701's own IM store for the first 50 rows, from offset 0, of the 701-702
        // conversation until one has sendStatus 1, so the text has gone before the session
        // switches.
        AppBackend.waitUntil("the text is sent") {
            runBlocking { com.abc.room.ImMessageRoomDatabase.getInstance("701").messageDao().getConversationPage("701", "702", 50, 0) }
                .any { it.sendStatus == 1 }
        }

        // B opens the app: signed in to IM, it receives the message and lists the conversation
        signIn(702)
        val main = messageTab()
        AppBackend.waitUntil("the conversation is listed") { rows(main).size == 2 }
        assertEquals("701", rows(main)[1].userId)
        assertEquals("hi there", rows(main)[1].snippet)
        // One message received and none read gives a badge of "1".
        assertEquals("1", unreadShown(main))

        // sort menu (the choice popup, the current order marked): mark all read, then confirm
        main.findViewById<View>(R.id.iv_sort_select).performClick()
        // The sort icon opens a popup window rather than a dialog, so it is read from the
        // application's latest popup and cast to SelectPopup.
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow as SelectPopup
        val choices = menu.contentView.findViewById<RecyclerView>(R.id.recycler_view)
        // The choices need a measure and layout pass of their own, exactly 1000 wide and at most
        // 1000 high, before their rows exist.
        choices.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST))
        choices.layout(0, 0, 1000, 1000)
        assertEquals(true, choices.getChildAt(0).findViewById<SwitchImageButton>(R.id.toggle_btn).isChecked)
        // Choice 2 is mark all read; it asks for confirmation in a dialog.
        choices.getChildAt(2).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_primary).performClick()
        // getOrNull keeps the poll from throwing while row 1 is briefly absent.
        AppBackend.waitUntil("all are read") { rows(main).getOrNull(1)?.unreadCount == 0L }
        assertEquals("", unreadShown(main))

        // a restart: another user's store opens in between, B's list comes back from B's store
        MessageCoverRoomDatabase.getDatabase("703")
        val again = messageTab()
        AppBackend.waitUntil("the list comes back") { rows(again).size == 2 }
        // drop(1) skips the browse-record row: exactly one conversation, 701's, comes back.
        assertEquals(listOf("701"), rows(again).drop(1).map { it.userId })
        assertEquals(0L, rows(again)[1].unreadCount)
    }

    @Test
    fun theBrowseRecordRowOpensWhoHasSeenMeAndWhoIHaveSeen() {
        val backend = AppBackend.backend
        // userByMobile returns a pair whose first part is the user.
        val (me, _) = backend.userByMobile("13800007201")
        val (visitor, _) = backend.userByMobile("13800007202")
        // Records visitor as having seen me on the backend, the data the who-has-seen-me page
        // loads.
        AccessCalls.visit(backend, me.uid, visitor.uid)
        // A token issued by newSession, so the backend accepts this user's calls.
        UserSession.update(mapOf(UserSession.KEY_UID to me.uid, UserSession.KEY_TOKEN to backend.newSession(me.uid)))
        // The local record for user 9 is written on another thread and joined, so it is stored
        // before the screen opens.
        thread { CommonDataRoomDatabase.getDatabase(me.uid.toString()).getCommonDao().insert(BrowseRecordInfo(userId = 9, nickName = "seen", time = 1)) }.join()
        val main = messageTab()
        AppBackend.waitUntil("the browse-record row") { rows(main).isNotEmpty() }
        // Row 0 is the browse-record row; its click starts another activity, which Robolectric
        // only records.
        laidOut(main).getChildAt(0).performClick()

        val page = Robolectric.buildActivity(NaviHostActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val pager = page.findViewById<ViewPager>(R.id.browse_record_pager)
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>"; mapNotNull
        // drops pages not yet made, so the result reaches 2 only once both exist.
        val pages = { FragmentManager.findFragment<BrowseRecordFragment>(pager).childFragmentManager.let { fm -> (0..1).mapNotNull { fm.findFragmentByTag("android:switcher:${pager.id}:$it") } } }
        AppBackend.waitUntil("both lists") { pages().size == 2 }
        val seenMe = pages()[0] as WhoHasSeenMeFragment
        AppBackend.waitUntil("who has seen me") { seenMe.adapter.items.isNotEmpty() }
        assertEquals(listOf(visitor.uid), seenMe.adapter.items.map { it.userId })
        // Page 1 is shown before its list is awaited.
        pager.currentItem = 1
        val iHaveSeen = pages()[1] as WhoHaveISeenFragment
        AppBackend.waitUntil("who I have seen") { iHaveSeen.adapter.items.isNotEmpty() }
        // The 9 written into the local store above.
        assertEquals(listOf(9L), iHaveSeen.adapter.items.map { it.userId })
    }
}

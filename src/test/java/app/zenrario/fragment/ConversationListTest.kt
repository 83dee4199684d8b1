package app.zenrario.fragment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.repo.MessageRepository
import app.chat.repo.SendMsgRepository
import app.chat.viewmodel.UserChatViewModel
import app.user.UserSession
import com.altaza.bean.AuchorBean
import com.quavadex.db.MessageCoverRoomDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tv.fenlenia.jiaoyou.AppBackend
import tv.fenlenia.jiaoyou.R
import tv.fenlenia.jiaoyou.main.adapter.ConversationAdapter
import tv.fenlenia.jiaoyou.ui.activity.MainActivity

/** The conversation list on the main screen's message tab: what a user received, its unread count, mark all read, a restart. */
@RunWith(RobolectricTestRunner::class)
class ConversationListTest {

    // the backend stand-in runs first: the app's channel, made once, points at it
    private fun signIn(uid: Long) = AppBackend.backend.let {
        UserSession.update(mapOf(UserSession.KEY_UID to uid, UserSession.KEY_TOKEN to "t", UserSession.KEY_NICKNAME to "user $uid"))
    }

    private fun messageTab(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.bottom_tab_message).performClick()
        return main
    }

    private fun rows(main: MainActivity) =
        (main.findViewById<RecyclerView>(R.id.conversationList).adapter as ConversationAdapter).data

    private fun unreadShown(main: MainActivity): String {
        val list = main.findViewById<RecyclerView>(R.id.conversationList)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val unread = list.getChildAt(0).findViewById<TextView>(R.id.conversation_unread)
        return if (unread.visibility == View.VISIBLE) unread.text.toString() else ""
    }

    @Test
    fun aReceivedMessageShowsInTheListWithItsUnreadCountUntilAllAreMarkedReadAndStaysAfterARestart() {
        AppBackend.backend // started before the app's channel is made, so the channel points at it
        AppBackend.imWithNoClients()
        signIn(701)
        UserChatViewModel(MessageRepository, SendMsgRepository).apply {
            userInfo.value = AuchorBean().apply { uid = "702"; nickname = "user 702" }
        }.sendTextMessage("hi there")
        AppBackend.waitUntil("the text is sent") {
            runBlocking { com.abc.room.ImMessageRoomDatabase.getInstance("701").messageDao().getConversationPage("701", "702", 50, 0) }
                .any { it.sendStatus == 1 }
        }

        // B opens the app: signed in to IM, it receives the message and lists the conversation
        signIn(702)
        val main = messageTab()
        AppBackend.waitUntil("the conversation is listed") { rows(main).isNotEmpty() }
        assertEquals("701", rows(main)[0].userId)
        assertEquals("hi there", rows(main)[0].snippet)
        assertEquals("1", unreadShown(main))

        // sort menu: mark all read, then confirm
        main.findViewById<View>(R.id.iv_sort_select).performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestListPopupWindow.performItemClick(2)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_primary).performClick()
        AppBackend.waitUntil("all are read") { rows(main).firstOrNull()?.unreadCount == 0L }
        assertEquals("", unreadShown(main))

        // a restart: another user's store opens in between, B's list comes back from B's store
        MessageCoverRoomDatabase.getDatabase("703")
        val again = messageTab()
        AppBackend.waitUntil("the list comes back") { rows(again).isNotEmpty() }
        assertEquals(listOf("701"), rows(again).map { it.userId })
        assertEquals(0L, rows(again)[0].unreadCount)
    }
}

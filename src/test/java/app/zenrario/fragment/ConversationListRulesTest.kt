/*
 * The test logs in as user 801, inserts four conversations straight through the Room DAO, and
 * drives ConversationViewModel while observing its LiveData. The view model must list only 801's
 * three conversations, newest first. Choosing the unread menu item re-sorts them, cleanup drops
 * the one older than seven days, and deleting removes one. Each asynchronous step is awaited on
 * the observed list.
 */
package app.zenrario.fragment

import app.chat.model.ConversationMsgInfo
import app.user.UserSession
import com.quavadex.db.MessageCoverRoomDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.fenlenia.jiaoyou.AppBackend
import tv.fenlenia.jiaoyou.viewmodel.ConversationViewModel

/** The conversation list's sort menu: by time or by unread, the seven-day cleanup and deleting one conversation. */
@RunWith(RobolectricTestRunner::class)
class ConversationListRulesTest {

    @Test
    fun sortsByTimeOrUnreadAndCleansUpWhatIsOlderThanSevenDays() {
        UserSession.update(mapOf(UserSession.KEY_UID to 801L, UserSession.KEY_TOKEN to "t"))
        val now = System.currentTimeMillis()
        val dao = MessageCoverRoomDatabase.getDatabase("801")!!.getMsgDao()
        val day = 24 * 60 * 60 * 1000L
        // Inserted on a separate thread that is joined before continuing, since Room refuses
        // queries on the main thread by default.
        Thread {
            dao.insert(ConversationMsgInfo(owner = "801", userId = "a", datetime = now - day, unreadCount = 5))
            dao.insert(ConversationMsgInfo(owner = "801", userId = "b", datetime = now, unreadCount = 1))
            // Eight days old, past the seven-day cleanup. With 9 unread it leads the unread order.
            dao.insert(ConversationMsgInfo(owner = "801", userId = "old", datetime = now - 8 * day, unreadCount = 9))
            // another user's conversation is not theirs to see
            dao.insert(ConversationMsgInfo(owner = "802", userId = "c", datetime = now))
        }.apply { start(); join() }

        val model = ConversationViewModel()
        var shown: List<String> = emptyList()
        // the browse-record entry row stays first, above the conversations
        model.conversations().observeForever {
            // Type 101 marks the browse-record entry row; dropping it leaves only conversation
            // user ids in shown.
            assertEquals(101, it.data!!.first().type)
            shown = it.data!!.drop(1).map { c -> c.userId }
        }
        model.loadConversations()
        AppBackend.waitUntil("the list") { shown.size == 3 }
        // By time, newest first: b (now), a (one day ago), old (eight days ago).
        assertEquals(listOf("b", "a", "old"), shown)

        model.changeRankType(model.rankMenuItems().indexOfFirst { it.strContent == "按未读排序" })
        // By unread, highest first: old 9, a 5, b 1. The re-sort shows at once, without a wait.
        assertEquals(listOf("old", "a", "b"), shown)

        model.clearSevenDayMessages()
        AppBackend.waitUntil("the old one is gone") { shown.size == 2 }
        // The remaining two are still in unread order: a with 5, then b with 1.
        assertEquals(listOf("a", "b"), shown)

        // Deleting a leaves only b.
        model.deleteConversation("a", 0)
        AppBackend.waitUntil("the deleted one is gone") { shown == listOf("b") }
    }
}

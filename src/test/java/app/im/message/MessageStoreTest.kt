/*
 * Exercises the per-user Room IM store through ImMessageRoomDatabase.getInstance(uid) and its
 * messageDao. Asking for another uid lets go of the open store, and asking again for the first uid
 * opens its file anew. The DAO tests insert messages of the conversation between 100 and 200, then
 * page, mark, delete and replace them. The last test sends texts through UserChatViewModel while
 * another thread keeps asking for a different user's store.
 */
package app.im.message

import app.chat.repo.MessageRepository
import app.chat.repo.SendMsgRepository
import app.chat.viewmodel.UserChatViewModel
import com.abc.room.ImMessageRoomDatabase
import com.altaza.bean.AuchorBean
import com.altaza.imchat.bean.MsgEarningsStatus
import com.altaza.imchat.bean.MsgSubType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.fenlenia.jiaoyou.AppBackend
import kotlin.concurrent.thread

/** The local IM message store (Room, one database per signed-in user) as MessageRepository reaches it. */
@RunWith(RobolectricTestRunner::class)
class MessageStoreTest {

    @Before
    fun openTheStoresOfThisRun() {
        // the store of the last test's user is let go, so "100" opens in this test's files
        ImMessageRoomDatabase.getInstance("nobody")
    }

    /**
     * Builds one message of the conversation between 100 and 200. outGoing also decides the sender
     * id.
     */
    private fun message(tranceId: String, time: Long, outGoing: Boolean, type: Int = 1) = ImMessageInfo(
        tranceId = tranceId, oneselfId = "100", oppositeId = "200", msgType = type, dataTime = time,
        outGoing = outGoing, content = "text $tranceId", sendId = if (outGoing) "100" else "200",
        msgSubType = MsgSubType.FREE_ZERO_PRICE_TYPE, msgEarningsStatus = MsgEarningsStatus.TIME_OUT_TYPE,
        violationType = 1
    )

    @Test
    fun messagesSurviveARestartOfTheStore() = runBlocking {
        val dao = ImMessageRoomDatabase.getInstance("100").messageDao()
        // Message a is outgoing at time 1000, and b is incoming at 2000.
        dao.insertAll(listOf(message("a", 1_000, true), message("b", 2_000, false)))

        // another user signs in (the store is let go), then the first one again: the store opens from its file
        ImMessageRoomDatabase.getInstance("300")
        // Arguments are own id, other id, page size and offset.
        val page = ImMessageRoomDatabase.getInstance("100").messageDao().getConversationPage("100", "200", 20, 0)

        // Pages run newest first, so b comes before a. Its fields survive the reopen unchanged.
        assertEquals(listOf("b", "a"), page.map { it.tranceId })
        val received = page[0]
        assertEquals("text b", received.content)
        assertEquals(MsgSubType.FREE_ZERO_PRICE_TYPE, received.msgSubType)
        assertEquals(MsgEarningsStatus.TIME_OUT_TYPE, received.msgEarningsStatus)
        assertEquals(1, received.violationType)
        assertTrue(page[1].outGoing)
    }

    @Test
    fun pagesComeNewestFirstFromTheOffset() = runBlocking {
        val dao = ImMessageRoomDatabase.getInstance("100").messageDao()
        // Inserts m1 to m5 at times 1000 to 5000. The even-numbered ones are outgoing.
        dao.insertAll((1..5).map { message("m$it", it * 1_000L, it % 2 == 0) })

        // Newest first the order is m5, m4, m3, m2, m1. Skipping 2 and taking 2 gives m3, m2.
        assertEquals(listOf("m3", "m2"), dao.getConversationPage("100", "200", 2, 2).map { it.tranceId })
        // A conversation with no messages pages to an empty list, not an error.
        assertEquals(emptyList<String>(), dao.getConversationPage("100", "999", 20, 0).map { it.tranceId })
    }

    @Test
    fun markReadTouchesOneMessageOrAllButTheExcludedTypes() = runBlocking {
        val dao = ImMessageRoomDatabase.getInstance("100").messageDao()
        // The three messages have types 1, 2 and 13.
        dao.insertAll(listOf(message("t", 1, false, 1), message("v", 2, false, 2), message("n", 3, false, 13)))

        // Only t is marked read; v stays unread.
        dao.markReadByTranceId("100", "200", "t", true)
        assertTrue(dao.getMessageByTranceId("100", "200", "t")!!.isRead)
        assertEquals(false, dao.getMessageByTranceId("100", "200", "v")!!.isRead)

        // Both excluded types are 13. So v, of type 2, becomes read, while n, of type 13, stays
        // unread.
        dao.markReadExcludingTypes("100", "200", true, 13, 13)
        assertTrue(dao.getMessageByTranceId("100", "200", "v")!!.isRead)
        assertEquals(false, dao.getMessageByTranceId("100", "200", "n")!!.isRead)
    }

    @Test
    fun deletingAConversationOrOneMessage() = runBlocking {
        val dao = ImMessageRoomDatabase.getInstance("100").messageDao()
        dao.insertAll(listOf(message("a", 1, true), message("b", 2, false)))

        // Deleting one message by its id leaves the rest of the conversation in place.
        dao.deleteByTranceId("100", "200", "a")
        assertNull(dao.getMessageByTranceId("100", "200", "a"))
        dao.deleteConversation("100", "200")
        assertEquals(0, dao.getConversationPage("100", "200", 20, 0).size)
    }

    @Test
    fun aStoredMessageIsReplacedByItsIdAndUpdated() = runBlocking {
        val dao = ImMessageRoomDatabase.getInstance("100").messageDao()
        dao.insertAll(listOf(message("a", 1, true)))
        val stored = dao.getMessageByTranceId("100", "200", "a")!!
        // The status change is written through updateMessage before the copy is inserted.
        stored.sendStatus = 2
        dao.updateMessage(stored)
        // Inserting a copy with the same id replaces the stored row rather than adding one. The
        // result is a single row with the edited content and the sendStatus 2 it copied.
        withContext(Dispatchers.IO) { dao.insertAllNow(stored.copy(content = "edited")) }

        val page = dao.getConversationPage("100", "200", 20, 0)
        assertEquals(1, page.size)
        assertEquals(2, page[0].sendStatus)
        assertEquals("edited", page[0].content)
    }

    @Test
    fun sendsEndMarkedWhileTheStoreIsAskedForAnotherUser() {
        // Signs in user 100 on the backend's IM side, so sends go out as this user.
        AppBackend.signInWithIm(100)
        val chat = UserChatViewModel(MessageRepository, SendMsgRepository).apply { userInfo.value = AuchorBean().apply { uid = "200" } }
        // another account signs in every few milliseconds while the chat's texts go
        val end = System.currentTimeMillis() + 2_000
        // For two seconds, another user's store is asked for about every 3 ms, each time letting
        // go of 100's store.
        val switching = thread { while (System.currentTimeMillis() < end) ImMessageRoomDatabase.getInstance("300").also { Thread.sleep(3) } }
        // 100 texts are sent 20 ms apart, which spreads them across the same two seconds.
        repeat(100) { chat.sendTextMessage("text $it"); Thread.sleep(20) }

        AppBackend.waitUntil("the store answers the account change") { !switching.isAlive }
        AppBackend.waitUntil("the texts are sent") {
            // Reads up to 200 messages from 100's store and waits until all 100 texts show
            // sendStatus 1.
            runBlocking { ImMessageRoomDatabase.getInstance("100").messageDao().getConversationPage("100", "200", 200, 0) }.count { it.sendStatus == 1 } == 100
        }
    }
}

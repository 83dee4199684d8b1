/*
 * Runs a full round trip between two IM users. User 100 sends a text and a voice message through
 * UserChatViewModel and SendMsgRepository, and the test polls user 100's Room store until each one
 * has sendStatus 1. It then signs in as 200 and reads the first page the view model emits. Rows of
 * msgType 13 are filtered out both in firstPage and in stored, so the assertions see only the
 * exchanged messages. The test also checks that 200's store keeps the received rows unread and
 * that setReadMsg empties it. anEmptyMessageIsNotSent checks that a blank text leaves no row.
 */
package app.chat.repo

import app.chat.viewmodel.UserChatViewModel
import app.gift.dialog.model.ChatMessage
import app.im.message.buildAudioMessage
import com.abc.room.ImMessageRoomDatabase
import com.altaza.bean.AuchorBean
import com.altaza.viewmodel.MsgBehaviour
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.fenlenia.jiaoyou.AppBackend

/** Two users exchange a text and a voice message through the chat view model, the IM service and the local store. */
@RunWith(RobolectricTestRunner::class)
class ChatExchangeTest {

    @Before
    fun openTheStoresOfThisRun() {
        // a store left open by an earlier test points at that test's files; opening another user's lets it go
        ImMessageRoomDatabase.getInstance("nobody")
    }

    private fun signIn(uid: Long) = AppBackend.signInWithIm(uid)

    /**
     * Each call makes a new view model and sets the peer through userInfo at once; the tests send
     * and load only after that.
     */
    private fun chatWith(peer: String) = UserChatViewModel(MessageRepository, SendMsgRepository).apply {
        userInfo.value = AuchorBean().apply { uid = peer; nickname = "user $peer" }
    }

    /** Opens the chat with [peer] and answers the rows of its first page, as the screen observes them. */
    private fun firstPage(peer: String): List<ChatMessage> {
        val chat = chatWith(peer)
        var page: List<ChatMessage>? = null
        // observeForever needs no lifecycle owner; only the rows of the FIRST_PAGE event are kept.
        chat.msgEvent.observeForever { if (it.msgBehaviour == MsgBehaviour.FIRST_PAGE) page = it.datas }
        chat.loadData(true)
        AppBackend.waitUntil("the first page") { page != null }
        return page!!.filter { it.msgType != 13 }
    }

    private fun stored(self: String, peer: String) = runBlocking {
        // Reads up to 50 rows, from offset 0, of self's store for the conversation with peer.
        ImMessageRoomDatabase.getInstance(self).messageDao().getConversationPage(self, peer, 50, 0).filter { it.msgType != 13 }
    }

    @Test
    fun aTextAndAVoiceMessageReachTheOtherUserAndStayInTheirStoreAcrossARestart() {
        signIn(100)
        chatWith("200").sendTextMessage("hello")
        // A sendStatus of 1 is what the test waits for to treat a message as sent.
        AppBackend.waitUntil("the text is sent") { stored("100", "200").firstOrNull()?.sendStatus == 1 }
        // messages carry their send time in whole seconds: the voice goes out a second later
        Thread.sleep(1_100)
        // the chat screen sends a recorded voice message as it would after recording it
        val voice = buildAudioMessage(chatWith("200").userInfo.value!!, """{"url":"/a.m4a","duration":7}""", "")
        GlobalScope.launch(Dispatchers.IO) { SendMsgRepository.sendAudioMessage(voice) }
        // msgType 2 marks the voice row, which must also reach sendStatus 1.
        AppBackend.waitUntil("the voice is sent") { stored("100", "200").any { it.msgType == 2 && it.sendStatus == 1 } }

        signIn(200)
        val received = firstPage("100")
        // The text (type 1) comes before the voice (type 2), in send order.
        assertEquals(listOf(1, 2), received.map { it.msgType })
        assertEquals("hello", received[0].content)
        assertEquals(false, received[0].isOutGoing)
        // View types 0 and 17 pair with the text row and the voice row.
        assertEquals(listOf(0, 17), received.map { it.viewType })
        // The duration 7 comes from the JSON given to buildAudioMessage.
        assertEquals(7L, received[1].voiceInfo!!.duration)
        // what B received is now in B's own store, unread
        AppBackend.waitUntil("B keeps what it received") { stored("200", "100").size == 2 }
        assertEquals(listOf(false, false), stored("200", "100").map { it.isRead })

        // another user's store opens in between: B's chat comes back from B's own store
        ImMessageRoomDatabase.getInstance("300")
        // The voice row's content is a fixed label rather than the JSON it was built from.
        assertEquals(listOf("hello", "语音"), firstPage("100").map { it.content })
        // setReadMsg deletes the conversation's local copies (MessageRepository.deleteMessage)
        chatWith("100").setReadMsg()
        AppBackend.waitUntil("the conversation's local copies are deleted") { stored("200", "100").isEmpty() }
    }

    @Test
    fun anEmptyMessageIsNotSent() {
        signIn(100)
        val chat = chatWith("300")
        // A text of spaces only must not produce a row.
        chat.sendTextMessage("   ")
        chat.sendTextMessage("after")
        // Waiting for the later send means the check runs after both calls have been handled.
        AppBackend.waitUntil("the second text is sent") { stored("100", "300").any { it.sendStatus == 1 } }
        assertEquals(listOf("after"), stored("100", "300").map { it.content })
    }
}

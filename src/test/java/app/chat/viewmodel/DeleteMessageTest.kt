/*
 * Sends a text from 710 to 720 through UserChatViewModel, waits until it is stored as sent, loads
 * the first page to get its row and deletes that row with deleteMsg. It then checks three places:
 * the view model emits a DEL_MSG event carrying the row, 710's store no longer holds its trace id,
 * and 710's IM history cannot find its msgId. After signing in as 720, the history still finds it.
 * inImHistory turns the IM SDK's callback lookup into a blocking Boolean by polling until one of
 * the callbacks has set it.
 */
package app.chat.viewmodel

import app.chat.repo.MessageRepository
import app.chat.repo.SendMsgRepository
import app.gift.dialog.model.ChatMessage
import com.abc.room.ImMessageRoomDatabase
import com.altaza.bean.AuchorBean
import com.altaza.viewmodel.MsgBehaviour
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.fenlenia.jiaoyou.AppBackend

/** Deleting a message from the chat (BaseChatViewModel.deleteMsg through DeleteMsgTask). */
@RunWith(RobolectricTestRunner::class)
class DeleteMessageTest {
    // the backend stand-in first: the app's channel, made once per run, points at it
    private val backend = AppBackend.backend

    @Before
    fun openTheStoresOfThisRun() {
        ImMessageRoomDatabase.getInstance("nobody")
    }

    private fun signIn(uid: Long) = AppBackend.signInWithIm(uid)

    private fun stored(self: String, peer: String) = runBlocking {
        ImMessageRoomDatabase.getInstance(self).messageDao().getConversationPage(self, peer, 50, 0)
    }

    /** Whether the signed-in user's IM history holds the message [msgId]. */
    private fun inImHistory(msgId: String): Boolean {
        // null means no answer yet; waitUntil polls until a callback sets it.
        var found: Boolean? = null
        V2TIMManager.getMessageManager().findMessages(listOf(msgId), object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(result: List<V2TIMMessage>?) { found = !result.isNullOrEmpty() }
            // An error also counts as not found, so a failed lookup reads as absent.
            override fun onError(code: Int, desc: String?) { found = false }
        })
        AppBackend.waitUntil("the IM history answers") { found != null }
        return found!!
    }

    @Test
    fun aDeletedSentMessageLeavesTheListTheLocalStoreAndTheSendersImHistoryOnly() {
        signIn(710)
        val chat = UserChatViewModel(MessageRepository, SendMsgRepository).apply {
            userInfo.value = AuchorBean().apply { uid = "720"; nickname = "user 720" }
        }
        chat.sendTextMessage("to delete")
        AppBackend.waitUntil("the text is sent") { stored("710", "720").firstOrNull()?.sendStatus == 1 }
        var page: List<ChatMessage>? = null
        var deleted: ChatMessage? = null
        chat.msgEvent.observeForever {
            // The page == null guard keeps the first page and ignores any later FIRST_PAGE event.
            if (it.msgBehaviour == MsgBehaviour.FIRST_PAGE && page == null) page = it.datas
            if (it.msgBehaviour == MsgBehaviour.DEL_MSG) deleted = it.data
        }
        chat.loadData(true)
        AppBackend.waitUntil("the first page") { page != null }
        val row = page!!.single { it.msgType == 1 }
        // Checked first, so the assertFalse after deletion shows the message was removed rather
        // than never present.
        assertTrue(inImHistory(row.msgId))

        chat.deleteMsg(row)
        AppBackend.waitUntil("the list is told to drop it") { deleted != null }
        // The deleted row is matched by trace id, since the event carries its own ChatMessage.
        assertEquals(row.tranceId, deleted!!.tranceId)
        assertTrue(stored("710", "720").none { it.tranceId == row.tranceId })
        assertFalse(inImHistory(row.msgId))
        // the other side keeps its copy
        signIn(720)
        assertTrue(inImHistory(row.msgId))
    }
}

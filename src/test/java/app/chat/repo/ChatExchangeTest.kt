package app.chat.repo

import app.im.message.buildAudioMessage
import app.im.message.buildOutgoingMessage
import app.im.message.toChatMessages
import app.im.message.toUiMessages
import app.user.UserSession
import com.abc.room.ImMessageRoomDatabase
import com.altaza.bean.AuchorBean
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Two users exchange a text and a voice message through SendMsgRepository and the IM service. */
@RunWith(RobolectricTestRunner::class)
class ChatExchangeTest {

    private fun signIn(uid: Long, nickname: String) =
        UserSession.update(mapOf(UserSession.KEY_UID to uid, UserSession.KEY_TOKEN to "t", UserSession.KEY_NICKNAME to nickname))

    private fun peer(uid: String) = AuchorBean().apply { this.uid = uid; nickname = "peer $uid" }

    /** What the signed-in user's IM history with [peerId] holds, as the app converts it. */
    private fun history(peerId: String) = run {
        var list: List<V2TIMMessage> = emptyList()
        V2TIMManager.getInstance().login(UserSession.getUserId(), "", object : V2TIMCallback {
            override fun onSuccess() {}
            override fun onError(code: Int, desc: String?) {}
        })
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(peerId, 20, null, object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(result: List<V2TIMMessage>) { list = result }
            override fun onError(code: Int, desc: String?) {}
        })
        list.reversed().toChatMessages()
    }

    @Test
    fun aTextAndAVoiceMessageGoFromOneUserToTheOtherAndStayInTheSendersStore() = runBlocking {
        signIn(100, "A")
        val text = buildOutgoingMessage(peer("200"), "hello")
        SendMsgRepository.sendMsg(text)
        val stored = ImMessageRoomDatabase.getInstance("100").messageDao().getMessageByTranceId("100", "200", text.tranceId)!!
        assertEquals(1, stored.sendStatus)
        assertTrue(stored.msgId.isNotEmpty())

        signIn(200, "B")
        val received = history("100")
        assertEquals(listOf("hello"), received.map { it.content })
        assertEquals("100", received[0].oppositeId)
        assertEquals(false, received[0].outGoing)
        assertEquals(0, received.toUiMessages(0, null)[0].viewType)

        val voice = buildAudioMessage(peer("100"), """{"url":"/sdcard/a.m4a","duration":7}""", "")
        SendMsgRepository.sendAudioMessage(voice)

        signIn(100, "A")
        val both = history("200")
        assertEquals(listOf(1, 2), both.map { it.msgType })
        val voiceRow = both.toUiMessages(0, null)[1]
        assertEquals(17, voiceRow.viewType)
        assertEquals(7L, voiceRow.voiceInfo!!.duration)
        assertEquals("/sdcard/a.m4a", voiceRow.voiceInfo!!.url)
    }

    @Test
    fun anEmptyMessageIsNotSent() = runBlocking {
        signIn(100, "A")
        val blank = buildOutgoingMessage(peer("300"), "   ")
        SendMsgRepository.sendMsg(blank)

        assertEquals(null, ImMessageRoomDatabase.getInstance("100").messageDao().getMessageByTranceId("100", "300", blank.tranceId))
        assertEquals(0, history("300").size)
    }
}

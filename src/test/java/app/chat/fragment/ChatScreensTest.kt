package app.chat.fragment

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.chat.repo.SendMsgRepository
import app.user.UserSession
import com.abc.room.ImMessageRoomDatabase
import com.altaza.bean.AuchorBean
import com.altaza.imchat.view.EmojiView
import com.altaza.ui.ImChatActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.rules.TemporaryFolder
import app.env.AppEnv
import stubs.backend.ObsCalls
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.fenlenia.jiaoyou.AppBackend
import tv.fenlenia.jiaoyou.R
import java.time.Duration

/** The chat screens as ImChatActivity opens them: typing, holding to talk, the emoji panel and quick replies. */
@RunWith(RobolectricTestRunner::class)
class ChatScreensTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Before
    fun openTheStoresOfThisRun() {
        System.setProperty(ObsCalls.DIR_PROPERTY, folder.newFolder("obs").path)
        AppEnv.OBS_URL = ""
        ImMessageRoomDatabase.getInstance("nobody")
    }

    /** A new user of the backend. */
    private fun newUser(): Long = AppBackend.backend.let { it.userByMobile("1392000" + (1000 + it.users.size)).first.uid }

    private fun signIn(uid: Long, anchor: Boolean = false) = AppBackend.signInWithIm(uid, AppBackend.backend.newSession(uid), anchor)

    /** Opens the chat with [peer] as a profile or conversation entry does. */
    private fun openChat(peer: String): ImChatActivity {
        val app = RuntimeEnvironment.getApplication()
        ImChatActivity.start(app, peer, "user $peer", "")
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(ImChatActivity::class.java, intent).setup().also { opened += it }.get()
    }

    private val opened = mutableListOf<ActivityController<ImChatActivity>>()

    /** The screens close, and the work of their view models with them, before the next test's stores open. */
    @After
    fun closeTheScreens() {
        opened.forEach { it.pause().stop().destroy() }
        AppBackend.waitUntil("the store is free") { !SendMsgRepository.getMutex().isLocked }
    }

    private fun stored(self: String, peer: String) = runBlocking {
        ImMessageRoomDatabase.getInstance(self).messageDao().getConversationPage(self, peer, 50, 0).filter { it.msgType != 13 }
    }

    private fun shown(chat: ImChatActivity): List<String> {
        val list = chat.findViewById<RecyclerView>(R.id.im_list_view)
        val adapter = list.adapter as ChatMessageAdapter
        return adapter.messages.filter { it.msgType != 13 && it.userCardInfo == null }.map { it.content }
    }

    private fun touch(view: View, action: Int) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10f, 10f, 0))
    }

    /** Holds the talk button for three seconds of the recording's clock. */
    private fun holdToTalk(chat: ImChatActivity) {
        val talk = chat.findViewById<View>(R.id.rtv_recording)
        touch(talk, MotionEvent.ACTION_DOWN)
        val progress = chat.findViewById<View>(R.id.voice_anim_view)
        AppBackend.waitUntil("the recording runs") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            progress.visibility == View.VISIBLE
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        touch(talk, MotionEvent.ACTION_UP)
    }

    @Test
    fun aUserSendsATextAndAVoiceMessageFromTheChatScreenAndTheOtherUserSeesThem() {
        val a = newUser().toString()
        val b = newUser().toString()
        signIn(a.toLong())
        val chat = openChat(b)
        val input = chat.findViewById<EditText>(R.id.et_input)
        val send = chat.findViewById<View>(R.id.iv_text_send)

        // an empty message is not sent
        input.setText("   ")
        send.performClick()
        input.setText("hello")
        send.performClick()
        assertEquals("", input.text.toString())
        assertEquals(listOf("hello"), shown(chat))
        AppBackend.waitUntil("the text is sent") { stored(a, b).firstOrNull()?.sendStatus == 1 }
        Thread.sleep(1_100) // messages carry their send time in whole seconds

        // hold to talk: a recording of three seconds goes out as a voice message
        chat.findViewById<View>(R.id.keyboard_voice).performClick()
        assertEquals(View.VISIBLE, chat.findViewById<View>(R.id.rtv_recording).visibility)
        assertEquals(View.GONE, input.visibility)
        // the first upload learns the storage address from the backend, as the app does; the next one goes out
        holdToTalk(chat)
        AppBackend.waitUntil("the storage address") { AppEnv.OBS_URL.isNotEmpty() }
        holdToTalk(chat)
        AppBackend.waitUntil("the voice is sent") { stored(a, b).any { it.msgType == 2 && it.sendStatus == 1 } }
        assertEquals(listOf(1, 2), stored(a, b).sortedBy { it.dataTime }.map { it.msgType })

        signIn(b.toLong())
        val other = openChat(a)
        AppBackend.waitUntil("the other user's chat shows both") { shown(other).size == 2 }
        assertEquals("hello", shown(other)[0])
        val voice = (other.findViewById<RecyclerView>(R.id.im_list_view).adapter as ChatMessageAdapter).messages.last()
        assertTrue(voice.voiceInfo!!.duration >= 3)
    }

    @Test
    fun theInputPanelSwitchesBetweenKeyboardEmojiAndVoice() {
        signIn(newUser())
        val chat = openChat(newUser().toString())
        val input = chat.findViewById<EditText>(R.id.et_input)
        val emoji = chat.findViewById<EmojiView>(R.id.emojiView)
        val panel = emoji.parent as View
        assertEquals(View.GONE, panel.visibility)

        chat.findViewById<View>(R.id.iv_emoji).performClick()
        assertEquals(View.VISIBLE, panel.visibility)
        emoji.getChildAt(0).performClick()
        assertEquals(String(Character.toChars(0x1F600)), input.text.toString())

        chat.findViewById<View>(R.id.keyboard_voice).performClick()
        assertEquals(View.VISIBLE, chat.findViewById<View>(R.id.rtv_recording).visibility)
        chat.findViewById<View>(R.id.keyboard_text).performClick()
        assertEquals(View.VISIBLE, input.visibility)
        assertEquals(View.GONE, chat.findViewById<View>(R.id.rtv_recording).visibility)
    }

    @Test
    fun theGiftIconOpensTheGiftPanelForTheUserOfTheChat() {
        signIn(newUser())
        UserSession.setRealNameVerified(true)
        val peer = newUser().toString()
        val chat = openChat(peer)
        chat.findViewById<View>(R.id.iv_gift).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val panel = chat.supportFragmentManager.findFragmentByTag("GiftDialogFragment")!!
        assertEquals(peer, panel.requireArguments().getParcelable<AuchorBean>("key_receiver")!!.uid)
    }

    @Test
    fun anAnchorAnswersWithAQuickReplyFromTheAnchorsChatScreen() {
        val anchor = newUser()
        val peer = newUser().toString()
        signIn(anchor, anchor = true)
        val chat = openChat(peer)
        assertTrue(chat.supportFragmentManager.fragments.single() is StreamChatFragment)
        val replies = chat.findViewById<RecyclerView>(R.id.rv_bottom)
        AppBackend.waitUntil("the quick replies") { (replies.adapter?.itemCount ?: 0) > 0 }
        replies.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST))
        replies.layout(0, 0, 1000, 200)
        replies.getChildAt(0).performClick()
        val first = chat.resources.getStringArray(R.array.chat_anchor_quick_replies)[0]
        AppBackend.waitUntil("the quick reply is sent") { stored(anchor.toString(), peer).any { it.content == first && it.sendStatus == 1 } }
    }
}

/*
 * Drives the chat screens as `ImChatActivity` opens them, with users signed in to the IM service
 * and the in-process backend. Messages are checked in three places: the per-user Room store
 * (`stored`), the adapter's message list (`shown`), and the laid-out row holders (`rows`). All
 * three skip `msgType` 13. Each test gets its own object storage folder and an empty storage
 * address, so the first upload learns the address from the backend. Teardown closes every screen
 * and waits for the send repository's mutex to be free, so late sends do not write into the next
 * test's store.
 */
package app.chat.fragment

import android.graphics.drawable.AnimationDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.chat.repo.SendMsgRepository
import app.chat.viewholder.ChatImageViewHolder
import app.chat.viewholder.ChatTextViewHolder
import app.chat.viewholder.ChatVoiceViewHolder
import app.im.message.buildImageMessage
import app.user.UserSession
import com.abc.room.ImMessageRoomDatabase
import com.altaza.bean.AuchorBean
import com.altaza.imchat.view.EmojiView
import com.altaza.picturecreate.ImChatPhotoView
import com.altaza.ui.ImChatActivity
import com.tencent.imsdk.v2.V2TIMManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import tv.fenlenia.jiaoyou.AppBackend
import tv.fenlenia.jiaoyou.R
import tv.fenlenia.jiaoyou.main.adapter.ConversationAdapter
import tv.fenlenia.jiaoyou.ui.activity.MainActivity
import java.time.Duration

/** The chat screens as ImChatActivity opens them: typing, holding to talk, the rows of what was received, the emoji panel and quick replies. */
@RunWith(RobolectricTestRunner::class)
class ChatScreensTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Before
    fun openTheStoresOfThisRun() {
        // Points the object storage at this test's folder.
        System.setProperty(ObsCalls.DIR_PROPERTY, folder.newFolder("obs").path)
        AppEnv.OBS_URL = ""
        ImMessageRoomDatabase.getInstance("nobody")
    }

    /** A new user of the backend. */
    private fun newUser(): Long = AppBackend.backend.let { it.userByMobile("1392000" + (1000 + it.users.size)).first.uid }

    /**
     * Signs in to the IM service with a fresh session; `anchor` selects the anchor's chat screen.
     */
    private fun signIn(uid: Long, anchor: Boolean = false) = AppBackend.signInWithIm(uid, AppBackend.backend.newSession(uid), anchor)

    /** Opens the chat with [peer] as a profile or conversation entry does. */
    private fun openChat(peer: String): ImChatActivity {
        val app = RuntimeEnvironment.getApplication()
        // Starts the chat as the app's own entry points do, then builds the screen from the intent
        // that was started.
        ImChatActivity.start(app, peer, "user $peer", "")
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(ImChatActivity::class.java, intent).setup().also { opened += it }.get()
    }

    private val opened = mutableListOf<ActivityController<ImChatActivity>>()
    private val mainScreens = mutableListOf<ActivityController<MainActivity>>()

    /** The screens close, and the work of their view models with them, before the next test's stores open. */
    @After
    fun closeTheScreens() {
        opened.forEach { it.pause().stop().destroy() }
        mainScreens.forEach { it.pause().stop().destroy() }
        // The refusal flag lives on a shared manager, so it is reset for the next test.
        V2TIMManager.getMessageManager().refusing = false
        // A send still holding the repository's mutex would write into the store after the screens
        // close.
        AppBackend.waitUntil("the store is free") { !SendMsgRepository.getMutex().isLocked }
    }

    private fun stored(self: String, peer: String) = runBlocking {
        // The first page of up to 50 stored messages between the two users, with type 13 left out.
        ImMessageRoomDatabase.getInstance(self).messageDao().getConversationPage(self, peer, 50, 0).filter { it.msgType != 13 }
    }

    private fun adapter(chat: ImChatActivity) = chat.findViewById<RecyclerView>(R.id.im_list_view).adapter as ChatMessageAdapter

    /**
     * Leaves out type 13 and user cards, the same filter `rows` applies.
     */
    private fun shown(chat: ImChatActivity): List<String> = adapter(chat).messages.filter { it.msgType != 13 && it.userCardInfo == null }.map { it.content }

    /** The chat's rows as drawn: each message's holder, the intimacy tips left out. */
    private fun rows(chat: ImChatActivity): List<RecyclerView.ViewHolder> {
        val list = chat.findViewById<RecyclerView>(R.id.im_list_view)
        // Measured and laid out at 1080 by 5000 so each message has a bound holder. `!!` fails if
        // a row falls outside that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 5000)
        // Adapter positions of the kept messages are mapped to their holders, in list order.
        return adapter(chat).messages.indices.filter { adapter(chat).messages[it].let { m -> m.msgType != 13 && m.userCardInfo == null } }.map { list.findViewHolderForAdapterPosition(it)!! }
    }

    private fun touch(view: View, action: Int) {
        val now = SystemClock.uptimeMillis()
        // The down time and event time are both now, at (10, 10) inside the view.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10f, 10f, 0))
    }

    /** Holds the talk button for three seconds of the recording's clock. */
    private fun holdToTalk(chat: ImChatActivity) {
        val talk = chat.findViewById<View>(R.id.rtv_recording)
        touch(talk, MotionEvent.ACTION_DOWN)
        val progress = chat.findViewById<View>(R.id.voice_anim_view)
        // Steps the main looper 100 ms at a time until the recording's progress view shows.
        AppBackend.waitUntil("the recording runs") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            progress.visibility == View.VISIBLE
        }
        // Three seconds of main-looper time make the recording's length.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        touch(talk, MotionEvent.ACTION_UP)
    }

    private fun send(chat: ImChatActivity, text: String) {
        chat.findViewById<EditText>(R.id.et_input).setText(text)
        chat.findViewById<View>(R.id.iv_text_send).performClick()
    }

    @Test
    fun messagesSentWhileTheUserWasSignedOutShowInHerChatEachDrawnByItsRowAndTheVoicePlays() {
        AppBackend.imWithNoClients()
        val a = newUser().toString()
        val b = newUser().toString()
        // B wrote to A earlier
        signIn(b.toLong())
        send(openChat(a), "hi")
        // A send status of 1 means the message has been sent.
        AppBackend.waitUntil("B's text is sent") { stored(b, a).firstOrNull()?.sendStatus == 1 }
        Thread.sleep(1_100) // messages carry their send time in whole seconds

        // A answers while B is signed out: a text (an empty one is not sent), then a voice
        signIn(a.toLong())
        val chat = openChat(b)
        AppBackend.waitUntil("A's chat shows B's text") { shown(chat) == listOf("hi") }
        val input = chat.findViewById<EditText>(R.id.et_input)
        send(chat, "   ")
        send(chat, "hello")
        // Sending clears the input; the blank text before it left no message.
        assertEquals("", input.text.toString())
        assertEquals(listOf("hi", "hello"), shown(chat))
        AppBackend.waitUntil("the text is sent") { stored(a, b).firstOrNull()?.sendStatus == 1 }
        Thread.sleep(1_100)
        // hold to talk: a recording of three seconds goes out as a voice message
        chat.findViewById<View>(R.id.keyboard_voice).performClick()
        // The voice key swaps the input for the talk button.
        assertEquals(View.VISIBLE, chat.findViewById<View>(R.id.rtv_recording).visibility)
        assertEquals(View.GONE, input.visibility)
        // the first upload learns the storage address from the backend, as the app does; the next one goes out
        holdToTalk(chat)
        AppBackend.waitUntil("the storage address") { AppEnv.OBS_URL.isNotEmpty() }
        holdToTalk(chat)
        AppBackend.waitUntil("the voice is sent") { stored(a, b).any { it.msgType == 2 && it.sendStatus == 1 } }

        // B signs in: her main screen receives both, the newest is the conversation's snippet
        UserSession.update(mapOf(UserSession.KEY_UID to b.toLong(), UserSession.KEY_TOKEN to AppBackend.backend.newSession(b.toLong())))
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup().also { mainScreens += it }
        val main = screen.get()
        main.findViewById<View>(R.id.bottom_tab_message).performClick()
        val conversations = main.findViewById<RecyclerView>(R.id.conversationList)
        val listed = { (conversations.adapter as ConversationAdapter).data.firstOrNull { it.userId == a } }
        // Two unread: A's text and voice.
        AppBackend.waitUntil("A's messages are received") { listed()?.unreadCount == 2L }
        assertEquals("语音", listed()!!.snippet)

        // her chat with A, opened from the list, shows them after her own, each drawn by its row
        conversations.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        conversations.layout(0, 0, 1080, 1920)
        // The row is found by the conversation's index in the adapter's data and clicked like a
        // tap in the list.
        conversations.findViewHolderForAdapterPosition((conversations.adapter as ConversationAdapter).data.indexOf(listed()))!!.itemView.performClick()
        // The chat intent is taken from the main screen's started activities.
        val other = Robolectric.buildActivity(ImChatActivity::class.java, shadowOf(main).nextStartedActivity).setup().also { opened += it }.get()
        AppBackend.waitUntil("her chat shows all three") { shown(other).size == 3 }
        assertEquals(listOf("hi", "hello"), shown(other).take(2))
        val rows = rows(other)
        assertEquals(listOf(ChatTextViewHolder::class, ChatTextViewHolder::class, ChatVoiceViewHolder::class), rows.map { it::class })
        assertEquals("hello", rows[1].itemView.findViewById<TextView>(R.id.tv_content).text.toString())
        val voice = rows[2] as ChatVoiceViewHolder
        // The duration text ends in ″; what precedes it must be at least the three seconds held.
        assertTrue(voice.durationView!!.text.toString().removeSuffix("″").toLong() >= 3)

        // a tap on the voice plays it: its row shows it playing
        val url = adapter(other).messages.last().voiceInfo!!.url
        // Gives the media player shadow a 3000 ms duration for the voice's URL, so playing that
        // source can start.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(3000, 0))
        voice.voiceContainer!!.performClick()
        // Rows are re-read on each poll because the holder may be rebound once playback starts.
        AppBackend.waitUntil("the voice plays") { (rows(other)[2] as ChatVoiceViewHolder).voiceIcon!!.drawable is AnimationDrawable }
    }

    @Test
    fun theSendersRowShowsHowItsSendEndedAndAFailedVoiceIsSentByItsRetry() {
        val man = newUser().toString()
        val anchor = newUser().toString()
        signIn(man.toLong())
        val chat = openChat(anchor)
        // A signed-in user who is not an anchor gets the user chat fragment.
        assertTrue(chat.supportFragmentManager.fragments.single() is UserChatFragment)
        send(chat, "hello")
        // A message counts as sent once it has state 1 and a non-empty id.
        AppBackend.waitUntil("the text shows as sent") { adapter(chat).messages.any { it.content == "hello" && it.sendState == 1 && it.msgId.isNotEmpty() } }

        // the IM service refuses his voice: its row shows it failed, with its retry
        V2TIMManager.getMessageManager().refusing = true
        chat.findViewById<View>(R.id.keyboard_voice).performClick()
        holdToTalk(chat)
        AppBackend.waitUntil("the storage address") { AppEnv.OBS_URL.isNotEmpty() }
        holdToTalk(chat)
        // Re-read on each call; null until exactly one voice row is laid out.
        val voice = { rows(chat).filterIsInstance<ChatVoiceViewHolder>().singleOrNull() }
        AppBackend.waitUntil("the voice shows as failed") { voice()?.retryButton?.visibility == View.VISIBLE }
        // A failed row hides its send progress.
        assertEquals(View.GONE, voice()!!.sendProgress!!.visibility)

        // its retry sends it once the service takes sends again
        V2TIMManager.getMessageManager().refusing = false
        voice()!!.retryButton!!.performClick()
        AppBackend.waitUntil("the voice shows as sent") { voice()!!.retryButton!!.visibility == View.GONE && voice()!!.durationView!!.visibility == View.VISIBLE }
        // `single` fails if the retry stored a second voice instead of updating the first.
        assertEquals(1, stored(man, anchor).single { it.msgType == 2 }.sendStatus)
    }

    @Test
    fun aTapOnAReceivedImageOpensItFullScreen() {
        val a = newUser().toString()
        val b = newUser().toString()
        signIn(a.toLong())
        // An image message to B, built from a URL and a size.
        val image = buildImageMessage(AuchorBean().apply { uid = b }, """{"url":"file:///chat/a.png","width":80,"height":60}""")
        // The send is a suspending call and runs on the IO dispatcher, off the test thread.
        GlobalScope.launch(Dispatchers.IO) { SendMsgRepository.sendImageMessage(image) }
        AppBackend.waitUntil("the image is sent") { stored(a, b).any { it.sendStatus == 1 } }

        signIn(b.toLong())
        val chat = openChat(a)
        AppBackend.waitUntil("the image") { adapter(chat).messages.any { it.msgType == 3 } }
        // `single` fails unless the image is the only row shown.
        val row = rows(chat).single() as ChatImageViewHolder
        row.imageView!!.performClick()
        val viewer = shadowOf(chat).nextStartedActivity
        assertEquals(ImChatPhotoView::class.java.name, viewer.component!!.className)
        assertEquals("file:///chat/a.png", viewer.getStringExtra("originalUrl"))
        // The default of true makes the check fail if the extra is missing.
        assertEquals(false, viewer.getBooleanExtra("isSelf", true))
    }

    @Test
    fun theInputPanelSwitchesBetweenKeyboardEmojiAndVoice() {
        signIn(newUser())
        val chat = openChat(newUser().toString())
        val input = chat.findViewById<EditText>(R.id.et_input)
        val emoji = chat.findViewById<EmojiView>(R.id.emojiView)
        // The panel is the emoji view's parent, hidden until the emoji icon is tapped.
        val panel = emoji.parent as View
        assertEquals(View.GONE, panel.visibility)

        chat.findViewById<View>(R.id.iv_emoji).performClick()
        assertEquals(View.VISIBLE, panel.visibility)
        // The first emoji child types its character into the input.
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
        // Set before the gift icon is tapped.
        UserSession.setRealNameVerified(true)
        val peer = newUser().toString()
        val chat = openChat(peer)
        chat.findViewById<View>(R.id.iv_gift).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val panel = chat.supportFragmentManager.findFragmentByTag("GiftDialogFragment")!!
        // The gift panel's receiver is the user the chat is with.
        assertEquals(peer, panel.requireArguments().getParcelable<AuchorBean>("key_receiver")!!.uid)
    }

    @Test
    fun anAnchorAnswersWithAQuickReplyFromTheAnchorsChatScreen() {
        val anchor = newUser()
        val peer = newUser().toString()
        signIn(anchor, anchor = true)
        val chat = openChat(peer)
        // An anchor's sign-in gives the anchor chat fragment.
        assertTrue(chat.supportFragmentManager.fragments.single() is StreamChatFragment)
        val replies = chat.findViewById<RecyclerView>(R.id.rv_bottom)
        AppBackend.waitUntil("the quick replies") { (replies.adapter?.itemCount ?: 0) > 0 }
        // Height at most 200 lets the list lay out its first children so one can be clicked.
        replies.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST))
        replies.layout(0, 0, 1000, 200)
        replies.getChildAt(0).performClick()
        // The first quick reply comes from the first entry of the anchor's reply array.
        val first = chat.resources.getStringArray(R.array.chat_anchor_quick_replies)[0]
        AppBackend.waitUntil("the quick reply is sent") { stored(anchor.toString(), peer).any { it.content == first && it.sendStatus == 1 } }
    }
}
